/*
 * Wraps one inflated rank-info layout, a ConstraintLayout tree, in an object whose final fields
 * hold typed references to its named child views, so callers do not repeat lookups. Both inflate
 * overloads build the tree from the layout resource and hand it to bind, and bind is the only
 * caller of the private constructor. bind looks up each required id in a fixed sequence and either
 * returns a fully populated binding or throws, naming the first id it could not find. The binding
 * keeps no state beyond these references, and getRoot returns the top view for the caller to
 * place.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ShakeRedPoint;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutMyRankInfo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameAd;

  @NonNull
  public final ImageView gameAdImg;

  @NonNull
  public final TextView gamePoint;

  @NonNull
  public final ImageView gamePointImg;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final ImageView gameTimeImg;

  @NonNull
  public final RoundImageView headImg;

  /**
   * Not found by id: bind assigns the root view itself here, so infoLayout and getRoot refer to
   * the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ZoomButton label;

  /**
   * A ConstraintLayout Group is a layout helper rather than a drawn view, yet bind still requires
   * it to exist under this id.
   */
  @NonNull
  public final Group loginAccountGroup;

  @NonNull
  public final ImageView myRankBgImg;

  @NonNull
  public final ZoomButton rankButton;

  @NonNull
  public final TextView rankingOrderText;

  @NonNull
  public final ShakeRedPoint redPoint;

  @NonNull
  public final TextView userName;

  private LayoutMyRankInfo2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView gameAd,
      @NonNull ImageView gameAdImg, @NonNull TextView gamePoint, @NonNull ImageView gamePointImg,
      @NonNull TextView gameTime, @NonNull ImageView gameTimeImg, @NonNull RoundImageView headImg,
      @NonNull ConstraintLayout infoLayout, @NonNull ZoomButton label,
      @NonNull Group loginAccountGroup, @NonNull ImageView myRankBgImg, @NonNull ZoomButton rankButton,
      @NonNull TextView rankingOrderText, @NonNull ShakeRedPoint redPoint,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.gameAd = gameAd;
    this.gameAdImg = gameAdImg;
    this.gamePoint = gamePoint;
    this.gamePointImg = gamePointImg;
    this.gameTime = gameTime;
    this.gameTimeImg = gameTimeImg;
    this.headImg = headImg;
    this.infoLayout = infoLayout;
    this.label = label;
    this.loginAccountGroup = loginAccountGroup;
    this.myRankBgImg = myRankBgImg;
    this.rankButton = rankButton;
    this.rankingOrderText = rankingOrderText;
    this.redPoint = redPoint;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyRankInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyRankInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; the addView below attaches it only on request, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.layout_my_rank_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id throws here, whether or not the root was attached, rather
    // than yielding a partial binding.
    return bind(root);
  }

  @NonNull
  public static LayoutMyRankInfo2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the failing id;
      // for example, a null result for R.id.gameTime leaves id at R.id.gameTime for the message
      // below.
      id = R.id.gameAd;
      // findViewById searches this view and all its descendants, and its generic result is cast on
      // assignment, so an id bound to a different widget class throws ClassCastException before
      // reaching the null check.
      TextView gameAd = rootView.findViewById(id);
      if (gameAd == null) {
        break missingId;
      }

      id = R.id.gameAdImg;
      ImageView gameAdImg = rootView.findViewById(id);
      if (gameAdImg == null) {
        break missingId;
      }

      id = R.id.gamePoint;
      TextView gamePoint = rootView.findViewById(id);
      if (gamePoint == null) {
        break missingId;
      }

      id = R.id.gamePointImg;
      ImageView gamePointImg = rootView.findViewById(id);
      if (gamePointImg == null) {
        break missingId;
      }

      id = R.id.gameTime;
      TextView gameTime = rootView.findViewById(id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.gameTimeImg;
      ImageView gameTimeImg = rootView.findViewById(id);
      if (gameTimeImg == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      // No lookup and no null check: the root serves as infoLayout, and because this cast runs
      // before the remaining lookups, a root that is not a ConstraintLayout throws here even when
      // every later id is present.
      ConstraintLayout infoLayout = (ConstraintLayout) rootView;

      id = R.id.label;
      ZoomButton label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loginAccountGroup;
      Group loginAccountGroup = rootView.findViewById(id);
      if (loginAccountGroup == null) {
        break missingId;
      }

      id = R.id.myRankBgImg;
      ImageView myRankBgImg = rootView.findViewById(id);
      if (myRankBgImg == null) {
        break missingId;
      }

      id = R.id.rankButton;
      ZoomButton rankButton = rootView.findViewById(id);
      if (rankButton == null) {
        break missingId;
      }

      id = R.id.rankingOrderText;
      TextView rankingOrderText = rootView.findViewById(id);
      if (rankingOrderText == null) {
        break missingId;
      }

      id = R.id.redPoint;
      ShakeRedPoint redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the same root object is passed both as
      // the root and as infoLayout.
      return new LayoutMyRankInfo2Binding((ConstraintLayout) rootView, gameAd, gameAdImg, gamePoint,
          gamePointImg, gameTime, gameTimeImg, headImg, infoLayout, label, loginAccountGroup,
          myRankBgImg, rankButton, rankingOrderText, redPoint, userName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message; this path always ends in the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
