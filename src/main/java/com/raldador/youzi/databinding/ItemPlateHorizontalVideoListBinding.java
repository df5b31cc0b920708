/*
 * Gives typed access to an item layout whose root is a CardView. It holds a RoundImageView, the
 * appName and appPlayNum text views, a ZoomButton, a constraint Barrier, a plain View, a
 * ProgressBar and a VideoPlayer widget. Both inflate overloads hand the root to bind, which
 * resolves all eight ids in order and throws with the resource name of the first missing one. Only
 * when every id resolves does bind build the instance. The fields are final references, and the
 * binding adds no behaviour beyond that lookup.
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
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.yc.video.player.VideoPlayer;

public final class ItemPlateHorizontalVideoListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  /**
   * Barrier is a View subclass, so bind finds it by id like the other widgets.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed only as View, so callers get just View methods on it without a cast.
   */
  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final VideoPlayer videoPlayer;

  private ItemPlateHorizontalVideoListBinding(@NonNull CardView rootView,
      @NonNull RoundImageView appIcon, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum, @NonNull Barrier barrier,
      @NonNull View bottomLayoutBg, @NonNull ProgressBar progressBarVideoLoad,
      @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.barrier = barrier;
    this.bottomLayoutBg = bottomLayoutBg;
    this.progressBarVideoLoad = progressBarVideoLoad;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateHorizontalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateHorizontalVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the card root rather than the parent, which bind needs; a non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_plate_horizontal_video_list, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateHorizontalVideoListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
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

      id = R.id.bottomLayoutBg;
      View bottomLayoutBg = rootView.findViewById(id);
      if (bottomLayoutBg == null) {
        break missingId;
      }

      id = R.id.progressBarVideoLoad;
      ProgressBar progressBarVideoLoad = rootView.findViewById(id);
      if (progressBarVideoLoad == null) {
        break missingId;
      }

      // Checked last, so a missing videoPlayer is reported only when all seven earlier ids were
      // found.
      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemPlateHorizontalVideoListBinding((CardView) rootView, appIcon, appName,
          appPlayButton, appPlayNum, barrier, bottomLayoutBg, progressBarVideoLoad, videoPlayer);
    }
    // id names the first failed lookup; if both barrier and videoPlayer are missing, barrier is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
