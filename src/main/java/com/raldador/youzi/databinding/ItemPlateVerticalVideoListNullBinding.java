/*
 * Binds item_plate_vertical_video_list_null, a layout with no child views to look up; the binding
 * holds only its LinearLayout root.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemPlateVerticalVideoListNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPlateVerticalVideoListNullBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateVerticalVideoListNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalVideoListNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.item_plate_vertical_video_list_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateVerticalVideoListNullBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, as there are no child ids to verify; a null root yields a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with ClassCastException.
    return new ItemPlateVerticalVideoListNullBinding((LinearLayout) rootView);
  }
}
