/*
 * Binds the progress bar and the VideoPlayer of the activity_video layout to fields, and checks
 * that both are present before returning an instance. inflate builds the tree and delegates to
 * bind. bind can also wrap a tree built elsewhere, and it throws NullPointerException naming the
 * first id that is absent.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;
import com.yc.video.player.VideoPlayer;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarVideoLoad;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarVideoLoad, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.progressBarVideoLoad = progressBarVideoLoad;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always receives the inflated root itself. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is progressBarVideoLoad, then videoPlayer. If both are missing, the message
    // names progressBarVideoLoad, because the first break ends the search.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVideoBinding((ConstraintLayout) rootView, progressBarVideoLoad,
          videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
