/*
 * Binds the foreground ad layout, holding its logo image and a RelativeLayout container found
 * inside the RelativeLayout root. Both inflate overloads funnel into bind, which requires both
 * child IDs and otherwise throws with the missing resource's name.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityForegroundAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout mSplashContainer;

  private ActivityForegroundAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout mSplashContainer) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.mSplashContainer = mSplashContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForegroundAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForegroundAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_foreground_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForegroundAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      // findViewById infers its result type from the variable. A view with this ID that is not an
      // ImageView raises ClassCastException here instead of returning null.
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.mSplashContainer;
      RelativeLayout mSplashContainer = rootView.findViewById(id);
      if (mSplashContainer == null) {
        break missingId;
      }

      return new ActivityForegroundAdBinding((RelativeLayout) rootView, ivLogo, mSplashContainer);
    }
    // getResourceName turns the numeric ID into a name in package:type/entry form. For example, an
    // absent mSplashContainer is reported with entry mSplashContainer under type id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
