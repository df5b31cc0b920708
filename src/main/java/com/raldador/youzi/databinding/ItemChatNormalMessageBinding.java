/*
 * Collects the views of item_chat_normal_message, among them a RecyclerView and a ConstraintLayout
 * Group, into final typed fields. Callers get an instance from inflate, which inflates and then
 * delegates, or from bind on an existing root. bind checks each id in a fixed order and throws at
 * the first missing one, so a returned binding always has every view.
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

public final class ItemChatNormalMessageBinding implements ViewBinding {
  /**
   * Root of the item, exposed only through getRoot.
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
   * A Group is a ConstraintLayout helper View. Setting its visibility applies to the views it
   * references in the layout, so it can show or hide several children at once.
   */
  @NonNull
  public final Group gameGroup;

  @NonNull
  public final ImageView gameImg;

  @NonNull
  public final TextView gameInfo;

  /**
   * A nested list inside the item; this binding only finds it and sets no adapter or layout
   * manager.
   */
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
   * Private, so bind is the only path that constructs a binding.
   */
  private ItemChatNormalMessageBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChatNormalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNormalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; attachToParent true with a null parent ends
    // in a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_normal_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNormalMessageBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control jumps past the return to the error path, carrying the id of the
    // view that was not found. For instance, a missing gameGroup stops the search before gameImg
    // is tried.
    missingId: {
      id = R.id.bgAnimation;
      View bgAnimation = rootView.findViewById(id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.chatContent;
      TextView chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.gameBg;
      View gameBg = rootView.findViewById(id);
      if (gameBg == null) {
        break missingId;
      }

      id = R.id.gameGroup;
      Group gameGroup = rootView.findViewById(id);
      if (gameGroup == null) {
        break missingId;
      }

      id = R.id.gameImg;
      ImageView gameImg = rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.gameInfo;
      TextView gameInfo = rootView.findViewById(id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyContent;
      TextView replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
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

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException.
      return new ItemChatNormalMessageBinding((ConstraintLayout) rootView, bgAnimation, chatContent,
          gameBg, gameGroup, gameImg, gameInfo, recyclerView, replyContent, time, userHeadImg,
          userName);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
