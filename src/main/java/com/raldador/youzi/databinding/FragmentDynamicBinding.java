/*
 * Gives typed access to the views of the fragment_dynamic layout: a RecyclerView inside a
 * SwipeRefreshLayout, an empty-state group with two texts, and a bottom load-more row with a
 * progress bar and a label. inflate creates the tree detached, optionally adds it to a parent,
 * then calls bind. bind looks up all eight children in field order and throws on the first one it
 * cannot find. The constructor is private and only bind calls it, after every lookup has returned
 * non-null, so callers can use each field without null checks.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final LinearLayout postBottomLayout;

  @NonNull
  public final ProgressBar postBottomProgressBar;

  @NonNull
  public final TextView postBottomTvLoadMore;

  @NonNull
  public final RecyclerView recyclerViewDynamic;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNull;

  @NonNull
  public final TextView textPlayGame;

  private FragmentDynamicBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llNull,
      @NonNull LinearLayout postBottomLayout, @NonNull ProgressBar postBottomProgressBar,
      @NonNull TextView postBottomTvLoadMore, @NonNull RecyclerView recyclerViewDynamic,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textNull,
      @NonNull TextView textPlayGame) {
    this.rootView = rootView;
    this.llNull = llNull;
    this.postBottomLayout = postBottomLayout;
    this.postBottomProgressBar = postBottomProgressBar;
    this.postBottomTvLoadMore = postBottomTvLoadMore;
    this.recyclerViewDynamic = recyclerViewDynamic;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNull = textNull;
    this.textPlayGame = textPlayGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes have no container to resolve
    // against until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that attaching happens below, in one place; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order matters only for the error: if postBottomProgressBar is absent, llNull and
    // postBottomLayout have been found, id equals R.id.postBottomProgressBar, and the remaining
    // five lookups never run.
    missingId: {
      id = R.id.ll_null;
      // findViewById searches rootView and its descendants. A view that has this id but a
      // different class makes the cast throw ClassCastException rather than being reported as
      // missing.
      LinearLayout llNull = (LinearLayout) rootView.findViewById(id);
      if (llNull == null) {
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

      id = R.id.recycler_view_dynamic;
      RecyclerView recyclerViewDynamic = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewDynamic == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // SwipeRefreshLayout is a child found by id, not the root; the root is checked only by the
      // FrameLayout cast below.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_null;
      TextView textNull = (TextView) rootView.findViewById(id);
      if (textNull == null) {
        break missingId;
      }

      id = R.id.text_play_game;
      TextView textPlayGame = (TextView) rootView.findViewById(id);
      if (textPlayGame == null) {
        break missingId;
      }

      // The layout's top view must be a FrameLayout, or this cast throws after all eight lookups
      // have succeeded.
      return new FragmentDynamicBinding((FrameLayout) rootView, llNull, postBottomLayout,
          postBottomProgressBar, postBottomTvLoadMore, recyclerViewDynamic, swipeRefreshLayout,
          textNull, textPlayGame);
    }
    // Reached only by a break. The message carries the resource name of the single id that failed,
    // not a list of every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
