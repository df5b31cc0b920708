/*
 * Binds item_close_type, a layout whose root is itself a TextView, so this binding does no child
 * lookups. bind casts the given view and stores it as both rootView and closeText, so the two
 * fields are the same object.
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

public final class ItemCloseTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView closeText;

  private ItemCloseTypeBinding(@NonNull TextView rootView, @NonNull TextView closeText) {
    this.rootView = rootView;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_close_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseTypeBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the casts silently and build a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView closeText = (TextView) rootView;

    return new ItemCloseTypeBinding((TextView) rootView, closeText);
  }
}
