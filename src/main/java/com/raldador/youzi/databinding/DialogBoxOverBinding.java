/*
 * Wraps the dialog_box_over layout with typed fields for two ImageView, one ZoomButton and two
 * TextView below a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * resolves the five ids one by one, in field order, and constructs the binding only after all are
 * found. The first absent id aborts with a NullPointerException whose message carries that id's
 * resource name.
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

public final class DialogBoxOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView BoxCloseImg;

  @NonNull
  public final ImageView boxOverTitle;

  @NonNull
  public final ZoomButton knowButton;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView noticeText2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogBoxOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView BoxCloseImg, @NonNull ImageView boxOverTitle,
      @NonNull ZoomButton knowButton, @NonNull TextView noticeText,
      @NonNull TextView noticeText2) {
    this.rootView = rootView;
    this.BoxCloseImg = BoxCloseImg;
    this.boxOverTitle = boxOverTitle;
    this.knowButton = knowButton;
    this.noticeText = noticeText;
    this.noticeText2 = noticeText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached binding; the caller must add getRoot() to a parent or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply without auto-attach. addView below
    // then attaches the tree when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_box_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxOverBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.BoxCloseImg;
      ImageView BoxCloseImg = rootView.findViewById(id);
      if (BoxCloseImg == null) {
        break missingId;
      }

      id = R.id.boxOverTitle;
      ImageView boxOverTitle = rootView.findViewById(id);
      if (boxOverTitle == null) {
        break missingId;
      }

      id = R.id.knowButton;
      ZoomButton knowButton = rootView.findViewById(id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.noticeText2;
      TextView noticeText2 = rootView.findViewById(id);
      if (noticeText2 == null) {
        break missingId;
      }

      return new DialogBoxOverBinding((ConstraintLayout) rootView, BoxCloseImg, boxOverTitle,
          knowButton, noticeText, noticeText2);
    }
    // Reached only via a break. getResourceName turns the numeric id into its package:type/name
    // form, so a missing knowButton yields a message ending in id/knowButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
