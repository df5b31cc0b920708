/*
 * Binds the dialog_receive_reward layout's six views, a FrameLayout, a plain View, two ImageViews,
 * a ZoomButton and a TextView, to typed final fields. The inflate overloads produce the root and
 * call bind, and bind can also wrap a root inflated elsewhere. bind checks the ids in field order
 * and builds the binding only when all six exist, so a returned instance has no null view field.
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

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the bound root.
 */
public final class DialogReceiveRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerHonBaoDialog;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView hongbao;

  @NonNull
  public final ZoomButton playAd;

  @NonNull
  public final TextView rewardParameterText;

  /**
   * Private; bind is the sole caller and passes the views in the same order as the fields.
   */
  private DialogReceiveRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerHonBaoDialog, @NonNull View bgView,
      @NonNull ImageView closeBtn, @NonNull ImageView hongbao, @NonNull ZoomButton playAd,
      @NonNull TextView rewardParameterText) {
    this.rootView = rootView;
    this.adContainerHonBaoDialog = adContainerHonBaoDialog;
    this.bgView = bgView;
    this.closeBtn = closeBtn;
    this.hongbao = hongbao;
    this.playAd = playAd;
    this.rewardParameterText = rewardParameterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for the root's layout params at this step; null is allowed
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_receive_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveRewardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first lookup is adContainerHonBaoDialog, so a layout missing every id reports that one.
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

      id = R.id.hongbao;
      ImageView hongbao = rootView.findViewById(id);
      if (hongbao == null) {
        break missingId;
      }

      id = R.id.playAd;
      ZoomButton playAd = rootView.findViewById(id);
      if (playAd == null) {
        break missingId;
      }

      id = R.id.rewardParameterText;
      TextView rewardParameterText = rootView.findViewById(id);
      if (rewardParameterText == null) {
        break missingId;
      }

      return new DialogReceiveRewardBinding((ConstraintLayout) rootView, adContainerHonBaoDialog,
          bgView, closeBtn, hongbao, playAd, rewardParameterText);
    }
    // Builds the message from the resource name of the failed id, for example the
    // rewardParameterText entry when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
