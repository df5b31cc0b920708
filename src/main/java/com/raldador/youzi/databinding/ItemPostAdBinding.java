/*
 * Wraps the item_post_ad layout, whose ConstraintLayout root holds a FrameLayout exposed as
 * patchAdContainer. inflate builds the tree, and bind checks that the container exists before
 * constructing the binding, so both fields are set once and never null.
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

public final class ItemPostAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout patchAdContainer;

  private ItemPostAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout patchAdContainer) {
    this.rootView = rootView;
    this.patchAdContainer = patchAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; attaching is done afterward
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      id = R.id.patchAdContainer;
      FrameLayout patchAdContainer = rootView.findViewById(id);
      if (patchAdContainer == null) {
        break missingId;
      }

      // Only the container is checked; a root of another type surfaces as a ClassCastException
      // from this cast.
      return new ItemPostAdBinding((ConstraintLayout) rootView, patchAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
