/*
 * Connects R.layout.activity_fans_list to typed references for a RecyclerView, a TextView and an
 * included title layout. The included layout is not held as a raw view: bind finds its root and
 * wraps it in a LayoutTitleOfActivityBinding. inflate builds the tree and calls bind, which either
 * returns a binding with every field set or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included title layout, not a View, so its child views are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  @NonNull
  public final RecyclerView fansRecycler;

  @NonNull
  public final TextView noRecord;

  private ActivityFansListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout,
      @NonNull RecyclerView fansRecycler, @NonNull TextView noRecord) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.fansRecycler = fansRecycler;
    this.noRecord = noRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching is done separately, so the returned
    // binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansListBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.activityTitleLayout;
      // Looked up as a plain View because only its root is needed to build the nested binding.
      View activityTitleLayout = rootView.findViewById(id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs before fansRecycler and noRecord are looked up, so any failure it
      // raises comes ahead of theirs.
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.fansRecycler;
      RecyclerView fansRecycler = rootView.findViewById(id);
      if (fansRecycler == null) {
        break missingId;
      }

      id = R.id.noRecord;
      TextView noRecord = rootView.findViewById(id);
      if (noRecord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // returns.
      return new ActivityFansListBinding((LinearLayout) rootView, binding_activityTitleLayout,
          fansRecycler, noRecord);
    }
    // This line runs only after a break, where id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
