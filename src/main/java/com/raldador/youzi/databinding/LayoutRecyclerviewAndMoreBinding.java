/*
 * Binds a layout that holds a refreshable list together with a bottom load-more row (a container,
 * a progress bar and a text) and an empty-state text. inflate leads to bind. bind resolves the
 * children by id, takes one field directly from the root, and throws with the first missing id's
 * resource name if a lookup fails. The instance keeps the same root ConstraintLayout in both
 * rootView and relative.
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

public final class LayoutRecyclerviewAndMoreBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout relative;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LayoutRecyclerviewAndMoreBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutRecyclerviewAndMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewAndMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent only supplies layout parameters. The addView
    // call below does any attaching, and it fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recyclerview_and_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewAndMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Five lookups come before relative and one after it. Whichever fails first leaves its id in
    // id, and the lookups after it are skipped.
    missingId: {
      id = R.id.noInteraction;
      TextView noInteraction = rootView.findViewById(id);
      if (noInteraction == null) {
        break missingId;
      }

      id = R.id.postBottomLayout;
      LinearLayout postBottomLayout = rootView.findViewById(id);
      if (postBottomLayout == null) {
        break missingId;
      }

      id = R.id.postBottomProgressBar;
      ProgressBar postBottomProgressBar = rootView.findViewById(id);
      if (postBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.postBottomTvLoadMore;
      TextView postBottomTvLoadMore = rootView.findViewById(id);
      if (postBottomTvLoadMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // relative is the root itself, not a child lookup, so it cannot fail and does not change id.
      // If this cast throws ClassCastException, the cast in the constructor call would have failed
      // for the same reason.
      ConstraintLayout relative = (ConstraintLayout) rootView;

      // This lookup runs after relative is set. If swipeRefreshLayout is the only view missing,
      // all five earlier lookups succeed and the exception names swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView and relative receive the same object here, so either field reaches the root.
      return new LayoutRecyclerviewAndMoreBinding((ConstraintLayout) rootView, noInteraction,
          postBottomLayout, postBottomProgressBar, postBottomTvLoadMore, recyclerView, relative,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
