/*
 * Wraps the single postImg image view of a post image item whose root is a ConstraintLayout.
 * inflate creates the tree and passes it to bind, and bind finds postImg once and stores it, so
 * later access needs no lookup.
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

public final class ItemPostImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView postImg;

  private ItemPostImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView postImg) {
    this.rootView = rootView;
    this.postImg = postImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent LayoutParams and is never attached.
   */
  @NonNull
  public static ItemPostImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.postImg;
      ImageView postImg = rootView.findViewById(id);
      if (postImg == null) {
        break missingId;
      }

      return new ItemPostImgBinding((ConstraintLayout) rootView, postImg);
    }
    // Reached only when postImg was not found; the id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
