/*
 * Gives typed access to the dialog_award_ruler_hor layout, whose views and field names match the
 * dialog_award_ruler binding: a btClose Button and a rulerContainer RelativeLayout under a
 * ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and passes it
 * to bind. bind returns a binding only when both ids are found.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class DialogAwardRulerHorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final RelativeLayout rulerContainer;

  private DialogAwardRulerHorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClose,
      @NonNull RelativeLayout rulerContainer) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.rulerContainer = rulerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAwardRulerHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAwardRulerHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the inflater only borrows parent for layout
    // params. Adding is done explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_award_ruler_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAwardRulerHorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btClose;
      Button btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.rulerContainer;
      RelativeLayout rulerContainer = rootView.findViewById(id);
      if (rulerContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogAwardRulerHorBinding((ConstraintLayout) rootView, btClose, rulerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
