/*
 * Binds a layout whose LinearLayout root holds a single banner widget. Both inflate overloads lead
 * to bind, which checks the one required child and either returns the binding or throws with its
 * resource name.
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

public final class LayoutRecMatrixFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner gameBanner;

  private LayoutRecMatrixFloatBinding(@NonNull LinearLayout rootView, @NonNull Banner gameBanner) {
    this.rootView = rootView;
    this.gameBanner = gameBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecMatrixFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecMatrixFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only sets layout parameters. The view is
    // attached by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rec_matrix_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecMatrixFloatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gameBanner;
      // With only one required child, the only way to reach the throw below is for gameBanner to
      // be missing.
      Banner gameBanner = rootView.findViewById(id);
      if (gameBanner == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutRecMatrixFloatBinding((LinearLayout) rootView, gameBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
