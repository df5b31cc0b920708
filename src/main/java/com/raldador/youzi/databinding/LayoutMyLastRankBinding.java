/*
 * Binds the layout_my_last_rank layout, a ConstraintLayout whose eighteen looked-up text and image
 * views are exposed together with the root itself. inflate creates the view hierarchy, and bind
 * resolves each child once, in the same order as the fields. Because lookups stop at the first
 * failure, the first absent id in that order is the one reported. All fields are final, so each
 * one refers to the same view for as long as the binding lives.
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

public final class LayoutMyLastRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ad;

  @NonNull
  public final TextView adText;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView lastAdNum;

  /**
   * bind casts the found view to the app's RoundImageView, so the layout must use that class for
   * this id or a ClassCastException is thrown.
   */
  @NonNull
  public final RoundImageView lastHeadImg;

  @NonNull
  public final TextView lastPointNum;

  /**
   * This is not a separate child: bind assigns the root view to it, so it and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout lastRankLayout;

  @NonNull
  public final TextView lastRankNum;

  @NonNull
  public final TextView lastTimeNum;

  @NonNull
  public final TextView lastUserName;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view3;

  /**
   * Private, so instances come only from bind, which passes only views that were found.
   */
  private LayoutMyLastRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ad,
      @NonNull TextView adText, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull TextView lastAdNum, @NonNull RoundImageView lastHeadImg,
      @NonNull TextView lastPointNum, @NonNull ConstraintLayout lastRankLayout,
      @NonNull TextView lastRankNum, @NonNull TextView lastTimeNum, @NonNull TextView lastUserName,
      @NonNull TextView point, @NonNull TextView pointText, @NonNull TextView time,
      @NonNull TextView timeText, @NonNull ImageView view1, @NonNull ImageView view2,
      @NonNull ImageView view3) {
    this.rootView = rootView;
    this.ad = ad;
    this.adText = adText;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.lastAdNum = lastAdNum;
    this.lastHeadImg = lastHeadImg;
    this.lastPointNum = lastPointNum;
    this.lastRankLayout = lastRankLayout;
    this.lastRankNum = lastRankNum;
    this.lastTimeNum = lastTimeNum;
    this.lastUserName = lastUserName;
    this.point = point;
    this.pointText = pointText;
    this.time = time;
    this.timeText = timeText;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyLastRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyLastRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and returns the layout's own root. When attachToParent is true, the view
    // is added to parent afterwards with addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_my_last_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyLastRankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // Lookups run in field order. Reordering them changes which id is named when several are
    // missing, since only the first failure is reported.
    missingId: {
      id = R.id.ad;
      TextView ad = (TextView) rootView.findViewById(id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.adText;
      TextView adText = (TextView) rootView.findViewById(id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.lastAdNum;
      TextView lastAdNum = (TextView) rootView.findViewById(id);
      if (lastAdNum == null) {
        break missingId;
      }

      id = R.id.lastHeadImg;
      RoundImageView lastHeadImg = (RoundImageView) rootView.findViewById(id);
      if (lastHeadImg == null) {
        break missingId;
      }

      id = R.id.lastPointNum;
      TextView lastPointNum = (TextView) rootView.findViewById(id);
      if (lastPointNum == null) {
        break missingId;
      }

      // Takes the root itself with no lookup, so this step can never break out of the block.
      ConstraintLayout lastRankLayout = (ConstraintLayout) rootView;

      id = R.id.lastRankNum;
      TextView lastRankNum = (TextView) rootView.findViewById(id);
      if (lastRankNum == null) {
        break missingId;
      }

      id = R.id.lastTimeNum;
      TextView lastTimeNum = (TextView) rootView.findViewById(id);
      if (lastTimeNum == null) {
        break missingId;
      }

      id = R.id.lastUserName;
      TextView lastUserName = (TextView) rootView.findViewById(id);
      if (lastUserName == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = (TextView) rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointText;
      TextView pointText = (TextView) rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app R used for every other
      // view. findViewById matches only if that value is the id the layout assigns to this view.
      id = com.beizi.ad.R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = (ImageView) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = (ImageView) rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      ImageView view3 = (ImageView) rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast again here for the constructor, and lastRankLayout already holds the same
      // object.
      return new LayoutMyLastRankBinding((ConstraintLayout) rootView, ad, adText, img1, img2, img3,
          lastAdNum, lastHeadImg, lastPointNum, lastRankLayout, lastRankNum,
          lastTimeNum, lastUserName, point, pointText, time, timeText, view1, view2, view3);
    }
    // Every break follows an assignment to id, so this names exactly the view whose lookup
    // returned null. For example, a layout that has every earlier id but lacks view2 reports
    // view2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
