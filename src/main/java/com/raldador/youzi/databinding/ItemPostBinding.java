/*
 * Holds typed references to every view of a post item built from the item_post layout: author row,
 * text, like and reply counters, an image list, a video player and ConstraintLayout helpers.
 * inflate creates the tree detached and passes its root to bind. bind looks up nineteen children
 * in a fixed order and stops at the first one not found, reporting it by resource name. The object
 * is built only after all lookups succeed, so callers can use any field without null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.yc.video.player.VideoPlayer;

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constrainLayoutPost;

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
  public final Group videoImgGroup;

  @NonNull
  public final VideoPlayer videoPlayer;

  private ItemPostBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout constrainLayoutPost, @NonNull ZoomButton followBtn,
      @NonNull TextView gameInfo, @NonNull RoundImageView headImg, @NonNull ImageView likeImg,
      @NonNull TextView likeNum, @NonNull ImageView moreImg, @NonNull ImageView officialImg,
      @NonNull TextView officialTitle, @NonNull TextView postContent,
      @NonNull RecyclerView recyclerView, @NonNull ImageView replyImg, @NonNull TextView replyNum,
      @NonNull TextView time, @NonNull Barrier timeHeadBarrier, @NonNull ImageView topImg,
      @NonNull TextView userName, @NonNull Group videoImgGroup, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constrainLayoutPost = constrainLayoutPost;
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
    this.videoImgGroup = videoImgGroup;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so the container that later
    // adds the view decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the call returns the post's own root; asking the inflater to
    // attach would return the parent and break bind. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was missing.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // No lookup: the root itself is this layout, so the cast can't yield null but throws
      // ClassCastException for a root that isn't a ConstraintLayout.
      ConstraintLayout constrainLayoutPost = (ConstraintLayout) rootView;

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

      // This id constant is read from a different R class than the others; the lookup still only
      // succeeds if a view under rootView carries that id.
      id = com.beizi.ad.R.id.time;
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

      id = R.id.videoImgGroup;
      Group videoImgGroup = rootView.findViewById(id);
      if (videoImgGroup == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // Typed lookup: a view with this id that isn't a VideoPlayer causes a ClassCastException at
      // the assignment, not the missing-view error.
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as constrainLayoutPost, so getRoot() and
      // constrainLayoutPost refer to the same view.
      return new ItemPostBinding((ConstraintLayout) rootView, barrier, constrainLayoutPost,
          followBtn, gameInfo, headImg, likeImg, likeNum, moreImg, officialImg, officialTitle,
          postContent, recyclerView, replyImg, replyNum, time, timeHeadBarrier, topImg, userName,
          videoImgGroup, videoPlayer);
    }
    // Example: if barrier through replyNum are found but time is not, id holds the time id at the
    // break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
