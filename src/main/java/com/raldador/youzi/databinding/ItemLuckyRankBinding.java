/*
 * Binds the item_lucky_rank layout: a ConstraintLayout root with two ZoomButtons, a round head
 * image and three text views. Both inflate overloads end in bind, which looks up each child by id
 * in turn and treats the root itself as parentLayout. A binding is built only if all six lookups
 * succeed. Otherwise bind throws with the resource name of the first missing view.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemLuckyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton cancelFollow;

  @NonNull
  public final ZoomButton follow;

  @NonNull
  public final TextView luckyNum;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView rankingOrderText;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  private ItemLuckyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton cancelFollow, @NonNull ZoomButton follow, @NonNull TextView luckyNum,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView rankingOrderText,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.cancelFollow = cancelFollow;
    this.follow = follow;
    this.luckyNum = luckyNum;
    this.parentLayout = parentLayout;
    this.rankingOrderText = rankingOrderText;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attachment is done afterwards by
    // addView. The returned binding therefore always wraps the item root, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_lucky_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyRankBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups follow field order. For example, if cancelFollow is found and follow is not, the
    // block ends with id set to the follow id, and the luckyNum and later lookups are skipped.
    missingId: {
      id = R.id.cancelFollow;
      ZoomButton cancelFollow = rootView.findViewById(id);
      if (cancelFollow == null) {
        break missingId;
      }

      id = R.id.follow;
      ZoomButton follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.luckyNum;
      TextView luckyNum = rootView.findViewById(id);
      if (luckyNum == null) {
        break missingId;
      }

      // parentLayout is the root cast rather than a found child, so it and rootView are the same
      // view. A root of another type throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rankingOrderText;
      TextView rankingOrderText = rootView.findViewById(id);
      if (rankingOrderText == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = rootView.findViewById(id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The parameter order matters: cancelFollow and follow share a type, as do the text views,
      // so swapping them would compile but bind the wrong views.
      return new ItemLuckyRankBinding((ConstraintLayout) rootView, cancelFollow, follow, luckyNum,
          parentLayout, rankingOrderText, userHeadImg, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
