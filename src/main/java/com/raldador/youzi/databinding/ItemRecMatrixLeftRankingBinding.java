/*
 * Binds the item_rec_matrix_left_ranking layout to typed references for its icon, label, name,
 * play button, rank intro and rank number, plus two layouts. inflate creates the tree and
 * delegates to bind, which resolves eight child IDs one by one. The first lookup that returns null
 * ends the block and raises a NullPointerException with that ID's resource name. As in the ranking
 * ad binding, the root is exposed as parent, and parentLayout is a separate child found by ID.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemRecMatrixLeftRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appRankIntro;

  @NonNull
  public final TextView appRankNum;

  @NonNull
  public final FrameLayout foregroundLayout;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout parentLayout;

  private ItemRecMatrixLeftRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appRankIntro,
      @NonNull TextView appRankNum, @NonNull FrameLayout foregroundLayout,
      @NonNull ConstraintLayout parent, @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appRankIntro = appRankIntro;
    this.appRankNum = appRankNum;
    this.foregroundLayout = foregroundLayout;
    this.parent = parent;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixLeftRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no layout parameters until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixLeftRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs.
    // The manual addView covers the attached case and throws if parent is null.
    View root = inflater.inflate(R.layout.item_rec_matrix_left_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixLeftRankingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // left at the ID that failed. Only reaching the end of the block returns a binding.
    missingId: {
      id = R.id.appIcon;
      RoundImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appLabel;
      ImageView appLabel = rootView.findViewById(id);
      if (appLabel == null) {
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

      id = R.id.appRankIntro;
      TextView appRankIntro = rootView.findViewById(id);
      if (appRankIntro == null) {
        break missingId;
      }

      id = R.id.appRankNum;
      TextView appRankNum = rootView.findViewById(id);
      if (appRankNum == null) {
        break missingId;
      }

      id = R.id.foregroundLayout;
      FrameLayout foregroundLayout = rootView.findViewById(id);
      if (foregroundLayout == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type,
      // so swapped arguments would still compile.
      return new ItemRecMatrixLeftRankingBinding((ConstraintLayout) rootView, appIcon, appLabel,
          appName, appPlayButton, appRankIntro, appRankNum, foregroundLayout, parent, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
