/*
 * Binds the item_rec_matrix_left_gongge9 layout to typed references for its icon, label, name and
 * two frame layouts under a ConstraintLayout root. inflate creates the view tree and delegates to
 * bind, which resolves five child IDs in order and then builds the binding through the private
 * constructor. On the first missing ID it throws a NullPointerException naming that resource, so a
 * returned binding never holds a null field.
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

public final class ItemRecMatrixLeftGongge9Binding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout parentLayout;

  private ItemRecMatrixLeftGongge9Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemRecMatrixLeftGongge9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind's input as the inflated layout root. With true, LayoutInflater
    // would return the parent instead, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.item_rec_matrix_left_gongge9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge9Binding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and can
    // be turned into a resource name for the error.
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

      // parentLayout is the root itself, so it and getRoot() return the same ConstraintLayout
      // instance.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new ItemRecMatrixLeftGongge9Binding((ConstraintLayout) rootView, appIcon, appLabel,
          appName, foregroundLayout, framelayout, parentLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, a missing appLabel yields a name ending in id/appLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
