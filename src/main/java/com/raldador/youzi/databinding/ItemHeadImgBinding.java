/*
 * Binds the item_head_img layout to a framed avatar, its frame image and frame background, a
 * selection marker, and an inner ConstraintLayout. Inflation goes through inflate, which passes
 * the root to bind. bind finds the five views by ID and builds the binding only if all are
 * present. The result holds those references, so the caller works with the live views. A missing
 * ID ends in a NullPointerException carrying that ID's resource name.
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

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemHeadImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFrame;

  @NonNull
  public final View imageFrameBg;

  /**
   * Found by R.id.parentLayout like the other views; findViewById also matches the root view
   * itself, so this can be the same object as rootView when the root carries that ID.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView select;

  @NonNull
  public final RoundImageView userHeadImg;

  private ItemHeadImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFrame,
      @NonNull View imageFrameBg, @NonNull ConstraintLayout parentLayout, @NonNull ImageView select,
      @NonNull RoundImageView userHeadImg) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
    this.imageFrameBg = imageFrameBg;
    this.parentLayout = parentLayout;
    this.select = select;
    this.userHeadImg = userHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params without the inflater attaching the view; attaching is done
    // explicitly when attachToParent is true and fails with a NullPointerException on a null
    // parent.
    View root = inflater.inflate(R.layout.item_head_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image_frame, image_frame_bg, parentLayout, select, userHeadImg; the first null
    // breaks out with id naming it, so a layout missing only select reports select.
    missingId: {
      id = R.id.image_frame;
      ImageView imageFrame = rootView.findViewById(id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.image_frame_bg;
      View imageFrameBg = rootView.findViewById(id);
      if (imageFrameBg == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = rootView.findViewById(id);
      if (userHeadImg == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new ItemHeadImgBinding((ConstraintLayout) rootView, imageFrame, imageFrameBg,
          parentLayout, select, userHeadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
