/*
 * Wraps the item_search_classify layout, which holds an ImageView and a TextView under a
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind. bind looks up
 * both children, returns the binding when both are present, and otherwise throws naming the first
 * missing id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemSearchClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classifyImg;

  @NonNull
  public final TextView classifyName;

  private ItemSearchClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classifyImg, @NonNull TextView classifyName) {
    this.rootView = rootView;
    this.classifyImg = classifyImg;
    this.classifyName = classifyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides the root's LayoutParams; attaching happens only through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchClassifyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being resolved, so if classifyImg is absent the error names classifyImg,
    // and classifyName is never looked up.
    missingId: {
      id = R.id.classifyImg;
      ImageView classifyImg = rootView.findViewById(id);
      if (classifyImg == null) {
        break missingId;
      }

      id = R.id.classifyName;
      TextView classifyName = rootView.findViewById(id);
      if (classifyName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemSearchClassifyBinding((ConstraintLayout) rootView, classifyImg, classifyName);
    }
    // getResourceName converts the failing id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
