/*
 * Holds typed references to an item layout's RoundImageView and appName text view. Both inflate
 * overloads hand their root to bind, which looks up the two ids and throws with the name of the
 * first one missing. Otherwise bind builds the instance, reusing the LinearLayout root as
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

public final class ItemPlateGongge6SmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Not located by id: this is the root view itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemPlateGongge6SmallBinding(@NonNull LinearLayout rootView,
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
  public static ItemPlateGongge6SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGongge6SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root instead of the parent, which bind requires; the parent,
    // if non-null, only informs the root's layout params.
    View root = inflater.inflate(R.layout.item_plate_gongge_6_small, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGongge6SmallBinding bind(@NonNull View rootView) {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ItemPlateGongge6SmallBinding((LinearLayout) rootView, appIcon, appName,
          contentLayout);
    }
    // id holds the first lookup that returned null; appIcon wins over appName when both are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
