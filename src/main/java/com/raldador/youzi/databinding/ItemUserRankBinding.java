/*
 * Binds the item_user_rank row, a ConstraintLayout, to public final fields. Its children are two
 * ZoomButtons, a Group, several TextView and ImageView pairs, a RoundImageView and plain Views.
 * inflate creates the tree and passes it to bind, which looks up sixteen children in a fixed
 * order, stops at the first one missing and reports its id in a NullPointerException. The binding
 * keeps no other state; every field points into one tree, whose top is returned by getRoot and
 * also exposed as parentLayout.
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
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemUserRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton cancelFollow;

  @NonNull
  public final Group currencyGroup;

  @NonNull
  public final ZoomButton follow;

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
  public final TextView getCurrencyCount;

  @NonNull
  public final View getCurrencyDialogBg;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView rankingOrderText;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View view0;

  private ItemUserRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton cancelFollow, @NonNull Group currencyGroup, @NonNull ZoomButton follow,
      @NonNull TextView gameAd, @NonNull ImageView gameAdImg, @NonNull TextView gamePoint,
      @NonNull ImageView gamePointImg, @NonNull TextView gameTime, @NonNull ImageView gameTimeImg,
      @NonNull TextView getCurrencyCount, @NonNull View getCurrencyDialogBg,
      @NonNull ImageView imgCurrency, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView rankingOrderText, @NonNull RoundImageView userHeadImg,
      @NonNull TextView userName, @NonNull View view0) {
    this.rootView = rootView;
    this.cancelFollow = cancelFollow;
    this.currencyGroup = currencyGroup;
    this.follow = follow;
    this.gameAd = gameAd;
    this.gameAdImg = gameAdImg;
    this.gamePoint = gamePoint;
    this.gamePointImg = gamePointImg;
    this.gameTime = gameTime;
    this.gameTimeImg = gameTimeImg;
    this.getCurrencyCount = getCurrencyCount;
    this.getCurrencyDialogBg = getCurrencyDialogBg;
    this.imgCurrency = imgCurrency;
    this.parentLayout = parentLayout;
    this.rankingOrderText = rankingOrderText;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout parameters are resolved
    // against it. Attaching is always left to the explicit addView below, so the tree is never
    // added twice.
    View root = inflater.inflate(R.layout.item_user_rank, parent, false);
    // parent must be non-null when attachToParent is true. The one-argument inflate passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRankBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup, so after a break it
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.cancelFollow;
      // findViewById searches the root and its descendants and takes its widget type from the
      // assignment. A view with the right id but the wrong class therefore fails with
      // ClassCastException rather than the missing-view error.
      ZoomButton cancelFollow = rootView.findViewById(id);
      if (cancelFollow == null) {
        break missingId;
      }

      id = R.id.currencyGroup;
      Group currencyGroup = rootView.findViewById(id);
      if (currencyGroup == null) {
        break missingId;
      }

      id = R.id.follow;
      ZoomButton follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.gameAd;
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

      id = R.id.getCurrencyCount;
      TextView getCurrencyCount = rootView.findViewById(id);
      if (getCurrencyCount == null) {
        break missingId;
      }

      id = R.id.getCurrencyDialogBg;
      View getCurrencyDialogBg = rootView.findViewById(id);
      if (getCurrencyDialogBg == null) {
        break missingId;
      }

      id = R.id.imgCurrency;
      ImageView imgCurrency = rootView.findViewById(id);
      if (imgCurrency == null) {
        break missingId;
      }

      // parentLayout is the root cast, not a lookup, so it needs no id check. The cast comes after
      // twelve successful lookups, so a root of another type only fails once those children exist.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rankingOrderText;
      TextView rankingOrderText = rootView.findViewById(id);
      if (rankingOrderText == null) {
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

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so parentLayout and getRoot()
      // return the same object.
      return new ItemUserRankBinding((ConstraintLayout) rootView, cancelFollow, currencyGroup,
          follow, gameAd, gameAdImg, gamePoint, gamePointImg, gameTime, gameTimeImg,
          getCurrencyCount, getCurrencyDialogBg, imgCurrency, parentLayout, rankingOrderText,
          userHeadImg, userName, view0);
    }
    // Reached only by a break. For example, if every view up to userHeadImg is found but userName
    // is not, id is R.id.userName and the message ends with package:id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
