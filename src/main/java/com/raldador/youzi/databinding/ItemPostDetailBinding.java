/*
 * Holds direct references to the twenty child views of the post detail item layout, so callers
 * read fields instead of repeating lookups. An instance comes from inflate, which builds the view
 * tree and hands its root to bind, or from bind alone for a tree inflated elsewhere. bind resolves
 * every id against the root and only then calls the private constructor. A layout lacking any of
 * those ids fails at once with an exception rather than giving a partly filled binding.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.yc.video.player.VideoPlayer;

/**
 * Every public field is final and marked non-null, and the only way to get an instance is through
 * bind, which has already checked each of them.
 */
public final class ItemPostDetailBinding implements ViewBinding {
  /**
   * Root of the item tree, kept private and reached only through getRoot; it is typed
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allComment;

  /**
   * A ConstraintLayout helper that positions other views rather than showing content, yet it is
   * looked up like any other child, so the layout must give it this id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ZoomButton followBtn;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final ImageView officialImg;

  @NonNull
  public final TextView officialTitle;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView replyImg;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final TextView time;

  @NonNull
  public final Barrier timeHeadBarrier;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Private, so instances come only from bind after every argument has been null-checked.
   */
  private ItemPostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allComment,
      @NonNull Barrier barrier, @NonNull View dividerLine, @NonNull ZoomButton followBtn,
      @NonNull TextView gameInfo, @NonNull RoundImageView headImg, @NonNull ImageView likeImg,
      @NonNull TextView likeNum, @NonNull ImageView moreImg, @NonNull ImageView officialImg,
      @NonNull TextView officialTitle, @NonNull TextView postContent,
      @NonNull RecyclerView recyclerView, @NonNull ImageView replyImg, @NonNull TextView replyNum,
      @NonNull TextView time, @NonNull Barrier timeHeadBarrier, @NonNull ImageView topImg,
      @NonNull TextView userName, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.allComment = allComment;
    this.barrier = barrier;
    this.dividerLine = dividerLine;
    this.followBtn = followBtn;
    this.gameInfo = gameInfo;
    this.headImg = headImg;
    this.likeImg = likeImg;
    this.likeNum = likeNum;
    this.moreImg = moreImg;
    this.officialImg = officialImg;
    this.officialTitle = officialTitle;
    this.postContent = postContent;
    this.recyclerView = recyclerView;
    this.replyImg = replyImg;
    this.replyNum = replyNum;
    this.time = time;
    this.timeHeadBarrier = timeHeadBarrier;
    this.topImg = topImg;
    this.userName = userName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout width and height attributes get no parent
   * LayoutParams and the view is never attached.
   */
  @NonNull
  public static ItemPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false. The parent only turns the root's layout
    // attributes into LayoutParams of the parent's type, and attaching is done below so that bind
    // receives the item root and not the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.item_post_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one missing. Example: if a
   * layout lacked both likeImg and time, the exception would name likeImg, which is checked
   * seventh, not time, which is checked sixteenth.
   */
  @NonNull
  public static ItemPostDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set again before every lookup so that, on any break, it holds the id that failed.
      id = R.id.allComment;
      TextView allComment = rootView.findViewById(id);
      if (allComment == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.followBtn;
      ZoomButton followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.gameInfo;
      TextView gameInfo = rootView.findViewById(id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.likeImg;
      ImageView likeImg = rootView.findViewById(id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.likeNum;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.moreImg;
      ImageView moreImg = rootView.findViewById(id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.officialImg;
      ImageView officialImg = rootView.findViewById(id);
      if (officialImg == null) {
        break missingId;
      }

      id = R.id.officialTitle;
      TextView officialTitle = rootView.findViewById(id);
      if (officialTitle == null) {
        break missingId;
      }

      id = R.id.postContent;
      TextView postContent = rootView.findViewById(id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyImg;
      ImageView replyImg = rootView.findViewById(id);
      if (replyImg == null) {
        break missingId;
      }

      id = R.id.replyNum;
      TextView replyNum = rootView.findViewById(id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeHeadBarrier;
      Barrier timeHeadBarrier = rootView.findViewById(id);
      if (timeHeadBarrier == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemPostDetailBinding((ConstraintLayout) rootView, allComment, barrier,
          dividerLine, followBtn, gameInfo, headImg, likeImg, likeNum, moreImg, officialImg,
          officialTitle, postContent, recyclerView, replyImg, replyNum, time, timeHeadBarrier,
          topImg, userName, videoPlayer);
    }
    // Runs only on failure and turns the numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
