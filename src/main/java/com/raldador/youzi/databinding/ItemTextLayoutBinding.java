/*
 * Binds the item_text_layout layout, whose root is itself a TextView. bind casts the given view
 * and uses it as both the root and textAllSize, so it does no child lookup.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textAllSize;

  private ItemTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView textAllSize) {
    this.rootView = rootView;
    this.textAllSize = textAllSize;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView root gets no LayoutParams from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextLayoutBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is not enforced at run time; a null view fails here with
    // a named message instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textAllSize is the same object as rootView; the cast throws ClassCastException if the root
    // is any other view type.
    TextView textAllSize = (TextView) rootView;

    return new ItemTextLayoutBinding((TextView) rootView, textAllSize);
  }
}
