/*
 * Applies the same pattern to the layout_title_of_plate tree, binding the btMore ImageView and a
 * title TextView under a RelativeLayout root. Each inflate call ends in bind, which fails fast
 * with the resource name of the first child it cannot find.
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

public final class LayoutTitleOfPlateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleOfPlateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleOfPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams for any
    // container, so prefer the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleOfPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_of_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleOfPlateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btMore;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException here rather than through the missingId path.
      ImageView btMore = rootView.findViewById(id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleOfPlateBinding((RelativeLayout) rootView, btMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
