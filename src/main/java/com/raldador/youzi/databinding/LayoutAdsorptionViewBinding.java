/*
 * Binds the layout_adsorption_view layout, a RelativeLayout holding a FrameLayout and a
 * RoundImageView, to typed fields. inflate builds the tree and calls bind. bind looks up the
 * FrameLayout first and the image second, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class LayoutAdsorptionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ivFl;

  @NonNull
  public final RoundImageView roundImageView;

  private LayoutAdsorptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivFl, @NonNull RoundImageView roundImageView) {
    this.rootView = rootView;
    this.ivFl = ivFl;
    this.roundImageView = roundImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsorptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsorptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, which in
    // that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_adsorption_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsorptionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_fl;
      FrameLayout ivFl = rootView.findViewById(id);
      if (ivFl == null) {
        break missingId;
      }

      id = R.id.round_image_view;
      RoundImageView roundImageView = rootView.findViewById(id);
      if (roundImageView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new LayoutAdsorptionViewBinding((RelativeLayout) rootView, ivFl, roundImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
