/*
 * Wraps the item_robots_key_word layout, whose only required child is the keyWord TextView under a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind, which checks
 * that single child and throws if it is missing.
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

import com.raldador.zgyjlxs.R;

public final class ItemRobotsKeyWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyWord;

  private ItemRobotsKeyWordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView keyWord) {
    this.rootView = rootView;
    this.keyWord = keyWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotsKeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobotsKeyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies LayoutParams; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_robots_key_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotsKeyWordBinding bind(@NonNull View rootView) {
    // Only one view is required, so bind checks it directly without the labeled-block pattern of
    // the other bindings.
    TextView keyWord = rootView.findViewById(R.id.keyWord);
    if (keyWord == null) {
      String missingId = rootView.getResources().getResourceName(R.id.keyWord);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemRobotsKeyWordBinding((ConstraintLayout) rootView, keyWord);
  }
}
