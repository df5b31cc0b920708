/*
 * Binds item_plate_vertical_video_list_head to its single required ImageView under a LinearLayout
 * root. Both inflate overloads produce the root and call bind, which returns the binding or throws
 * naming the missing id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemPlateVerticalVideoListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headViewImage;

  private ItemPlateVerticalVideoListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headViewImage) {
    this.rootView = rootView;
    this.headViewImage = headViewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateVerticalVideoListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalVideoListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, so the returned view is the item
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_plate_vertical_video_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateVerticalVideoListHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headViewImage;
      ImageView headViewImage = rootView.findViewById(id);
      if (headViewImage == null) {
        break missingId;
      }

      // The lookup searches descendants of the root, and the root must be a LinearLayout for the
      // cast to succeed.
      return new ItemPlateVerticalVideoListHeadBinding((LinearLayout) rootView, headViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
