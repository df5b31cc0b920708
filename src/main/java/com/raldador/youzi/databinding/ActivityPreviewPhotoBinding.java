/*
 * Gives typed access to the four required views of the activity_preview_photo layout, whose root
 * must be a ConstraintLayout. Inflating always goes through bind. bind checks each view by ID in
 * declaration order and throws a NullPointerException naming the first one that is absent, so a
 * returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raldador.zgyjlxs.R;

public final class ActivityPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityTitleLayout;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPreviewPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTitleLayout, @NonNull ImageView btBack,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.btBack = btBack;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // applied against any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent only supplies layout params;
    // parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_photo, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // A missing view breaks out of this labelled block with id still holding its ID, which skips
    // the constructor call.
    missingId: {
      id = R.id.activityTitleLayout;
      ConstraintLayout activityTitleLayout = rootView.findViewById(id);
      if (activityTitleLayout == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all four children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityPreviewPhotoBinding((ConstraintLayout) rootView, activityTitleLayout,
          btBack, tvTitle, viewPager);
    }
    // The ID is reported by its full resource name in package:id/entry form rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
