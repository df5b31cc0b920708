/*
 * Binds the layout_my_lucky_rank layout, a ConstraintLayout with a RoundImageView, two ZoomButton
 * views, a background ImageView and three TextViews. It is used on its own through inflate and
 * also nested in LayoutLuckyRankBinding, whose bind passes the included view to this bind as the
 * root. bind looks the children up in field order and names the first missing one in a
 * NullPointerException.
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
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutMyLuckyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView headImg;

  /**
   * Refers to the root itself, which bind assigns without a lookup. When this binding is nested in
   * LayoutLuckyRankBinding, that root is the view carrying the infoLayout id there.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Both label and rankButton are cast to the app's ZoomButton, so the layout must declare that
   * class for these ids or bind throws ClassCastException.
   */
  @NonNull
  public final ZoomButton label;

  @NonNull
  public final TextView luckyNum;

  @NonNull
  public final ImageView myRankBgImg;

  @NonNull
  public final ZoomButton rankButton;

  @NonNull
  public final TextView rankingOrderText;

  @NonNull
  public final TextView userName;

  private LayoutMyLuckyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView headImg, @NonNull ConstraintLayout infoLayout,
      @NonNull ZoomButton label, @NonNull TextView luckyNum, @NonNull ImageView myRankBgImg,
      @NonNull ZoomButton rankButton, @NonNull TextView rankingOrderText,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.infoLayout = infoLayout;
    this.label = label;
    this.luckyNum = luckyNum;
    this.myRankBgImg = myRankBgImg;
    this.rankButton = rankButton;
    this.rankingOrderText = rankingOrderText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyLuckyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyLuckyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only provides layout params during inflation; the binding's root is
    // the inflated ConstraintLayout in both cases.
    View root = inflater.inflate(R.layout.layout_my_lucky_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyLuckyRankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // findViewById searches only rootView and its descendants, so when this binding is nested,
    // views outside the included layout are never found even if they share an id.
    missingId: {
      id = R.id.headImg;
      RoundImageView headImg = (RoundImageView) rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      ConstraintLayout infoLayout = (ConstraintLayout) rootView;

      id = R.id.label;
      ZoomButton label = (ZoomButton) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.luckyNum;
      TextView luckyNum = (TextView) rootView.findViewById(id);
      if (luckyNum == null) {
        break missingId;
      }

      id = R.id.myRankBgImg;
      ImageView myRankBgImg = (ImageView) rootView.findViewById(id);
      if (myRankBgImg == null) {
        break missingId;
      }

      id = R.id.rankButton;
      ZoomButton rankButton = (ZoomButton) rootView.findViewById(id);
      if (rankButton == null) {
        break missingId;
      }

      id = R.id.rankingOrderText;
      TextView rankingOrderText = (TextView) rootView.findViewById(id);
      if (rankingOrderText == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // infoLayout and the first argument are the same object, both cast from rootView.
      return new LayoutMyLuckyRankBinding((ConstraintLayout) rootView, headImg,
          infoLayout, label, luckyNum, myRankBgImg, rankButton, rankingOrderText,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
