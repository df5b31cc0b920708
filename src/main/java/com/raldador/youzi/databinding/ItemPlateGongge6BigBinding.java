/*
 * Gives typed access to the views of an item layout: a CardView, a RoundImageView, an ImageView,
 * and the appName and appPlayNum text views. Each inflate overload ends in bind. bind looks the
 * five ids up under the root in order and throws with the resource name of the first it cannot
 * find. Only when all five are present does it build the instance. The root must be a
 * LinearLayout, and contentLayout is that same root.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemPlateGongge6BigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView appContentLayout;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPlayNum;

  /**
   * Set in bind from the root view rather than from an id, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemPlateGongge6BigBinding(@NonNull LinearLayout rootView,
      @NonNull CardView appContentLayout, @NonNull RoundImageView appIcon,
      @NonNull ImageView appLabel, @NonNull TextView appName, @NonNull TextView appPlayNum,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appContentLayout = appContentLayout;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayNum = appPlayNum;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGongge6BigBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGongge6BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root, while false makes inflate return the
    // item root, not the parent, so bind sees the right view.
    View root = inflater.inflate(R.layout.item_plate_gongge_6_big, parent, false);
    // With this flag true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGongge6BigBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appContentLayout;
      CardView appContentLayout = rootView.findViewById(id);
      if (appContentLayout == null) {
        break missingId;
      }

      id = R.id.appIcon;
      RoundImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appLabel;
      ImageView appLabel = rootView.findViewById(id);
      if (appLabel == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appPlayNum;
      TextView appPlayNum = rootView.findViewById(id);
      if (appPlayNum == null) {
        break missingId;
      }

      // Throws ClassCastException before any binding is made if the layout root is not a
      // LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ItemPlateGongge6BigBinding((LinearLayout) rootView, appContentLayout, appIcon,
          appLabel, appName, appPlayNum, contentLayout);
    }
    // Only reached by a break; id then names the failed lookup. For example, appContentLayout is
    // reported if it and appPlayNum are both missing, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
