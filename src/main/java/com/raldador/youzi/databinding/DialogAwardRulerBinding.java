/*
 * Binds the dialog_award_ruler layout, exposing a Button and a RelativeLayout below a
 * ConstraintLayout root. Both inflate paths funnel into bind, which fetches the two views by id.
 * It either returns a binding holding them or throws a NullPointerException that names the missing
 * id.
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

public final class DialogAwardRulerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final RelativeLayout rulerContainer;

  private DialogAwardRulerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClose,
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
  public static DialogAwardRulerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAwardRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_award_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAwardRulerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed.
    // getResourceName then turns that number into a readable resource name for the message.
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

      return new DialogAwardRulerBinding((ConstraintLayout) rootView, btClose, rulerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
