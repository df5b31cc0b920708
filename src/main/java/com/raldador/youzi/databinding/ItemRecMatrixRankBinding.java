/*
 * Holds direct references to the views of the item_rec_matrix_rank layout: the rank text, avatar,
 * user name, three text/icon pairs and two ZoomButtons. Callers reach these without repeated
 * lookups. An instance comes only from inflate, which inflates the layout and passes the root to
 * bind, or from bind on a root that is already inflated. bind resolves each required child by id
 * and then either builds the binding, whose fields are final, or throws naming the first id it
 * could not find. The layout's root must be a ConstraintLayout, because bind casts it.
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

public final class ItemRecMatrixRankBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and also exposed publicly as parentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton cancelFollow;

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

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than
   * from a findViewById lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView rankingOrderText;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  private ItemRecMatrixRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton cancelFollow, @NonNull ZoomButton follow, @NonNull TextView gameAd,
      @NonNull ImageView gameAdImg, @NonNull TextView gamePoint, @NonNull ImageView gamePointImg,
      @NonNull TextView gameTime, @NonNull ImageView gameTimeImg,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView rankingOrderText,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.cancelFollow = cancelFollow;
    this.follow = follow;
    this.gameAd = gameAd;
    this.gameAdImg = gameAdImg;
    this.gamePoint = gamePoint;
    this.gamePointImg = gamePointImg;
    this.gameTime = gameTime;
    this.gameTimeImg = gameTimeImg;
    this.parentLayout = parentLayout;
    this.rankingOrderText = rankingOrderText;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams; use the three-argument form when the future parent is known.
   */
  @NonNull
  public static ItemRecMatrixRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here and a separate addView, a non-null parent still supplies matching
    // LayoutParams for the root, and bind runs the same way whether or not the view is attached;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rec_matrix_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixRankBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up; a failed lookup breaks out of the block with id still set to
    // that view, so the exception below names that exact view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest one in this sequence is reported.
      id = R.id.cancelFollow;
      ZoomButton cancelFollow = rootView.findViewById(id);
      if (cancelFollow == null) {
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

      // No lookup is needed because the root is this view; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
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

      // Reached only when all eleven findViewById lookups returned non-null views.
      return new ItemRecMatrixRankBinding((ConstraintLayout) rootView, cancelFollow, follow, gameAd,
          gameAdImg, gamePoint, gamePointImg, gameTime, gameTimeImg, parentLayout, rankingOrderText,
          userHeadImg, userName);
    }
    // getResourceName gives the package:type/name form of the failing id, so a missing userName
    // view produces a message ending in id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
