/*
 * Holds typed references to the views of the activity_post_detail layout, so callers can reach
 * them without doing their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds the ten required children by ID in a fixed order and builds the binding
 * only when all of them are present; otherwise it throws with the name of the first missing ID.
 * The root is kept as rootView and is also exposed as rootLayout, and the titleLayout child is
 * wrapped in its own LayoutTitleOfActivityBinding.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is the same object stored in rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout alphaLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View replyBg;

  @NonNull
  public final LinearLayout replyBottomLayout;

  @NonNull
  public final ProgressBar replyBottomProgressBar;

  @NonNull
  public final TextView replyBottomTvLoadMore;

  @NonNull
  public final EditText replyContent;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() always
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView send;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding over the title view rather than a plain View, so the views inside it are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding titleLayout;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned non-null.
   */
  private ActivityPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alphaLayout, @NonNull RecyclerView recyclerView, @NonNull View replyBg,
      @NonNull LinearLayout replyBottomLayout, @NonNull ProgressBar replyBottomProgressBar,
      @NonNull TextView replyBottomTvLoadMore, @NonNull EditText replyContent,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView send,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LayoutTitleOfActivityBinding titleLayout) {
    this.rootView = rootView;
    this.alphaLayout = alphaLayout;
    this.recyclerView = recyclerView;
    this.replyBg = replyBg;
    this.replyBottomLayout = replyBottomLayout;
    this.replyBottomProgressBar = replyBottomProgressBar;
    this.replyBottomTvLoadMore = replyBottomTvLoadMore;
    this.replyContent = replyContent;
    this.rootLayout = rootLayout;
    this.send = send;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // Each step sets id before searching, so after a break id still names the view that was not
    // found; if several are missing, the one earliest in this order is reported.
    missingId: {
      id = R.id.alphaLayout;
      FrameLayout alphaLayout = rootView.findViewById(id);
      if (alphaLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyBg;
      View replyBg = rootView.findViewById(id);
      if (replyBg == null) {
        break missingId;
      }

      id = R.id.replyBottomLayout;
      LinearLayout replyBottomLayout = rootView.findViewById(id);
      if (replyBottomLayout == null) {
        break missingId;
      }

      id = R.id.replyBottomProgressBar;
      ProgressBar replyBottomProgressBar = rootView.findViewById(id);
      if (replyBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.replyBottomTvLoadMore;
      TextView replyBottomTvLoadMore = rootView.findViewById(id);
      if (replyBottomTvLoadMore == null) {
        break missingId;
      }

      id = R.id.replyContent;
      EditText replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it gets no missing-view check; a root that
      // is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the title view's presence is checked here; the views inside it are resolved by
      // LayoutTitleOfActivityBinding.bind.
      LayoutTitleOfActivityBinding binding_titleLayout = LayoutTitleOfActivityBinding.bind(titleLayout);

      return new ActivityPostDetailBinding((ConstraintLayout) rootView, alphaLayout, recyclerView,
          replyBg, replyBottomLayout, replyBottomProgressBar, replyBottomTvLoadMore, replyContent,
          rootLayout, send, swipeRefreshLayout, binding_titleLayout);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // names the layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
