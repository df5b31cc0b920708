/*
 * Binds the three required views of the activity_splash layout, whose root is a RelativeLayout, to
 * final typed fields. The inflate overloads inflate that layout and pass its root to bind. Bind
 * checks the views in order and throws a NullPointerException naming the first missing id, so a
 * binding only exists when all three were found.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.CountDownTimerButton;
import com.raldador.zgyjlxs.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountDownTimerButton btJumpToMain;

  @NonNull
  public final FrameLayout mSplashContainer;

  @NonNull
  public final ProgressBar splashProgress;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull CountDownTimerButton btJumpToMain, @NonNull FrameLayout mSplashContainer,
      @NonNull ProgressBar splashProgress) {
    this.rootView = rootView;
    this.btJumpToMain = btJumpToMain;
    this.mSplashContainer = mSplashContainer;
    this.splashProgress = splashProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's root; attachToParent set to
    // true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btJumpToMain;
      // The assignment casts to CountDownTimerButton, so a view of another class under this id
      // throws ClassCastException instead.
      CountDownTimerButton btJumpToMain = rootView.findViewById(id);
      if (btJumpToMain == null) {
        break missingId;
      }

      id = R.id.mSplashContainer;
      FrameLayout mSplashContainer = rootView.findViewById(id);
      if (mSplashContainer == null) {
        break missingId;
      }

      id = R.id.splashProgress;
      ProgressBar splashProgress = rootView.findViewById(id);
      if (splashProgress == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, btJumpToMain, mSplashContainer,
          splashProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
