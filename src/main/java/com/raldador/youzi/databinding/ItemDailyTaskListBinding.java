/*
 * Binds the item_daily_task_list layout: a ConstraintLayout root holding a btFinish image, a
 * taskRecyclerView list and a taskTitle text. inflate creates the tree, and bind looks up the
 * three children in that order. The binding is built only when all three exist; otherwise a
 * NullPointerException naming the missing id is thrown.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemDailyTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btFinish;

  /**
   * The list view itself; its adapter and layout manager are not set here and must be supplied by
   * whatever uses the binding.
   */
  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView taskTitle;

  private ItemDailyTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btFinish,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.taskRecyclerView = taskRecyclerView;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is this layout's root, which bind expects;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_daily_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; for example, with taskRecyclerView absent, btFinish
    // is found, id becomes R.id.taskRecyclerView and the message names it.
    missingId: {
      id = R.id.btFinish;
      ImageView btFinish = (ImageView) rootView.findViewById(id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      RecyclerView taskRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = (TextView) rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      return new ItemDailyTaskListBinding((ConstraintLayout) rootView, btFinish, taskRecyclerView,
          taskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
