/*
 * Binds the layout_left_matrix_game layout, which is inflated straight into a container the caller
 * supplies, so that container acts as the root. Unlike the other bindings here, there is no
 * inflate without a parent, the root is typed as plain View, and the included fudai layout gets
 * its own nested binding.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

import java.util.Objects;

public final class LayoutLeftMatrixGameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutWebActFudaiBinding fudaiRootLayout;

  @NonNull
  public final LinearLayout lyContentLeftMatrix;

  private LayoutLeftMatrixGameBinding(@NonNull View rootView,
      @NonNull LayoutWebActFudaiBinding fudaiRootLayout,
      @NonNull LinearLayout lyContentLeftMatrix) {
    this.rootView = rootView;
    this.fudaiRootLayout = fudaiRootLayout;
    this.lyContentLeftMatrix = lyContentLeftMatrix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftMatrixGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before inflation. The layout's views are
    // added directly into parent, and bind then searches parent, so getRoot returns the container
    // rather than a view from the layout.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_left_matrix_game, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLeftMatrixGameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.fudaiRootLayout;
      View fudaiRootLayout = rootView.findViewById(id);
      if (fudaiRootLayout == null) {
        break missingId;
      }
      // The found view is handed to the nested binding, whose own bind may throw for its own
      // missing children.
      LayoutWebActFudaiBinding binding_fudaiRootLayout = LayoutWebActFudaiBinding.bind(fudaiRootLayout);

      id = R.id.lyContentLeftMatrix;
      LinearLayout lyContentLeftMatrix = (LinearLayout) rootView.findViewById(id);
      if (lyContentLeftMatrix == null) {
        break missingId;
      }

      return new LayoutLeftMatrixGameBinding(rootView, binding_fudaiRootLayout, lyContentLeftMatrix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
