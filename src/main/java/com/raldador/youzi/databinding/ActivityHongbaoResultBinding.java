/*
 * Binds the activity_hongbao_result layout, whose CoordinatorLayout root holds nineteen child
 * views, each exposed as a final field. These include an app bar with a collapsing toolbar, ad
 * containers, a result RecyclerView and a ViewFlipper. The two inflate overloads produce the tree
 * and pass its root to bind, the only place instances are made. bind resolves the nineteen IDs one
 * after another. The first absent ID ends the labeled block, and the method throws with that ID's
 * resource name, so no field is ever left null.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityHongbaoResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout adContainerBg;

  @NonNull
  public final FrameLayout adContainerHonBaoResult;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ZoomButton btToHongBaoRoom;

  @NonNull
  public final TextView btToWelfare;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolabrLayout;

  @NonNull
  public final ImageView hongbao;

  @NonNull
  public final TextView hongbaoResult;

  @NonNull
  public final ConstraintLayout hongbaoResultLayout;

  @NonNull
  public final TextView openHongBaoNum;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Typed as a plain View, so any widget with this ID satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View resultListBg;

  @NonNull
  public final ViewFlipper todayLuckyUserFlipper;

  @NonNull
  public final View topTitleBg;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * Takes all nineteen views by position. The argument order in bind's constructor call must match
   * this parameter list exactly, because several parameters share a type and a swap would still
   * compile.
   */
  private ActivityHongbaoResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout adContainerBg, @NonNull FrameLayout adContainerHonBaoResult,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btBack,
      @NonNull ZoomButton btToHongBaoRoom, @NonNull TextView btToWelfare,
      @NonNull CollapsingToolbarLayout collapsingToolabrLayout, @NonNull ImageView hongbao,
      @NonNull TextView hongbaoResult, @NonNull ConstraintLayout hongbaoResultLayout,
      @NonNull TextView openHongBaoNum, @NonNull RecyclerView resultList,
      @NonNull View resultListBg, @NonNull ViewFlipper todayLuckyUserFlipper,
      @NonNull View topTitleBg, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    // Each field is final and assigned once here. A binding therefore keeps referring to the views
    // found by its bind call, even if the hierarchy changes later.
    this.rootView = rootView;
    this.adContainerBg = adContainerBg;
    this.adContainerHonBaoResult = adContainerHonBaoResult;
    this.appBarLayout = appBarLayout;
    this.btBack = btBack;
    this.btToHongBaoRoom = btToHongBaoRoom;
    this.btToWelfare = btToWelfare;
    this.collapsingToolabrLayout = collapsingToolabrLayout;
    this.hongbao = hongbao;
    this.hongbaoResult = hongbaoResult;
    this.hongbaoResultLayout = hongbaoResultLayout;
    this.openHongBaoNum = openHongBaoNum;
    this.resultList = resultList;
    this.resultListBg = resultListBg;
    this.todayLuckyUserFlipper = todayLuckyUserFlipper;
    this.topTitleBg = topTitleBg;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHongbaoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHongbaoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind casts. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_hongbao_result, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHongbaoResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break and still holds the last ID
    // tried.
    int id;
    // The label and the String missingId after the block live in separate Java namespaces, so the
    // shared name does not clash.
    missingId: {
      id = R.id.adContainerBg;
      ConstraintLayout adContainerBg = rootView.findViewById(id);
      if (adContainerBg == null) {
        break missingId;
      }

      id = R.id.adContainerHonBaoResult;
      // Inferred as FrameLayout. If the view with this ID is another type, the assignment throws
      // ClassCastException instead of taking the missing-ID path.
      FrameLayout adContainerHonBaoResult = rootView.findViewById(id);
      if (adContainerHonBaoResult == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btToHongBaoRoom;
      ZoomButton btToHongBaoRoom = rootView.findViewById(id);
      if (btToHongBaoRoom == null) {
        break missingId;
      }

      id = R.id.btToWelfare;
      TextView btToWelfare = rootView.findViewById(id);
      if (btToWelfare == null) {
        break missingId;
      }

      id = R.id.collapsing_toolabr_layout;
      CollapsingToolbarLayout collapsingToolabrLayout = rootView.findViewById(id);
      if (collapsingToolabrLayout == null) {
        break missingId;
      }

      id = R.id.hongbao;
      ImageView hongbao = rootView.findViewById(id);
      if (hongbao == null) {
        break missingId;
      }

      id = R.id.hongbaoResult;
      TextView hongbaoResult = rootView.findViewById(id);
      if (hongbaoResult == null) {
        break missingId;
      }

      id = R.id.hongbaoResultLayout;
      ConstraintLayout hongbaoResultLayout = rootView.findViewById(id);
      if (hongbaoResultLayout == null) {
        break missingId;
      }

      id = R.id.openHongBaoNum;
      TextView openHongBaoNum = rootView.findViewById(id);
      if (openHongBaoNum == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = rootView.findViewById(id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.resultListBg;
      View resultListBg = rootView.findViewById(id);
      if (resultListBg == null) {
        break missingId;
      }

      id = R.id.todayLuckyUserFlipper;
      ViewFlipper todayLuckyUserFlipper = rootView.findViewById(id);
      if (todayLuckyUserFlipper == null) {
        break missingId;
      }

      id = R.id.topTitleBg;
      View topTitleBg = rootView.findViewById(id);
      if (topTitleBg == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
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

      // Trace: with tv0 present and tv1 absent, id is R.id.tv1 when the break runs, and
      // userHeadImg and userName are never looked up. The message is the prefix followed by a name
      // ending in id/tv1. When every lookup succeeds, the cast to CoordinatorLayout still assumes
      // the layout's root type, and a mismatched root fails here with ClassCastException.
      return new ActivityHongbaoResultBinding((CoordinatorLayout) rootView, adContainerBg,
          adContainerHonBaoResult, appBarLayout, btBack, btToHongBaoRoom, btToWelfare,
          collapsingToolabrLayout, hongbao, hongbaoResult, hongbaoResultLayout, openHongBaoNum,
          resultList, resultListBg, todayLuckyUserFlipper, topTitleBg, tv0, tv1, userHeadImg,
          userName);
    }
    // The Resources come from the root view's context. getResourceName itself throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
