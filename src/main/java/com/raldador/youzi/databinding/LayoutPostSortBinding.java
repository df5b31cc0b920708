/*
 * Wraps an inflated post-sort layout and exposes its two divider views and three text views as
 * final fields, so callers do not repeat the lookups. Both inflate overloads lead into bind, which
 * finds each child by id in a fixed order and either builds the binding or throws with the name of
 * the first id it could not find. The constructor is private, so inflate and bind are the only
 * ways to get an instance.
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

import com.beizi.ad.R;

public final class LayoutPostSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView newRecommend;

  @NonNull
  public final TextView newReply;

  @NonNull
  public final TextView newSave;

  private LayoutPostSortBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView newRecommend, @NonNull TextView newReply,
      @NonNull TextView newSave) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.newRecommend = newRecommend;
    this.newReply = newReply;
    this.newSave = newSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, even when a parent is given, so the parent only
    // supplies layout parameters for the root. Attaching happens in the addView call below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.raldador.zgyjlxs.R.layout.layout_post_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id first, so a break leaves id holding the view that failed.
    // For example, if line1 and line2 are found but newRecommend is absent, the exception names
    // newRecommend, and newReply and newSave are never searched.
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = com.raldador.zgyjlxs.R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = com.raldador.zgyjlxs.R.id.newRecommend;
      TextView newRecommend = rootView.findViewById(id);
      if (newRecommend == null) {
        break missingId;
      }

      id = com.raldador.zgyjlxs.R.id.newReply;
      TextView newReply = rootView.findViewById(id);
      if (newReply == null) {
        break missingId;
      }

      id = com.raldador.zgyjlxs.R.id.newSave;
      TextView newSave = rootView.findViewById(id);
      if (newSave == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutPostSortBinding((ConstraintLayout) rootView, line1, line2, newRecommend,
          newReply, newSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
