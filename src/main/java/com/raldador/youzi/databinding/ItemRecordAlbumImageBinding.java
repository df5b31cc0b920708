/*
 * Holds references to the four views of the item_record_album_image layout: an image preview, a
 * CheckBox, a BubbleTextView and a plain View overlay. inflate inflates the layout and passes the
 * root to bind. bind looks up each child by id, returns a binding whose fields are final, and
 * throws naming the first id it could not find. The root must be a ConstraintLayout.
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

import com.raldador.youzi.widget.BubbleTextView;
import com.raldador.zgyjlxs.R;

public final class ItemRecordAlbumImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleTextView bubbleIndex;

  @NonNull
  public final CheckBox checkBox;

  /**
   * This is typed as a plain View, so any widget carrying this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View fgBtSel;

  @NonNull
  public final ImageView imagePreview;

  private ItemRecordAlbumImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleTextView bubbleIndex, @NonNull CheckBox checkBox, @NonNull View fgBtSel,
      @NonNull ImageView imagePreview) {
    this.rootView = rootView;
    this.bubbleIndex = bubbleIndex;
    this.checkBox = checkBox;
    this.fgBtSel = fgBtSel;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its XML layout_ attributes are dropped until
    // LayoutParams are set elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_album_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordAlbumImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view, and the code after the block
    // turns it into the error message.
    missingId: {
      id = R.id.bubbleIndex;
      BubbleTextView bubbleIndex = rootView.findViewById(id);
      if (bubbleIndex == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fgBtSel;
      View fgBtSel = rootView.findViewById(id);
      if (fgBtSel == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRecordAlbumImageBinding((ConstraintLayout) rootView, bubbleIndex, checkBox,
          fgBtSel, imagePreview);
    }
    // The reported name is the first missing id in lookup order: bubbleIndex, then checkBox, then
    // fgBtSel, then imagePreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
