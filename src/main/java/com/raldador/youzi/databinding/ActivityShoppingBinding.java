/*
 * Binds the views of the activity_shopping layout to typed final fields on a ConstraintLayout
 * root. The two inflate overloads inflate the layout, optionally add it to a parent, and pass the
 * root to bind, which checks each id in a fixed order and either builds the binding or throws,
 * naming the first missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ActivityShoppingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts it to ConstraintLayout before storing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and set once by the constructor only after bind has checked that
   * each is non-null.
   */
  @NonNull
  public final TextView accountNum;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView tag;

  /**
   * ZoomButton and RoundImageView are types of this app's widget package; bind only needs each
   * view with that id to be assignable to them.
   */
  @NonNull
  public final ZoomButton taskBtn;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userBg;

  @NonNull
  public final RoundImageView userHeadImg;

  /**
   * Reachable only from bind, so the not-null guarantees on the fields depend on the checks made
   * there.
   */
  private ActivityShoppingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountNum,
      @NonNull ImageView btBack, @NonNull RecyclerView goodsRecyclerView,
      @NonNull RecyclerView tabRecyclerView, @NonNull TextView tag, @NonNull ZoomButton taskBtn,
      @NonNull TextView tvRecord, @NonNull TextView tvTitle, @NonNull ImageView userBg,
      @NonNull RoundImageView userHeadImg) {
    this.rootView = rootView;
    this.accountNum = accountNum;
    this.btBack = btBack;
    this.goodsRecyclerView = goodsRecyclerView;
    this.tabRecyclerView = tabRecyclerView;
    this.tag = tag;
    this.taskBtn = taskBtn;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
    this.userBg = userBg;
    this.userHeadImg = userHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns an unattached root that the caller has to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root rather than the parent, so the later addView
    // and bind act on that root.
    View root = inflater.inflate(R.layout.activity_shopping, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.accountNum;
      TextView accountNum = rootView.findViewById(id);
      if (accountNum == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.goodsRecyclerView;
      RecyclerView goodsRecyclerView = rootView.findViewById(id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.taskBtn;
      ZoomButton taskBtn = rootView.findViewById(id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userBg;
      ImageView userBg = rootView.findViewById(id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = rootView.findViewById(id);
      if (userHeadImg == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all ids
      // resolve.
      return new ActivityShoppingBinding((ConstraintLayout) rootView, accountNum, btBack,
          goodsRecyclerView, tabRecyclerView, tag, taskBtn, tvRecord, tvTitle, userBg,
          userHeadImg);
    }
    // For example, if only tvRecord were absent, the six earlier lookups would pass and the error
    // would name R.id.tvRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
