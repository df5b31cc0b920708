/*
 * Gives typed access to an item layout's RoundImageView and appName text view. Both inflate
 * overloads lead to bind, which finds the two ids under the root and throws naming the first one
 * missing. Otherwise bind builds the instance. The root must be a LinearLayout and also serves as
 * contentLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemPlateGongge14SmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Same object as the root; bind takes it from the root view, not from an id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemPlateGongge14SmallBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull TextView appName,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGongge14SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGongge14SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the item root, not the parent, comes back for bind; a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_plate_gongge_14_small, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGongge14SmallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appIcon;
      RoundImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ItemPlateGongge14SmallBinding((LinearLayout) rootView, appIcon, appName,
          contentLayout);
    }
    // id is the first lookup that returned null; appIcon is named over appName when both are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
