/*
 * Exposes the fifteen views of a share dialog layout as final fields: six image-and-label pairs, a
 * cancel label and two views typed only as View. Callers get an instance from either inflate
 * overload, which builds the tree and hands it to bind, or they call bind directly on a tree they
 * already inflated. bind looks up every id under the ConstraintLayout root in a fixed order and
 * stops at the first one that is absent. A layout edit that drops or renames any of these ids
 * therefore fails with an exception when the binding is created, instead of leaving a null field
 * to surface later.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final ImageView copyUrlImg;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ImageView qqImg;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final ImageView qzoneImg;

  @NonNull
  public final TextView qzoneText;

  /**
   * shareBg and view are typed as plain View, so callers get only View methods such as visibility,
   * background and click listeners without a cast.
   */
  @NonNull
  public final View shareBg;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView wechatCircleImg;

  @NonNull
  public final TextView wechatCircleText;

  @NonNull
  public final ImageView wechatImg;

  @NonNull
  public final TextView wechatText;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView copyText, @NonNull ImageView copyUrlImg, @NonNull ImageView moreImg,
      @NonNull TextView moreText, @NonNull ImageView qqImg, @NonNull TextView qqText,
      @NonNull ImageView qzoneImg, @NonNull TextView qzoneText, @NonNull View shareBg,
      @NonNull View view, @NonNull ImageView wechatCircleImg, @NonNull TextView wechatCircleText,
      @NonNull ImageView wechatImg, @NonNull TextView wechatText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.copyText = copyText;
    this.copyUrlImg = copyUrlImg;
    this.moreImg = moreImg;
    this.moreText = moreText;
    this.qqImg = qqImg;
    this.qqText = qqText;
    this.qzoneImg = qzoneImg;
    this.qzoneText = qzoneText;
    this.shareBg = shareBg;
    this.view = view;
    this.wechatCircleImg = wechatCircleImg;
    this.wechatCircleText = wechatCircleText;
    this.wechatImg = wechatImg;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's layout_* attributes
    // against, so the root carries no layout parameters until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Because attachToRoot is false, inflate returns
    // the new root, and the addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Lookups run in alphabetical order of field name. For example, if both qqImg and wechatText
    // were missing, the exception would name qqImg, since its lookup comes first.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.copyUrlImg;
      ImageView copyUrlImg = rootView.findViewById(id);
      if (copyUrlImg == null) {
        break missingId;
      }

      id = R.id.moreImg;
      ImageView moreImg = rootView.findViewById(id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.qqImg;
      ImageView qqImg = rootView.findViewById(id);
      if (qqImg == null) {
        break missingId;
      }

      id = R.id.qqText;
      TextView qqText = rootView.findViewById(id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.qzoneImg;
      ImageView qzoneImg = rootView.findViewById(id);
      if (qzoneImg == null) {
        break missingId;
      }

      id = R.id.qzoneText;
      TextView qzoneText = rootView.findViewById(id);
      if (qzoneText == null) {
        break missingId;
      }

      id = R.id.shareBg;
      View shareBg = rootView.findViewById(id);
      if (shareBg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wechatCircleImg;
      ImageView wechatCircleImg = rootView.findViewById(id);
      if (wechatCircleImg == null) {
        break missingId;
      }

      id = R.id.wechatCircleText;
      TextView wechatCircleText = rootView.findViewById(id);
      if (wechatCircleText == null) {
        break missingId;
      }

      id = R.id.wechatImg;
      ImageView wechatImg = rootView.findViewById(id);
      if (wechatImg == null) {
        break missingId;
      }

      id = R.id.wechatText;
      TextView wechatText = rootView.findViewById(id);
      if (wechatText == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every id is present.
      return new DialogShareBinding((ConstraintLayout) rootView, cancelText, copyText, copyUrlImg,
          moreImg, moreText, qqImg, qqText, qzoneImg, qzoneText, shareBg, view, wechatCircleImg,
          wechatCircleText, wechatImg, wechatText);
    }
    // getResourceName returns the full package:type/entry form, so the message names the id as it
    // appears in resources rather than as a raw integer. It throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
