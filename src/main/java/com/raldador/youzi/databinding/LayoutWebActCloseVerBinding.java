/*
 * Binds the layout_web_act_close_ver tree to ten fields, with its FrameLayout root appearing both
 * through getRoot and as closeUI. bind checks eight children in order: adContainerBackRec,
 * backRecVer, changeBtn, exitBtn, gotoChatRoom, ivPopTipHandBack and the two continue TextViews.
 * It then builds the binding, and any absent child ends the method with a NullPointerException
 * naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.view.GLLayout_RecMatrix_Back_Ver;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutWebActCloseVerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainerBackRec;

  @NonNull
  public final GLLayout_RecMatrix_Back_Ver backRecVer;

  @NonNull
  public final ZoomButton changeBtn;

  @NonNull
  public final FrameLayout closeUI;

  @NonNull
  public final ZoomButton exitBtn;

  @NonNull
  public final ZoomButton gotoChatRoom;

  @NonNull
  public final ImageView ivPopTipHandBack;

  @NonNull
  public final TextView tvContinueAsk;

  @NonNull
  public final TextView tvContinueTip;

  private LayoutWebActCloseVerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainerBackRec, @NonNull GLLayout_RecMatrix_Back_Ver backRecVer,
      @NonNull ZoomButton changeBtn, @NonNull FrameLayout closeUI, @NonNull ZoomButton exitBtn,
      @NonNull ZoomButton gotoChatRoom, @NonNull ImageView ivPopTipHandBack,
      @NonNull TextView tvContinueAsk, @NonNull TextView tvContinueTip) {
    this.rootView = rootView;
    this.adContainerBackRec = adContainerBackRec;
    this.backRecVer = backRecVer;
    this.changeBtn = changeBtn;
    this.closeUI = closeUI;
    this.exitBtn = exitBtn;
    this.gotoChatRoom = gotoChatRoom;
    this.ivPopTipHandBack = ivPopTipHandBack;
    this.tvContinueAsk = tvContinueAsk;
    this.tvContinueTip = tvContinueTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebActCloseVerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebActCloseVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning after addView keeps the binding pointed at the FrameLayout just inflated. With
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_web_act_close_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebActCloseVerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainerBackRec;
      FrameLayout adContainerBackRec = rootView.findViewById(id);
      if (adContainerBackRec == null) {
        break missingId;
      }

      id = R.id.backRecVer;
      // A view with this id of any class other than GLLayout_RecMatrix_Back_Ver throws
      // ClassCastException on assignment, not the missing-view exception.
      GLLayout_RecMatrix_Back_Ver backRecVer = rootView.findViewById(id);
      if (backRecVer == null) {
        break missingId;
      }

      id = R.id.changeBtn;
      ZoomButton changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      // The closeUI cast sits mid-sequence and leaves id unchanged, so a later missing exitBtn is
      // still reported correctly. A root that is not a FrameLayout throws ClassCastException here,
      // after three lookups have passed.
      FrameLayout closeUI = (FrameLayout) rootView;

      id = R.id.exitBtn;
      ZoomButton exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.gotoChatRoom;
      ZoomButton gotoChatRoom = rootView.findViewById(id);
      if (gotoChatRoom == null) {
        break missingId;
      }

      id = R.id.ivPopTipHandBack;
      ImageView ivPopTipHandBack = rootView.findViewById(id);
      if (ivPopTipHandBack == null) {
        break missingId;
      }

      // The field is named tvContinueAsk but the id is tv_continue_ask, so a failure message ends
      // in id/tv_continue_ask; the same holds for tv_continue_tip below.
      id = R.id.tv_continue_ask;
      TextView tvContinueAsk = rootView.findViewById(id);
      if (tvContinueAsk == null) {
        break missingId;
      }

      id = R.id.tv_continue_tip;
      TextView tvContinueTip = rootView.findViewById(id);
      if (tvContinueTip == null) {
        break missingId;
      }

      return new LayoutWebActCloseVerBinding((FrameLayout) rootView, adContainerBackRec, backRecVer,
          changeBtn, closeUI, exitBtn, gotoChatRoom, ivPopTipHandBack, tvContinueAsk,
          tvContinueTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
