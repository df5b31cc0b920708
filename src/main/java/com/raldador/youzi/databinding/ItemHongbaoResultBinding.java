/*
 * Binds the views of the item_hongbao_result layout to typed fields: a ConstraintLayout root
 * holding an image, a round head image, and text views for result, time and user name. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order and passes them to
 * the private constructor. A returned binding therefore has all five views non-null. If any child
 * is absent, bind throws with that view's resource name rather than returning a partial binding.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemHongbaoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hongbao;

  @NonNull
  public final TextView hongbaoResult;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded.
   */
  private ItemHongbaoResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hongbao,
      @NonNull TextView hongbaoResult, @NonNull TextView time, @NonNull RoundImageView userHeadImg,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.hongbao = hongbao;
    this.hongbaoResult = hongbaoResult;
    this.time = time;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHongbaoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHongbaoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and the inflater never
    // attaches here. Adding the root by hand keeps root as the item view, because an attaching
    // inflate returns the parent instead. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hongbao_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHongbaoResultBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.hongbao;
      ImageView hongbao = rootView.findViewById(id);
      if (hongbao == null) {
        break missingId;
      }

      id = R.id.hongbaoResult;
      TextView hongbaoResult = rootView.findViewById(id);
      if (hongbaoResult == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ItemHongbaoResultBinding((ConstraintLayout) rootView, hongbao, hongbaoResult,
          time, userHeadImg, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
