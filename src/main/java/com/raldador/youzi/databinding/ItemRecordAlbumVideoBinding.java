/*
 * Holds references to the views of the item_record_album_video layout: a play ImageView, a
 * CheckBox, a preview image and a plain View overlay. inflate inflates the layout and hands the
 * root to bind. bind resolves the children by id in a fixed order, either returning the binding or
 * throwing for the first one absent. The root is cast to ConstraintLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemRecordAlbumVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imagePreview;

  /**
   * This is declared as a plain View, so the lookup accepts any widget type with this id.
   */
  @NonNull
  public final View ivVideoPreviewFg;

  private ItemRecordAlbumVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btPlay, @NonNull CheckBox checkBox, @NonNull ImageView imagePreview,
      @NonNull View ivVideoPreviewFg) {
    this.rootView = rootView;
    this.btPlay = btPlay;
    this.checkBox = checkBox;
    this.imagePreview = imagePreview;
    this.ivVideoPreviewFg = ivVideoPreviewFg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordAlbumVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root keeps no LayoutParams derived from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordAlbumVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams during inflation; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_record_album_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordAlbumVideoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the exact failing id for the message
    // built after the block.
    missingId: {
      id = R.id.btPlay;
      ImageView btPlay = rootView.findViewById(id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.ivVideoPreviewFg;
      View ivVideoPreviewFg = rootView.findViewById(id);
      if (ivVideoPreviewFg == null) {
        break missingId;
      }

      // Reached only when btPlay, checkBox, imagePreview and ivVideoPreviewFg were all found; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemRecordAlbumVideoBinding((ConstraintLayout) rootView, btPlay, checkBox,
          imagePreview, ivVideoPreviewFg);
    }
    // The message resolves the failing id to its package:type/name string, for example one ending
    // in id/btPlay if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
