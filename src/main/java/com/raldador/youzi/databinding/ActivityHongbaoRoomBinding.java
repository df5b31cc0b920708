/*
 * Gives typed access to the views of the activity_hongbao_room layout so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, which finds every required view under the root and
 * only then calls the private constructor, so a returned instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityHongbaoRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adContainerBg;

  @NonNull
  public final FrameLayout adContainerHonBaoRoom;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final RecyclerView recycleViewHongBao;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, and only once all six views have
   * been found.
   */
  private ActivityHongbaoRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainerBg, @NonNull FrameLayout adContainerHonBaoRoom,
      @NonNull ImageView btBack, @NonNull RecyclerView recycleViewHongBao, @NonNull View titleBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainerBg = adContainerBg;
    this.adContainerHonBaoRoom = adContainerHonBaoRoom;
    this.btBack = btBack;
    this.recycleViewHongBao = recycleViewHongBao;
    this.titleBg = titleBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHongbaoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHongbaoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching happens next, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_hongbao_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHongbaoRoomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and reaches the throw with id
    // still set. For example, if adContainerBg and adContainerHonBaoRoom exist but btBack does
    // not, the message names R.id.btBack.
    missingId: {
      id = R.id.adContainerBg;
      ConstraintLayout adContainerBg = rootView.findViewById(id);
      if (adContainerBg == null) {
        break missingId;
      }

      id = R.id.adContainerHonBaoRoom;
      FrameLayout adContainerHonBaoRoom = rootView.findViewById(id);
      if (adContainerHonBaoRoom == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.recycleViewHongBao;
      RecyclerView recycleViewHongBao = rootView.findViewById(id);
      if (recycleViewHongBao == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityHongbaoRoomBinding((ConstraintLayout) rootView, adContainerBg,
          adContainerHonBaoRoom, btBack, recycleViewHongBao, titleBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
