/*
 * Gives typed access to the two required children of item_plate_singleline_5_small, an icon and a
 * label image, under a LinearLayout root. Inflation always goes through bind, which checks the ids
 * in a fixed order and fails on the first one that is absent.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemPlateSingleline5SmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  private ItemPlateSingleline5SmallBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateSingleline5SmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateSingleline5SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plate_singleline_5_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateSingleline5SmallBinding bind(@NonNull View rootView) {
    // Set before each lookup; when appLabel alone is missing, the exception reports appLabel.
    int id;
    missingId: {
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
      // Lookups search the root and its descendants, so the views may sit at any depth. The root
      // itself must be a LinearLayout for this cast.
      return new ItemPlateSingleline5SmallBinding((LinearLayout) rootView, appIcon, appLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
