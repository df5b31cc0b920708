/*
 * Holds the icon, label, name and two frame containers of an in-screen app item whose root is a
 * ConstraintLayout. inflate inflates the layout and calls bind, which looks up five children by id
 * and fails on the first one missing. The sixth field, parentLayout, is not looked up: it is the
 * root itself, so it and getRoot refer to the same object.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemRecMatrixInscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final FrameLayout foregroundLayout;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Same object as rootView, taken from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private ItemRecMatrixInscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName,
      @NonNull FrameLayout foregroundLayout, @NonNull FrameLayout framelayout,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.foregroundLayout = foregroundLayout;
    this.framelayout = framelayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixInscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixInscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. addView attaches the root afterwards when asked,
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.item_rec_matrix_inscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in the order appIcon, appLabel, appName, foregroundLayout, framelayout. Only
   * those five can cause the missing-view exception; parentLayout never can.
   */
  @NonNull
  public static ItemRecMatrixInscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.foregroundLayout;
      FrameLayout foregroundLayout = rootView.findViewById(id);
      if (foregroundLayout == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      // The root is reused for parentLayout instead of being searched for, so this step cannot
      // fail unless rootView is not a ConstraintLayout, in which case the cast throws
      // ClassCastException.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // rootView is cast twice, once for the root and once above for parentLayout, and both give
      // the same reference.
      return new ItemRecMatrixInscreenBinding((ConstraintLayout) rootView, appIcon, appLabel,
          appName, foregroundLayout, framelayout, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
