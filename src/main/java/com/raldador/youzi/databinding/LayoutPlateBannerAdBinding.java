/*
 * Binds the banner-ad layout, whose ConstraintLayout root must contain one FrameLayout under
 * adContainerBanner. inflate builds the tree and passes it to bind, which returns the binding or
 * throws, naming that id when the container is absent.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutPlateBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; bind fails unless the layout declares a FrameLayout under this id.
   */
  @NonNull
  public final FrameLayout adContainerBanner;

  private LayoutPlateBannerAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerBanner) {
    this.rootView = rootView;
    this.adContainerBanner = adContainerBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlateBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false defers attaching to the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_plate_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateBannerAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.adContainerBanner;
      FrameLayout adContainerBanner = rootView.findViewById(id);
      if (adContainerBanner == null) {
        break missingId;
      }

      // The root is cast after the single lookup, so a root other than a ConstraintLayout fails
      // here with ClassCastException.
      return new LayoutPlateBannerAdBinding((ConstraintLayout) rootView, adContainerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
