/*
 * Wraps the item_debris_matrix layout in an object whose fields point straight at its foreground
 * view and its two BubbleTextView counters. Either inflate method builds the layout and delegates
 * to bind, which also serves views inflated elsewhere. bind resolves the three IDs in a fixed
 * order and builds the binding only when all are found. The first absent one ends in a
 * NullPointerException naming that ID.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.BubbleTextView;
import com.raldador.zgyjlxs.R;

public final class ItemDebrisMatrixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View debrisFg;

  @NonNull
  public final BubbleTextView debrisNumBubble;

  @NonNull
  public final BubbleTextView newDebrisNumBubble;

  private ItemDebrisMatrixBinding(@NonNull ConstraintLayout rootView, @NonNull View debrisFg,
      @NonNull BubbleTextView debrisNumBubble, @NonNull BubbleTextView newDebrisNumBubble) {
    this.rootView = rootView;
    this.debrisFg = debrisFg;
    this.debrisNumBubble = debrisNumBubble;
    this.newDebrisNumBubble = newDebrisNumBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebrisMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebrisMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; attachToParent adds the
    // root afterwards, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_debris_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebrisMatrixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run debrisFg, debrisNumBubble, newDebrisNumBubble; a break at any step skips the
    // rest and falls through with id naming the view not found, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.debrisFg;
      View debrisFg = rootView.findViewById(id);
      if (debrisFg == null) {
        break missingId;
      }

      id = R.id.debrisNumBubble;
      BubbleTextView debrisNumBubble = rootView.findViewById(id);
      if (debrisNumBubble == null) {
        break missingId;
      }

      id = R.id.newDebrisNumBubble;
      BubbleTextView newDebrisNumBubble = rootView.findViewById(id);
      if (newDebrisNumBubble == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must itself be a
      // ConstraintLayout for the cast to succeed.
      return new ItemDebrisMatrixBinding((ConstraintLayout) rootView, debrisFg, debrisNumBubble,
          newDebrisNumBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
