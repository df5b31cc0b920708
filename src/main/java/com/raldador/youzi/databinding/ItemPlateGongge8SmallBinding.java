/*
 * Holds typed references for an item layout with a RoundImageView, an ImageView, the appName text
 * view and a ZoomButton. The inflate overloads pass the inflated root to bind, which checks the
 * four ids in order and throws naming the first absent one. Otherwise bind builds the instance.
 * The root has to be a LinearLayout and is also exposed as contentLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemPlateGongge8SmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  /**
   * Filled in bind from the root view, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemPlateGongge8SmallBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGongge8SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGongge8SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root instead of the parent; the parent, when non-null,
    // still drives creation of the root's layout params.
    View root = inflater.inflate(R.layout.item_plate_gongge_8_small, parent, false);
    // Calls addView on parent, so parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGongge8SmallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appIcon;
      RoundImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appLabel;
      ImageView appLabel = rootView.findViewById(id);
      if (appLabel == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appPlayButton;
      ZoomButton appPlayButton = rootView.findViewById(id);
      if (appPlayButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is any type other than LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ItemPlateGongge8SmallBinding((LinearLayout) rootView, appIcon, appLabel, appName,
          appPlayButton, contentLayout);
    }
    // After a break, id is the first id not found. With appLabel and appPlayButton both missing,
    // appLabel is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
