/*
 * Keeps references to the ConstraintLayout root of layout_plate_post and to the six views looked
 * up under it by ID. inflate builds the tree from the layout and passes its root to bind. bind
 * finds each view and hands them to the private constructor. Any absent ID ends in an exception
 * rather than a binding with null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutPlatePostBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noInteraction;

  @NonNull
  public final LinearLayout postBottomLayout;

  @NonNull
  public final ProgressBar postBottomProgressBar;

  @NonNull
  public final TextView postBottomTvLoadMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind assigns the root here without any lookup.
   */
  @NonNull
  public final ConstraintLayout relative;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LayoutPlatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noInteraction, @NonNull LinearLayout postBottomLayout,
      @NonNull ProgressBar postBottomProgressBar, @NonNull TextView postBottomTvLoadMore,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout relative,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noInteraction = noInteraction;
    this.postBottomLayout = postBottomLayout;
    this.postBottomProgressBar = postBottomProgressBar;
    this.postBottomTvLoadMore = postBottomTvLoadMore;
    this.recyclerView = recyclerView;
    this.relative = relative;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes to the root. Attaching happens below, so bind
    // always works on the layout root.
    View root = inflater.inflate(R.layout.layout_plate_post, parent, false);
    // With attachToParent true, a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order and reports only the first absent one; findViewById searches
   * rootView and its descendants.
   */
  @NonNull
  public static LayoutPlatePostBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the view that was not found.
    int id;
    // Every null check breaks out of this block; only a full set of views reaches the return
    // inside it.
    missingId: {
      id = R.id.noInteraction;
      TextView noInteraction = (TextView) rootView.findViewById(id);
      if (noInteraction == null) {
        break missingId;
      }

      id = R.id.postBottomLayout;
      LinearLayout postBottomLayout = (LinearLayout) rootView.findViewById(id);
      if (postBottomLayout == null) {
        break missingId;
      }

      id = R.id.postBottomProgressBar;
      ProgressBar postBottomProgressBar = (ProgressBar) rootView.findViewById(id);
      if (postBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.postBottomTvLoadMore;
      TextView postBottomTvLoadMore = (TextView) rootView.findViewById(id);
      if (postBottomTvLoadMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout relative = (ConstraintLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new LayoutPlatePostBinding((ConstraintLayout) rootView, noInteraction, postBottomLayout,
          postBottomProgressBar, postBottomTvLoadMore, recyclerView, relative, swipeRefreshLayout);
    }
    // Example: if only swipeRefreshLayout is absent, the five earlier lookups pass, id is
    // R.id.swipeRefreshLayout at the break, and the message ends with id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
