/*
 * Binds the layout_lucky_rank layout, a ConstraintLayout holding an included layout bound through
 * LayoutMyLuckyRankBinding, a ranking RecyclerView, and an image, a text and a Group that share
 * the noRank prefix. Both inflate methods end in bind, which resolves the views in field order and
 * stops at the first missing one.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutLuckyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind makes the view with id infoLayout the root of this nested binding.
   * LayoutMyLuckyRankBinding stores that root as its own infoLayout field and casts it, so the
   * view must be a ConstraintLayout.
   */
  @NonNull
  public final LayoutMyLuckyRankBinding infoLayout;

  /**
   * A ConstraintLayout helper that refers to other views by id, which lets one visibility change
   * apply to all of them; which views it covers is set in the layout, not here.
   */
  @NonNull
  public final Group noRankGroup;

  @NonNull
  public final ImageView noRankImg;

  @NonNull
  public final TextView noRankText;

  @NonNull
  public final RecyclerView rankRecyclerView;

  private LayoutLuckyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMyLuckyRankBinding infoLayout, @NonNull Group noRankGroup,
      @NonNull ImageView noRankImg, @NonNull TextView noRankText,
      @NonNull RecyclerView rankRecyclerView) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.noRankGroup = noRankGroup;
    this.noRankImg = noRankImg;
    this.noRankText = noRankText;
    this.rankRecyclerView = rankRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lucky_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyRankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.infoLayout;
      View infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }
      LayoutMyLuckyRankBinding binding_infoLayout = LayoutMyLuckyRankBinding.bind(infoLayout);

      id = R.id.noRankGroup;
      Group noRankGroup = (Group) rootView.findViewById(id);
      if (noRankGroup == null) {
        break missingId;
      }

      id = R.id.noRankImg;
      ImageView noRankImg = (ImageView) rootView.findViewById(id);
      if (noRankImg == null) {
        break missingId;
      }

      id = R.id.noRankText;
      TextView noRankText = (TextView) rootView.findViewById(id);
      if (noRankText == null) {
        break missingId;
      }

      id = R.id.rankRecyclerView;
      RecyclerView rankRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another type passes
      // every lookup and then throws ClassCastException here.
      return new LayoutLuckyRankBinding((ConstraintLayout) rootView, binding_infoLayout, noRankGroup,
          noRankImg, noRankText, rankRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
