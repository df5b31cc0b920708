/*
 * Binds the item_follow_recommend layout to an avatar, a user name, a fan count and two ZoomButton
 * controls for following. The static inflate methods build the layout and pass its root to bind.
 * bind resolves the five IDs one after another and returns a binding that simply holds those
 * references. A layout missing any of the IDs produces a NullPointerException naming the first one
 * not found rather than a binding with empty fields.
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

public final class ItemFollowRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton alreadyFollow;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final ZoomButton follow;

  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final TextView userName;

  private ItemFollowRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton alreadyFollow, @NonNull TextView fansNum, @NonNull ZoomButton follow,
      @NonNull RoundImageView headImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.alreadyFollow = alreadyFollow;
    this.fansNum = fansNum;
    this.follow = follow;
    this.headImg = headImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only so the root gets fitting layout params; attachToParent
    // then decides whether addView runs, and a true value with a null parent makes it throw.
    View root = inflater.inflate(R.layout.item_follow_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of the block with id still set to that view's ID,
    // so the later lookups are skipped; a layout lacking headImg passes the first three lookups
    // and reports headImg.
    missingId: {
      id = R.id.alreadyFollow;
      ZoomButton alreadyFollow = rootView.findViewById(id);
      if (alreadyFollow == null) {
        break missingId;
      }

      id = R.id.fansNum;
      TextView fansNum = rootView.findViewById(id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.follow;
      ZoomButton follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The five views found above plus the root, cast to ConstraintLayout, make the binding; a
      // root of any other type fails the cast.
      return new ItemFollowRecommendBinding((ConstraintLayout) rootView, alreadyFollow, fansNum,
          follow, headImg, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
