/*
 * Gives typed access to the views of the item_chat_game_message layout, including a Barrier, a
 * progress bar, a card holding a VideoPlayer, and a ZoomButton. inflate builds the view tree and
 * always finishes in bind. bind searches the tree for each expected id in turn, stops at the first
 * miss, and builds the binding object only once all ids are found. Instances hold nothing beyond
 * the root and the children found at construction, so each binding stays tied to one inflated item
 * view.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.yc.video.player.VideoPlayer;

/**
 * 游戏消息
 */
public final class ItemChatGameMessageBinding implements ViewBinding {
  /**
   * Root of the item; getRoot hands it back so the caller can add it to a list or a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so it is found by id and must
   * exist in the layout like any visible child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bgAnimation;

  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CardView videoCardView;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Only bind calls this, after confirming every reference, which is what allows every field to be
   * marked NonNull.
   */
  private ItemChatGameMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum, @NonNull Barrier barrier,
      @NonNull View bgAnimation, @NonNull View bottomLayoutBg, @NonNull TextView chatContent,
      @NonNull ProgressBar progressBarVideoLoad, @NonNull TextView replyContent,
      @NonNull TextView time, @NonNull RoundImageView userHeadImg, @NonNull TextView userName,
      @NonNull CardView videoCardView, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.barrier = barrier;
    this.bgAnimation = bgAnimation;
    this.bottomLayoutBg = bottomLayoutBg;
    this.chatContent = chatContent;
    this.progressBarVideoLoad = progressBarVideoLoad;
    this.replyContent = replyContent;
    this.time = time;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
    this.videoCardView = videoCardView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGameMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the returned root stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGameMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching happens separately and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_game_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGameMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested checks: any null result breaks straight to the
    // error path, with id left at the failed lookup. Checks run from top to bottom, so if both
    // appIcon and videoPlayer were missing, only appIcon would be reported.
    missingId: {
      id = R.id.appIcon;
      RoundImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appPlayButton;
      ZoomButton appPlayButton = rootView.findViewById(id);
      if (appPlayButton == null) {
        break missingId;
      }

      id = R.id.appPlayNum;
      TextView appPlayNum = rootView.findViewById(id);
      if (appPlayNum == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgAnimation;
      View bgAnimation = rootView.findViewById(id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.bottomLayoutBg;
      View bottomLayoutBg = rootView.findViewById(id);
      if (bottomLayoutBg == null) {
        break missingId;
      }

      id = R.id.chatContent;
      TextView chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.progressBarVideoLoad;
      ProgressBar progressBarVideoLoad = rootView.findViewById(id);
      if (progressBarVideoLoad == null) {
        break missingId;
      }

      id = R.id.replyContent;
      TextView replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      // Unlike most ids here, this one is taken from the com.beizi.ad R class; the lookup still
      // searches only this item's tree.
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

      id = R.id.videoCardView;
      CardView videoCardView = rootView.findViewById(id);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // VideoPlayer is looked up last, so a layout that holds every other view but lacks this one
      // still fails the whole bind.
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several parameters
      // share the type TextView, so a swap would compile but bind the wrong views.
      return new ItemChatGameMessageBinding((ConstraintLayout) rootView, appIcon, appName,
          appPlayButton, appPlayNum, barrier, bgAnimation, bottomLayoutBg, chatContent,
          progressBarVideoLoad, replyContent, time, userHeadImg, userName, videoCardView,
          videoPlayer);
    }
    // getResourceName yields the package-qualified name of the missing id, which is appended to
    // the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
