/*
 * Binds the item_hongbao_room layout to typed fields under a ConstraintLayout root: three images,
 * a round head image and five text views. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up all nine children in a fixed order and builds the binding only when
 * each one is found. The first missing child ends the lookups, and its id is turned into a
 * resource name for the thrown exception, so callers either get a complete binding or none.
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

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemHongbaoRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hongBaoBg;

  @NonNull
  public final ImageView hongBaoClose;

  @NonNull
  public final ImageView hongBaoOpen;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tipDone;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances exist only after bind has found every view. Each field is final and is
   * assigned once here.
   */
  private ItemHongbaoRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hongBaoBg,
      @NonNull ImageView hongBaoClose, @NonNull ImageView hongBaoOpen, @NonNull TextView time,
      @NonNull TextView tipDone, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.hongBaoBg = hongBaoBg;
    this.hongBaoClose = hongBaoClose;
    this.hongBaoOpen = hongBaoOpen;
    this.time = time;
    this.tipDone = tipDone;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHongbaoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHongbaoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the inflated item. With
    // attachToParent true it is added to the parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hongbao_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHongbaoRoomBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in the order of the fields. For example, if hongBao_bg, hongBaoClose and
    // hongBaoOpen are found but the time view is not, id still holds the time id when the block is
    // left. The exception then names that view, and no later lookups run.
    missingId: {
      id = R.id.hongBao_bg;
      ImageView hongBaoBg = rootView.findViewById(id);
      if (hongBaoBg == null) {
        break missingId;
      }

      id = R.id.hongBaoClose;
      ImageView hongBaoClose = rootView.findViewById(id);
      if (hongBaoClose == null) {
        break missingId;
      }

      id = R.id.hongBaoOpen;
      ImageView hongBaoOpen = rootView.findViewById(id);
      if (hongBaoOpen == null) {
        break missingId;
      }

      // The time id is taken from a library's R class rather than the app's own, so the lookup
      // matches only a view whose id is that same integer.
      id = com.beizi.ad.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tipDone;
      TextView tipDone = rootView.findViewById(id);
      if (tipDone == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = rootView.findViewById(id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ItemHongbaoRoomBinding((ConstraintLayout) rootView, hongBaoBg, hongBaoClose,
          hongBaoOpen, time, tipDone, tv1, tv2, userHeadImg, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
