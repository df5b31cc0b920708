/*
 * Binds the seven views of the dialog_hong_bao layout to typed fields, including a frame container
 * and two custom widget types from the app's widget package. inflate creates the tree and
 * delegates to bind. bind walks the required IDs in turn, stops at the first one not found, and
 * reports it by resource name. On success the private constructor stores the root and every child,
 * so later code can reach them through final fields.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogHongBaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This frame is looked up like the other fields and must exist for bind to succeed. Nothing in
   * this class adds children to it.
   */
  @NonNull
  public final FrameLayout adContainerHonBaoDialog;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView fromUser;

  @NonNull
  public final ImageView hongbao;

  @NonNull
  public final ZoomButton openBt;

  @NonNull
  public final RoundImageView userHeadImg;

  private DialogHongBaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerHonBaoDialog, @NonNull View bgView,
      @NonNull ImageView closeBtn, @NonNull TextView fromUser, @NonNull ImageView hongbao,
      @NonNull ZoomButton openBt, @NonNull RoundImageView userHeadImg) {
    this.rootView = rootView;
    this.adContainerHonBaoDialog = adContainerHonBaoDialog;
    this.bgView = bgView;
    this.closeBtn = closeBtn;
    this.fromUser = fromUser;
    this.hongbao = hongbao;
    this.openBt = openBt;
    this.userHeadImg = userHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHongBaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHongBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the returned root is not in any hierarchy yet, and the caller
    // must add it or set it as content.
    View root = inflater.inflate(R.layout.dialog_hong_bao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHongBaoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the single error path below, with
    // id recording which lookup failed.
    missingId: {
      id = R.id.adContainerHonBaoDialog;
      FrameLayout adContainerHonBaoDialog = rootView.findViewById(id);
      if (adContainerHonBaoDialog == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fromUser;
      TextView fromUser = rootView.findViewById(id);
      if (fromUser == null) {
        break missingId;
      }

      id = R.id.hongbao;
      ImageView hongbao = rootView.findViewById(id);
      if (hongbao == null) {
        break missingId;
      }

      id = R.id.openBt;
      // findViewById's generic return type is inferred as ZoomButton. A view with this ID but of
      // another class causes a ClassCastException here rather than the missing-view exception.
      ZoomButton openBt = rootView.findViewById(id);
      if (openBt == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      // If RoundImageView's lookup fails, the error names userHeadImg, since id was set just
      // before the search.
      RoundImageView userHeadImg = rootView.findViewById(id);
      if (userHeadImg == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. The constructor
      // argument order must match the parameter list, or views would be swapped silently whenever
      // their types allow it.
      return new DialogHongBaoBinding((ConstraintLayout) rootView, adContainerHonBaoDialog, bgView,
          closeBtn, fromUser, hongbao, openBt, userHeadImg);
    }
    // Converts the failing ID to its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
