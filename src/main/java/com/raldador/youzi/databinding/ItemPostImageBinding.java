/*
 * Holds the delete button and preview image of one image item under a ConstraintLayout root.
 * Callers get an instance from inflate, which inflates the layout and defers to bind, or from bind
 * on an existing tree. Both views are resolved once and kept in final fields.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemPostImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btDelete;

  @NonNull
  public final ImageView imagePreview;

  private ItemPostImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btDelete,
      @NonNull ImageView imagePreview) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens afterwards through addView, so bind
    // always gets the item root, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btDelete is checked before imagePreview, so if both are missing the exception names btDelete.
   */
  @NonNull
  public static ItemPostImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btDelete;
      ImageView btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemPostImageBinding((ConstraintLayout) rootView, btDelete, imagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
