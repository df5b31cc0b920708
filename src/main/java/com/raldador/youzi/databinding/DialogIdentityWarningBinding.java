/*
 * Binds the dialog_identity_warning layout's five views to typed fields: a ZoomButton, a close
 * image, a background view and two text views. inflate creates the view tree and passes it to
 * bind. bind checks every required ID in a fixed order and stops with a named error at the first
 * gap. A successful binding keeps references to exactly these views and to the root for as long as
 * the caller holds it.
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

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogIdentityWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ID btYes is also used in other dialog layouts. The lookup is scoped to this binding's
   * root, so only the view inside this tree is found.
   */
  @NonNull
  public final ZoomButton btYes;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View identityWarningBg;

  @NonNull
  public final TextView warningInfo;

  @NonNull
  public final TextView warningTitle;

  private DialogIdentityWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton btYes, @NonNull ImageView close, @NonNull View identityWarningBg,
      @NonNull TextView warningInfo, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.btYes = btYes;
    this.close = close;
    this.identityWarningBg = identityWarningBg;
    this.warningInfo = warningInfo;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it, and attachment happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_identity_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityWarningBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id first and then searches, so the error path always reports the view
    // whose lookup returned null.
    missingId: {
      id = R.id.btYes;
      ZoomButton btYes = rootView.findViewById(id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.close;
      // close is typed as ImageView, so the layout element with this ID must be an ImageView or a
      // subclass of it.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.identityWarningBg;
      View identityWarningBg = rootView.findViewById(id);
      if (identityWarningBg == null) {
        break missingId;
      }

      id = R.id.warningInfo;
      TextView warningInfo = rootView.findViewById(id);
      if (warningInfo == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = rootView.findViewById(id);
      if (warningTitle == null) {
        break missingId;
      }

      // The argument order follows the constructor: btYes, close, identityWarningBg, warningInfo,
      // warningTitle.
      return new DialogIdentityWarningBinding((ConstraintLayout) rootView, btYes, close,
          identityWarningBg, warningInfo, warningTitle);
    }
    // The message is the fixed prefix followed by the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
