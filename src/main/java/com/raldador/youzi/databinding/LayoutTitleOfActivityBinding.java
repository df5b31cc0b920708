/*
 * Holds typed references to the back ImageView and title TextView of the layout_title_of_activity
 * tree. Both inflate overloads end in bind, which finds each required child before the private
 * constructor runs, so a returned binding never carries a null view.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutTitleOfActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleOfActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleOfActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleOfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then attaching by hand makes the method return the inflated
    // view rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_of_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleOfActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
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

      // Throws ClassCastException instead if rootView is not a RelativeLayout.
      return new LayoutTitleOfActivityBinding((RelativeLayout) rootView, btBack, tvTitle);
    }
    // id still holds the last id tried, so a missing tvTitle yields a message ending in
    // id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
