/*
 * Binds the activity_message_list layout, rooted in a LinearLayout, to a RecyclerView field and a
 * nested title binding. bind looks up the RecyclerView first, then finds the title container and
 * wraps it with LayoutTitleOfActivityBinding.bind before building the instance.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageRecyclerView;

  /**
   * The included title section is found under the id titleLayout, unlike activityTitleLayout in
   * the other bindings here, so each layout's id must match the one looked up.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding titleLayout;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageRecyclerView, @NonNull LayoutTitleOfActivityBinding titleLayout) {
    this.rootView = rootView;
    this.messageRecyclerView = messageRecyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // If messageRecyclerView is missing, the title section is never looked up and the error names
    // messageRecyclerView.
    missingId: {
      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = rootView.findViewById(id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only once titleLayout is known to be non-null, so the nested bind always receives an
      // existing view.
      LayoutTitleOfActivityBinding binding_titleLayout = LayoutTitleOfActivityBinding.bind(titleLayout);

      return new ActivityMessageListBinding((LinearLayout) rootView, messageRecyclerView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
