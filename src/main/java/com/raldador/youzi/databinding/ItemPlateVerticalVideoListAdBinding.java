/*
 * Exposes the six required views of item_plate_vertical_video_list_ad as public final fields,
 * including a VideoPlayer, a ProgressBar and a plain View. inflate always routes through bind,
 * which verifies each id under the LinearLayout root in order and throws for the first absent one.
 * As a result, a returned binding never holds a null view.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;
import com.yc.video.player.VideoPlayer;

public final class ItemPlateVerticalVideoListAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adSubTitle;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView adVideoThum;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final VideoPlayer videoPlayer;

  private ItemPlateVerticalVideoListAdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adSubTitle, @NonNull TextView adTitle, @NonNull ImageView adVideoThum,
      @NonNull View bottomLayoutBg, @NonNull ProgressBar progressBarVideoLoad,
      @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.adSubTitle = adSubTitle;
    this.adTitle = adTitle;
    this.adVideoThum = adVideoThum;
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
  public static ItemPlateVerticalVideoListAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalVideoListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the item root; when a parent is given,
    // it still provides layout params.
    View root = inflater.inflate(R.layout.item_plate_vertical_video_list_ad, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateVerticalVideoListAdBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds exactly the id that returned
    // null.
    int id;
    missingId: {
      id = R.id.adSubTitle;
      TextView adSubTitle = rootView.findViewById(id);
      if (adSubTitle == null) {
        break missingId;
      }
      id = R.id.adTitle;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }
      id = R.id.adVideoThum;
      ImageView adVideoThum = rootView.findViewById(id);
      if (adVideoThum == null) {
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
      // findViewById is generic here, so the result is cast to VideoPlayer. A view with this id
      // but another type fails with ClassCastException rather than the missing-view error.
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }
      return new ItemPlateVerticalVideoListAdBinding((LinearLayout) rootView, adSubTitle, adTitle,
          adVideoThum, bottomLayoutBg, progressBarVideoLoad, videoPlayer);
    }
    // Resolves the id to its resource name for the message; the thrown type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
