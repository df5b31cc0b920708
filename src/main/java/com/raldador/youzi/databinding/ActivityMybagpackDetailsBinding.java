/*
 * Binds the activity_mybagpack_details layout: a RelativeLayout root, a TextView, a RecyclerView,
 * and an included title layout exposed as its own nested LayoutTitleOfActivityBinding. bind checks
 * the three ids in order and throws naming the first one it cannot find. Otherwise it builds the
 * binding with the nested one already made.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityMybagpackDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the included title layout; that layout's views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  @NonNull
  public final TextView noContentTip;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMybagpackDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout, @NonNull TextView noContentTip,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.noContentTip = noContentTip;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybagpackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybagpackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mybagpack_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybagpackDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activityTitleLayout;
      // Only the include's root is checked here. It is typed as a plain View because its contents
      // are handled by the nested binding.
      View activityTitleLayout = rootView.findViewById(id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws propagates from
      // here before noContentTip or recyclerView are checked.
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.noContentTip;
      TextView noContentTip = rootView.findViewById(id);
      if (noContentTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMybagpackDetailsBinding((RelativeLayout) rootView,
          binding_activityTitleLayout, noContentTip, recyclerView);
    }
    // If the include itself is missing, the reported name is that of activityTitleLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
