/*
 * Binds the item_shopping_tab layout. inflate creates the row and bind looks up its two children
 * in turn, returning a binding that holds both. If either is absent, bind throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beizi.fusion.R;

/**
 * Binding for item_shopping_tab; the line ID comes from com.beizi.fusion.R while the layout and
 * tabText come from com.raldador.zgyjlxs.R.
 */
public final class ItemShoppingTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tabText;

  private ItemShoppingTabBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.line = line;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams; the caller sets them or
    // adds the view to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.raldador.zgyjlxs.R.layout.item_shopping_tab, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R here resolves to the imported package, so the layout's view must carry that same integer
      // ID or this lookup returns null and bind throws.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.raldador.zgyjlxs.R.id.tabText;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      return new ItemShoppingTabBinding((ConstraintLayout) rootView, line, tabText);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
