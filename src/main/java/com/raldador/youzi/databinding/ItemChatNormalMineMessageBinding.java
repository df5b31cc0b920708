/*
 * Binds the views of the item_chat_normal_mine_message layout to typed fields, so callers need no
 * repeated findViewById calls. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up eleven child views by id in a fixed order and builds the immutable binding only
 * when all of them are found. At the first missing child, lookup stops and a NullPointerException
 * naming that id is thrown. The resulting object only holds references; it adds no state of its
 * own and does not change the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemChatNormalMineMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot; bind fills it by casting the view it
   * was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgAnimation;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final View gameBg;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group gameGroup;

  @NonNull
  public final ImageView gameImg;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemChatNormalMineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgAnimation, @NonNull TextView chatContent, @NonNull View gameBg,
      @NonNull Group gameGroup, @NonNull ImageView gameImg, @NonNull TextView gameInfo,
      @NonNull RecyclerView recyclerView, @NonNull TextView replyContent, @NonNull TextView time,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bgAnimation = bgAnimation;
    this.chatContent = chatContent;
    this.gameBg = gameBg;
    this.gameGroup = gameGroup;
    this.gameImg = gameImg;
    this.gameInfo = gameInfo;
    this.recyclerView = recyclerView;
    this.replyContent = replyContent;
    this.time = time;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNormalMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only as a source of layout params, and the root is added to it only when
   * attachToParent is true; with attachToParent true, a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ItemChatNormalMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.item_chat_normal_mine_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order; the first null result breaks out of the
   * labeled block while id still holds that lookup's id.
   */
  @NonNull
  public static ItemChatNormalMineMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below only when a
    // view was missing.
    missingId: {
      id = R.id.bgAnimation;
      View bgAnimation = rootView.findViewById(id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.chatContent;
      TextView chatContent = (TextView) rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.gameBg;
      View gameBg = rootView.findViewById(id);
      if (gameBg == null) {
        break missingId;
      }

      id = R.id.gameGroup;
      Group gameGroup = (Group) rootView.findViewById(id);
      if (gameGroup == null) {
        break missingId;
      }

      id = R.id.gameImg;
      ImageView gameImg = (ImageView) rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.gameInfo;
      TextView gameInfo = (TextView) rootView.findViewById(id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyContent;
      TextView replyContent = (TextView) rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      // This id constant comes from another package's R class rather than this app's R; the lookup
      // still needs a view with that id inside this layout.
      id = com.beizi.ad.R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = (RoundImageView) rootView.findViewById(id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemChatNormalMineMessageBinding((ConstraintLayout) rootView, bgAnimation,
          chatContent, gameBg, gameGroup, gameImg, gameInfo, recyclerView, replyContent, time,
          userHeadImg, userName);
    }
    // getResourceName turns the int id into its package:type/name form; for example, a missing
    // userName gives a message ending in id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
