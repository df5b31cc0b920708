/*
 * Binds item_plate_vertical_video_list to typed fields for eight required views under a
 * LinearLayout root, among them a VideoPlayer, a ZoomButton, a ProgressBar and a ConstraintLayout
 * Barrier. Each inflate overload creates the root and delegates to bind. bind looks the ids up in
 * order from appIcon through videoPlayer and throws on the first missing one. Instances are only
 * made by bind, so every field is set once and is non-null.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.yc.video.player.VideoPlayer;

public final class ItemPlateVerticalVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  /**
   * A Barrier is still a View, so it is found by id like the others.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Declared as View, so this lookup accepts any view type carrying the id.
   */
  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final VideoPlayer videoPlayer;

  private ItemPlateVerticalVideoListBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateVerticalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attachment below is conditional, and the
    // value handed to bind is the item root either way.
    View root = inflater.inflate(R.layout.item_plate_vertical_video_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateVerticalVideoListBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eight lookups; after a break it names the view that returned
    // null.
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
      // For example, if appIcon through appPlayNum are found but barrier is not, the break leaves
      // id as R.id.barrier and the message names it.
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
      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }
      // A root other than LinearLayout fails this cast with ClassCastException.
      return new ItemPlateVerticalVideoListBinding((LinearLayout) rootView, appIcon, appName,
          appPlayButton, appPlayNum, barrier, bottomLayoutBg, progressBarVideoLoad, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
