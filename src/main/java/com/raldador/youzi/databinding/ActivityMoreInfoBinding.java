/*
 * Binds the activity_more_info layout, rooted in a LinearLayout, to a nested title binding and a
 * LinearLayout container. bind finds the title container, wraps it with
 * LayoutTitleOfActivityBinding.bind, then looks up moreInfoLinearLayout; a missing view stops
 * binding with a NullPointerException naming its id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  /**
   * Typed as LinearLayout, so the view under this id must be a LinearLayout or assigning the
   * lookup result fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout moreInfoLinearLayout;

  private ActivityMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout,
      @NonNull LinearLayout moreInfoLinearLayout) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.moreInfoLinearLayout = moreInfoLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Order matters: the title container is checked and wrapped before moreInfoLinearLayout, so
    // with both missing the error names activityTitleLayout.
    missingId: {
      id = R.id.activityTitleLayout;
      View activityTitleLayout = rootView.findViewById(id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.moreInfoLinearLayout;
      LinearLayout moreInfoLinearLayout = rootView.findViewById(id);
      if (moreInfoLinearLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed and fails if the layout's
      // root is of another type.
      return new ActivityMoreInfoBinding((LinearLayout) rootView, binding_activityTitleLayout,
          moreInfoLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
