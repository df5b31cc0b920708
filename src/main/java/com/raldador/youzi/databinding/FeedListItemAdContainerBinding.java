/*
 * Binds a layout with a FrameLayout root and one required FrameLayout child, feedContainer, which
 * callers can fill with other views; inflate builds the tree and bind checks for that child.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class FeedListItemAdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout feedContainer;

  private FeedListItemAdContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout feedContainer) {
    this.rootView = rootView;
    this.feedContainer = feedContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListItemAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListItemAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_list_item_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListItemAdContainerBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labelled block; a null result throws right away, with the
    // id turned into its resource name.
    int id = R.id.feed_container;
    FrameLayout feedContainer = rootView.findViewById(id);
    if (feedContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to FrameLayout runs after the child check, so a wrong root type throws
    // ClassCastException only when feedContainer exists.
    return new FeedListItemAdContainerBinding((FrameLayout) rootView, feedContainer);
  }
}
