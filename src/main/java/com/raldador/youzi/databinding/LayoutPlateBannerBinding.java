/*
 * Holds the views of the layout_plate_banner layout, whose root is a LinearLayout, and exposes its
 * Banner child as a typed field. Both inflate methods end in bind, and bind can also be given a
 * root that was already inflated. bind finds the child, fails at once if it is absent, and
 * otherwise builds the holder.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;
import com.youth.banner.Banner;

public final class LayoutPlateBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner singleBanner;

  private LayoutPlateBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner singleBanner) {
    this.rootView = rootView;
    this.singleBanner = singleBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so that the inflater returns the layout's own root
    // and not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_plate_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      Banner singleBanner = rootView.findViewById(R.id.singleBanner);
      if (singleBanner == null) {
        id = R.id.singleBanner;
        break missingId;
      }
      return new LayoutPlateBannerBinding((LinearLayout) rootView, singleBanner);
    }
    // The message carries the full resource name, in the form package:id/singleBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
