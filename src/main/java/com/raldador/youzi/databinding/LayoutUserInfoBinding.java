/*
 * Binds the layout_user_info tree: a ConstraintLayout root plus seventeen children, namely two
 * ZoomButtons, three RecyclerViews, nine TextViews, one RoundImageView and two plain Views.
 * inflate creates the tree and passes it to bind, which looks up each child in constructor order
 * and stops at the first one that is absent. Only when all seventeen are found does the private
 * constructor store them. Callers then reach every child through public final fields that cannot
 * be reassigned, and reach the root through getRoot.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton btCancelFocus;

  @NonNull
  public final ZoomButton btFocus;

  @NonNull
  public final RecyclerView closeRecycler;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView closeTitle;

  @NonNull
  public final TextView fansNumText;

  @NonNull
  public final TextView fansTag;

  @NonNull
  public final TextView followNumText;

  @NonNull
  public final TextView followTag;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final TextView myCloseText;

  @NonNull
  public final RecyclerView playerGamesRecycler;

  @NonNull
  public final RoundImageView playerHeadImg;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final View userInfoBg;

  @NonNull
  public final RecyclerView userMessageRecycler;

  @NonNull
  public final View view;

  /**
   * Argument order here must match the call in bind exactly. Nine parameters share the TextView
   * type, so swapping two of them would still compile but would wire the wrong views.
   */
  private LayoutUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton btCancelFocus, @NonNull ZoomButton btFocus,
      @NonNull RecyclerView closeRecycler, @NonNull TextView closeText,
      @NonNull TextView closeTitle, @NonNull TextView fansNumText, @NonNull TextView fansTag,
      @NonNull TextView followNumText, @NonNull TextView followTag, @NonNull TextView gameTitle,
      @NonNull TextView myCloseText, @NonNull RecyclerView playerGamesRecycler,
      @NonNull RoundImageView playerHeadImg, @NonNull TextView playerName, @NonNull View userInfoBg,
      @NonNull RecyclerView userMessageRecycler, @NonNull View view) {
    this.rootView = rootView;
    this.btCancelFocus = btCancelFocus;
    this.btFocus = btFocus;
    this.closeRecycler = closeRecycler;
    this.closeText = closeText;
    this.closeTitle = closeTitle;
    this.fansNumText = fansNumText;
    this.fansTag = fansTag;
    this.followNumText = followNumText;
    this.followTag = followTag;
    this.gameTitle = gameTitle;
    this.myCloseText = myCloseText;
    this.playerGamesRecycler = playerGamesRecycler;
    this.playerHeadImg = playerHeadImg;
    this.playerName = playerName;
    this.userInfoBg = userInfoBg;
    this.userMessageRecycler = userMessageRecycler;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so the new tree is neither attached nor given
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so bind receives the inflated
    // ConstraintLayout, not parent. parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btCancelFocus;
      // Lookups run in field order and the first failure ends the search, so if both btFocus and
      // playerName are absent, only btFocus is reported.
      ZoomButton btCancelFocus = rootView.findViewById(id);
      if (btCancelFocus == null) {
        break missingId;
      }

      id = R.id.btFocus;
      ZoomButton btFocus = rootView.findViewById(id);
      if (btFocus == null) {
        break missingId;
      }

      id = R.id.closeRecycler;
      RecyclerView closeRecycler = rootView.findViewById(id);
      if (closeRecycler == null) {
        break missingId;
      }

      id = R.id.closeText;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.closeTitle;
      TextView closeTitle = rootView.findViewById(id);
      if (closeTitle == null) {
        break missingId;
      }

      id = R.id.fansNumText;
      TextView fansNumText = rootView.findViewById(id);
      if (fansNumText == null) {
        break missingId;
      }

      id = R.id.fansTag;
      TextView fansTag = rootView.findViewById(id);
      if (fansTag == null) {
        break missingId;
      }

      id = R.id.followNumText;
      TextView followNumText = rootView.findViewById(id);
      if (followNumText == null) {
        break missingId;
      }

      id = R.id.followTag;
      TextView followTag = rootView.findViewById(id);
      if (followTag == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = rootView.findViewById(id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.myCloseText;
      TextView myCloseText = rootView.findViewById(id);
      if (myCloseText == null) {
        break missingId;
      }

      id = R.id.playerGamesRecycler;
      RecyclerView playerGamesRecycler = rootView.findViewById(id);
      if (playerGamesRecycler == null) {
        break missingId;
      }

      id = R.id.playerHeadImg;
      // The generic findViewById casts to RoundImageView on assignment, so a plain ImageView with
      // this id throws ClassCastException rather than reaching the missing-view message.
      RoundImageView playerHeadImg = rootView.findViewById(id);
      if (playerHeadImg == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = rootView.findViewById(id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.userInfoBg;
      // userInfoBg and view are typed as plain View, so any widget class carrying these ids is
      // accepted.
      View userInfoBg = rootView.findViewById(id);
      if (userInfoBg == null) {
        break missingId;
      }

      id = R.id.userMessageRecycler;
      RecyclerView userMessageRecycler = rootView.findViewById(id);
      if (userMessageRecycler == null) {
        break missingId;
      }

      id = R.id.view;
      // findViewById also checks rootView itself, so this id would match the root if the root
      // carried it.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs
      // only after all seventeen lookups have succeeded.
      return new LayoutUserInfoBinding((ConstraintLayout) rootView, btCancelFocus, btFocus,
          closeRecycler, closeText, closeTitle, fansNumText, fansTag, followNumText, followTag,
          gameTitle, myCloseText, playerGamesRecycler, playerHeadImg, playerName, userInfoBg,
          userMessageRecycler, view);
    }
    // getResourceName turns the int id back into its package:type/name form; for example, the
    // message ends in id/userMessageRecycler when that RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
