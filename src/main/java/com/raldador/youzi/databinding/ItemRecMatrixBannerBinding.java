/*
 * Holds the ad label text, app icon and label image of a banner item whose root is a FrameLayout.
 * inflate inflates the layout and passes the root to bind, which resolves the three views once and
 * stores them in final fields. Callers then read those fields directly.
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
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemRecMatrixBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  private ItemRecMatrixBannerBinding(@NonNull FrameLayout rootView, @NonNull TextView adLabel,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemRecMatrixBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rec_matrix_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run adLabel, appIcon, appLabel. If both adLabel and appLabel are missing, only
   * adLabel is reported, because the block is left at the first failure.
   */
  @NonNull
  public static ItemRecMatrixBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adLabel;
      TextView adLabel = rootView.findViewById(id);
      if (adLabel == null) {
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

      // The root is cast to FrameLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new ItemRecMatrixBannerBinding((FrameLayout) rootView, adLabel, appIcon, appLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
