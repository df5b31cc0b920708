/*
 * Binds the dialog_receive_icon layout's four ImageViews and one TextView to typed final fields.
 * Inflation through either inflate overload ends in bind. bind requires every id to resolve under
 * the root before it builds the binding, and otherwise throws naming the first absent id.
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

public final class DialogReceiveIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconDialogBg;

  @NonNull
  public final ImageView imgYouGet;

  @NonNull
  public final TextView tvIconDes;

  /**
   * Arguments arrive already checked by bind, so the constructor stores them without further
   * checks.
   */
  private DialogReceiveIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btClose,
      @NonNull ImageView imgIcon, @NonNull ImageView imgIconDialogBg, @NonNull ImageView imgYouGet,
      @NonNull TextView tvIconDes) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.imgIcon = imgIcon;
    this.imgIconDialogBg = imgIconDialogBg;
    this.imgYouGet = imgYouGet;
    this.tvIconDes = tvIconDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned is the view bind was given, so it is the same object that inflate
    // produced.
    return rootView;
  }

  @NonNull
  public static DialogReceiveIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receive_icon, parent, false);
    if (attachToParent) {
      // Runs only when asked. Attaching before bind means a bind failure leaves the root already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveIconBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups search the root and its descendants. btClose is checked first and tvIconDes last,
    // which decides which id a failure reports.
    missingId: {
      id = R.id.btClose;
      ImageView btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgIconDialogBg;
      ImageView imgIconDialogBg = rootView.findViewById(id);
      if (imgIconDialogBg == null) {
        break missingId;
      }

      id = R.id.imgYouGet;
      ImageView imgYouGet = rootView.findViewById(id);
      if (imgYouGet == null) {
        break missingId;
      }

      id = R.id.tvIconDes;
      TextView tvIconDes = rootView.findViewById(id);
      if (tvIconDes == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the root is not a ConstraintLayout, even after
      // all five lookups pass.
      return new DialogReceiveIconBinding((ConstraintLayout) rootView, btClose, imgIcon,
          imgIconDialogBg, imgYouGet, tvIconDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
