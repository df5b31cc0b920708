/*
 * Holds typed references to the ten required child views of the activity_record_result layout and
 * to its ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to
 * bind. bind resolves each child by ID in declaration order and constructs the binding only if
 * none is missing; the first absent view ends the search and is named in a NullPointerException.
 * progressBarGroup is a ConstraintLayout Group through which the views it references can be shown
 * or hidden together, while ivPreviewFg and progressBg are typed only as View.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ActivityRecordResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final ZoomButton btToUpload;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View ivPreviewFg;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group progressBarGroup;

  /**
   * Typed as plain View, like ivPreviewFg.
   */
  @NonNull
  public final View progressBg;

  @NonNull
  public final ImageView recordResultImage;

  @NonNull
  public final TextView recordResultText;

  @NonNull
  public final TextView recordTip;

  /**
   * Private, so every instance is built by bind after all ten lookups have returned non-null.
   */
  private ActivityRecordResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btBack,
      @NonNull ImageView btPlay, @NonNull ZoomButton btToUpload, @NonNull View ivPreviewFg,
      @NonNull ProgressBar progressBar, @NonNull Group progressBarGroup, @NonNull View progressBg,
      @NonNull ImageView recordResultImage, @NonNull TextView recordResultText,
      @NonNull TextView recordTip) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btPlay = btPlay;
    this.btToUpload = btToUpload;
    this.ivPreviewFg = ivPreviewFg;
    this.progressBar = progressBar;
    this.progressBarGroup = progressBarGroup;
    this.progressBg = progressBg;
    this.recordResultImage = recordResultImage;
    this.recordResultText = recordResultText;
    this.recordTip = recordTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // ViewGroup and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and it may be
    // null unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // Each step writes id before searching, so after a break id holds the ID of the first view
    // missing in this order; for example, if both progressBar and recordTip are absent,
    // progressBar is reported.
    missingId: {
      id = R.id.btBack;
      TextView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btPlay;
      ImageView btPlay = rootView.findViewById(id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.btToUpload;
      ZoomButton btToUpload = rootView.findViewById(id);
      if (btToUpload == null) {
        break missingId;
      }

      id = R.id.ivPreviewFg;
      View ivPreviewFg = rootView.findViewById(id);
      if (ivPreviewFg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarGroup;
      Group progressBarGroup = rootView.findViewById(id);
      if (progressBarGroup == null) {
        break missingId;
      }

      id = R.id.progressBg;
      View progressBg = rootView.findViewById(id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.recordResultImage;
      ImageView recordResultImage = rootView.findViewById(id);
      if (recordResultImage == null) {
        break missingId;
      }

      id = R.id.recordResultText;
      TextView recordResultText = rootView.findViewById(id);
      if (recordResultText == null) {
        break missingId;
      }

      id = R.id.recordTip;
      TextView recordTip = rootView.findViewById(id);
      if (recordTip == null) {
        break missingId;
      }

      // The unchecked cast runs only after all ten children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityRecordResultBinding((ConstraintLayout) rootView, btBack, btPlay,
          btToUpload, ivPreviewFg, progressBar, progressBarGroup, progressBg, recordResultImage,
          recordResultText, recordTip);
    }
    // getResourceName converts the integer id to its package:id/entry name, so the message
    // identifies the view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
