/*
 * Connects R.layout.activity_ex_history to typed references for its four child views: a back
 * ImageView, a RecyclerView and two TextViews. inflate builds the tree and passes its root to
 * bind. bind checks each id in order and either constructs the binding with all four fields
 * non-null or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityExHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBackExHistory;

  /**
   * bind only finds this RecyclerView and sets nothing on it, so any adapter the list needs is
   * supplied by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView exRecordRecycleView;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final TextView tvTitle;

  private ActivityExHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btBackExHistory, @NonNull RecyclerView exRecordRecycleView,
      @NonNull TextView noRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBackExHistory = btBackExHistory;
    this.exRecordRecycleView = exRecordRecycleView;
    this.noRecord = noRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching happens separately so the binding
    // always wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_ex_history, parent, false);
    // If this flag is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExHistoryBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and a break leaves id holding the first id that was missing.
      id = R.id.btBackExHistory;
      ImageView btBackExHistory = rootView.findViewById(id);
      if (btBackExHistory == null) {
        break missingId;
      }

      id = R.id.exRecordRecycleView;
      RecyclerView exRecordRecycleView = rootView.findViewById(id);
      if (exRecordRecycleView == null) {
        break missingId;
      }

      id = R.id.noRecord;
      TextView noRecord = rootView.findViewById(id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityExHistoryBinding((ConstraintLayout) rootView, btBackExHistory,
          exRecordRecycleView, noRecord, tvTitle);
    }
    // This line runs only after a break, and turns the failed id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
