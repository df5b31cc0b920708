/*
 * Supplies typed handles for the dialog_box_receive layout: two ImageView and a TextView under a
 * ConstraintLayout root. Creation always goes through bind, either directly with a ready view tree
 * or via inflate. bind checks the three ids in order, throwing a NullPointerException that names
 * the first one not found.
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

public final class DialogBoxReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boxReceiveImg;

  @NonNull
  public final ImageView boxReceiveTitle;

  @NonNull
  public final TextView currencyText;

  private DialogBoxReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boxReceiveImg, @NonNull ImageView boxReceiveTitle,
      @NonNull TextView currencyText) {
    this.rootView = rootView;
    this.boxReceiveImg = boxReceiveImg;
    this.boxReceiveTitle = boxReceiveTitle;
    this.currencyText = currencyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box_receive, parent, false);
    // attachToParent is honored only here, since the inflate call itself never attaches. A true
    // flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.boxReceiveImg;
      ImageView boxReceiveImg = rootView.findViewById(id);
      if (boxReceiveImg == null) {
        break missingId;
      }

      id = R.id.boxReceiveTitle;
      ImageView boxReceiveTitle = rootView.findViewById(id);
      if (boxReceiveTitle == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = rootView.findViewById(id);
      if (currencyText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. A layout with a different root type
      // throws ClassCastException here instead of the missing-view error.
      return new DialogBoxReceiveBinding((ConstraintLayout) rootView, boxReceiveImg,
          boxReceiveTitle, currencyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
