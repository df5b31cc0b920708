/*
 * Binds the item_history_search layout, whose root is itself the only view, a TextView. inflate
 * builds the layout and calls bind, which performs no ID lookup. bind casts the root to a TextView
 * and stores it both as the root and as tvContent, so the two fields refer to the same view.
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

public final class ItemHistorySearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemHistorySearchBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySearchBinding bind(@NonNull View rootView) {
    // Without any child lookup to fail, the only checks are this explicit null test, which throws
    // with the message rootView, and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly since it is the text view; a root of any other type throws a
    // ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new ItemHistorySearchBinding((TextView) rootView, tvContent);
  }
}
