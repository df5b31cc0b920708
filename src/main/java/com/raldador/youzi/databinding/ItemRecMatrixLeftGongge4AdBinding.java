/*
 * Binds the item_rec_matrix_left_gongge4_ad layout to typed view references. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by ID and passes them
 * to the private constructor. Every field is non-null once construction succeeds. The root, which
 * must be a FrameLayout, serves as both getRoot() and parentLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemRecMatrixLeftGongge4AdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final FrameLayout foregroundLayout;

  @NonNull
  public final FrameLayout parentLayout;

  private ItemRecMatrixLeftGongge4AdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adIcon, @NonNull FrameLayout foregroundLayout,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.foregroundLayout = foregroundLayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixLeftGongge4AdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge4AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // parameters and attaching is done by hand below. With a null parent and attachToParent true,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rec_matrix_left_gongge4_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge4AdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adIcon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.foregroundLayout;
      FrameLayout foregroundLayout = rootView.findViewById(id);
      if (foregroundLayout == null) {
        break missingId;
      }

      FrameLayout parentLayout = (FrameLayout) rootView;

      return new ItemRecMatrixLeftGongge4AdBinding((FrameLayout) rootView, adIcon,
          foregroundLayout, parentLayout);
    }
    // id still holds the last ID tried, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
