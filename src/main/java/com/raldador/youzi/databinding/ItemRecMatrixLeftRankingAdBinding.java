/*
 * Binds the item_rec_matrix_left_ranking_ad layout to typed references for an icon, a name, a play
 * button, a rank number, intro text and two layouts. inflate builds the tree and passes its root
 * to bind. bind resolves each required child ID in turn and calls the private constructor only
 * after all are found. Unlike the gongge bindings in this package, the root is exposed as parent,
 * while parentLayout is a separate child looked up by its own ID.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemRecMatrixLeftRankingAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final TextView adName;

  @NonNull
  public final ZoomButton adPlayButton;

  @NonNull
  public final TextView adRankNum;

  @NonNull
  public final FrameLayout foregroundLayout;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout parentLayout;

  private ItemRecMatrixLeftRankingAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView adIcon, @NonNull TextView adName, @NonNull ZoomButton adPlayButton,
      @NonNull TextView adRankNum, @NonNull FrameLayout foregroundLayout, @NonNull TextView intro,
      @NonNull ConstraintLayout parent, @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.adName = adName;
    this.adPlayButton = adPlayButton;
    this.adRankNum = adRankNum;
    this.foregroundLayout = foregroundLayout;
    this.intro = intro;
    this.parent = parent;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixLeftRankingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixLeftRankingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is attached afterwards only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rec_matrix_left_ranking_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixLeftRankingAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adIcon;
      RoundImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adName;
      TextView adName = rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.adPlayButton;
      ZoomButton adPlayButton = rootView.findViewById(id);
      if (adPlayButton == null) {
        break missingId;
      }

      id = R.id.adRankNum;
      TextView adRankNum = rootView.findViewById(id);
      if (adRankNum == null) {
        break missingId;
      }

      id = R.id.foregroundLayout;
      FrameLayout foregroundLayout = rootView.findViewById(id);
      if (foregroundLayout == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout as parent before the last lookup. A root of another
      // type therefore fails with ClassCastException before parentLayout is checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // parentLayout is found by ID rather than taken from the root. findViewById also checks the
      // view it is called on, so if the root itself carried this ID, both fields would hold the
      // same view.
      id = R.id.parentLayout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      return new ItemRecMatrixLeftRankingAdBinding((ConstraintLayout) rootView, adIcon, adName,
          adPlayButton, adRankNum, foregroundLayout, intro, parent, parentLayout);
    }
    // id still holds the last ID looked up, so the message names the first missing view. For
    // example, it names the intro ID when every earlier view was found but intro was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
