/*
 * Binds the single btAdd image view of the add-button item, whose root is a ConstraintLayout.
 * inflate builds the tree and passes it to bind, which looks up btAdd, throws if it is absent and
 * otherwise returns a holder that does not change.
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

public final class ItemPostImageAddBtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btAdd;

  private ItemPostImageAddBtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btAdd) {
    this.rootView = rootView;
    this.btAdd = btAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostImageAddBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostImageAddBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_post_image_add_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming btAdd when that view is missing, and with a
   * ClassCastException when the root is not a ConstraintLayout.
   */
  @NonNull
  public static ItemPostImageAddBtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btAdd;
      ImageView btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      return new ItemPostImageAddBtBinding((ConstraintLayout) rootView, btAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
