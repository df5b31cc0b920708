/*
 * Binds item_mybagpack_details, whose ConstraintLayout root holds background, foreground and
 * picture images plus name, term and state texts. bind looks up six children by id in a fixed
 * order. The parentLayout field reuses the root rather than a looked-up view. A holder is returned
 * only when every lookup succeeds; otherwise an exception names the first missing id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemMybagpackDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awardBackground;

  @NonNull
  public final ImageView awardForeground;

  @NonNull
  public final TextView awardName;

  @NonNull
  public final ImageView awardPic;

  @NonNull
  public final TextView awardTerm;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView state;

  private ItemMybagpackDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awardBackground, @NonNull ImageView awardForeground,
      @NonNull TextView awardName, @NonNull ImageView awardPic, @NonNull TextView awardTerm,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView state) {
    this.rootView = rootView;
    this.awardBackground = awardBackground;
    this.awardForeground = awardForeground;
    this.awardName = awardName;
    this.awardPic = awardPic;
    this.awardTerm = awardTerm;
    this.parentLayout = parentLayout;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMybagpackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMybagpackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root layout params from the
    // parent. The optional addView then attaches it, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.item_mybagpack_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybagpackDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing id.
    missingId: {
      id = R.id.award_background;
      ImageView awardBackground = rootView.findViewById(id);
      if (awardBackground == null) {
        break missingId;
      }

      id = R.id.award_foreground;
      ImageView awardForeground = rootView.findViewById(id);
      if (awardForeground == null) {
        break missingId;
      }

      id = R.id.award_name;
      TextView awardName = rootView.findViewById(id);
      if (awardName == null) {
        break missingId;
      }

      id = R.id.award_pic;
      ImageView awardPic = rootView.findViewById(id);
      if (awardPic == null) {
        break missingId;
      }

      id = R.id.award_term;
      TextView awardTerm = rootView.findViewById(id);
      if (awardTerm == null) {
        break missingId;
      }

      // This view is taken from the root, so it sits between award_term and state without a
      // lookup. A missing state still reports state, because id is reassigned before that search.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      return new ItemMybagpackDetailsBinding((ConstraintLayout) rootView, awardBackground,
          awardForeground, awardName, awardPic, awardTerm, parentLayout, state);
    }
    // For example, a layout that lacks state but has the other five ids reaches this point with id
    // equal to R.id.state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
