/*
 * Binds a layout with a RelativeLayout root that holds a close button, a title text and a list.
 * inflate inflates the layout detached, attaches it only when asked and then calls bind. bind
 * finds the three children in order and builds the binding, or throws with the name of the first
 * missing id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutRecMatrixInscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeInScreen;

  @NonNull
  public final TextView inScreenTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutRecMatrixInscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeInScreen, @NonNull TextView inScreenTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeInScreen = closeInScreen;
    this.inScreenTitle = inScreenTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecMatrixInscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecMatrixInscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent to layout parameters only. The addView call below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rec_matrix_inscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecMatrixInscreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order closeInScreen, inScreenTitle, recyclerView. If the title is absent,
    // id holds inScreenTitle and recyclerView is never searched.
    missingId: {
      id = R.id.closeInScreen;
      Button closeInScreen = rootView.findViewById(id);
      if (closeInScreen == null) {
        break missingId;
      }

      id = R.id.inScreenTitle;
      TextView inScreenTitle = rootView.findViewById(id);
      if (inScreenTitle == null) {
        break missingId;
      }

      // This id is resolved only inside this layout's root, so views in other layouts that use the
      // same id do not affect it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Each of the three lookups must succeed to reach this point. The RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new LayoutRecMatrixInscreenBinding((RelativeLayout) rootView, closeInScreen,
          inScreenTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
