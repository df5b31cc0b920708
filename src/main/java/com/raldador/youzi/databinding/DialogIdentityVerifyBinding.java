/*
 * Binds the five views of the dialog_identity_verify layout: two ZoomButton choices, a background
 * view and two text views. inflate creates the tree from the layout and passes it to bind. bind
 * finds each view by ID, stops at the first one missing, and throws with its resource name. On
 * success it stores the views in final fields, and getRoot exposes the ConstraintLayout root that
 * a dialog shows.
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

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogIdentityVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton btNo;

  @NonNull
  public final ZoomButton btYes;

  @NonNull
  public final View identityVerifyBg;

  @NonNull
  public final TextView verifyMessage;

  @NonNull
  public final TextView verifyTitle;

  private DialogIdentityVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton btNo, @NonNull ZoomButton btYes, @NonNull View identityVerifyBg,
      @NonNull TextView verifyMessage, @NonNull TextView verifyTitle) {
    this.rootView = rootView;
    this.btNo = btNo;
    this.btYes = btYes;
    this.identityVerifyBg = identityVerifyBg;
    this.verifyMessage = verifyMessage;
    this.verifyTitle = verifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent throws when addView is reached, after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.dialog_identity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The search order is btNo, btYes, identityVerifyBg, verifyMessage, verifyTitle. The first
    // null result ends the search.
    missingId: {
      id = R.id.btNo;
      ZoomButton btNo = rootView.findViewById(id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.btYes;
      // Both buttons are ZoomButton. A plain Button carrying either ID would fail this assignment
      // with a ClassCastException.
      ZoomButton btYes = rootView.findViewById(id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.identityVerifyBg;
      View identityVerifyBg = rootView.findViewById(id);
      if (identityVerifyBg == null) {
        break missingId;
      }

      id = R.id.verifyMessage;
      TextView verifyMessage = rootView.findViewById(id);
      if (verifyMessage == null) {
        break missingId;
      }

      id = R.id.verifyTitle;
      TextView verifyTitle = rootView.findViewById(id);
      if (verifyTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all child lookups succeed, so a missing
      // view is reported before any root-type error.
      return new DialogIdentityVerifyBinding((ConstraintLayout) rootView, btNo, btYes,
          identityVerifyBg, verifyMessage, verifyTitle);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
