/*
 * Gives typed access to an item layout's two ImageViews, its appName and appPlayNum text views,
 * and a ZoomButton. Both inflate overloads call bind, which resolves the five ids in a fixed order
 * under the root and throws naming the first id not found. Otherwise bind creates the instance
 * through the private constructor. Unlike the other bindings in this package, it exposes no
 * contentLayout field, so the LinearLayout root is reached only through getRoot.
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

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemPlateGongge4BigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appHot;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  private ItemPlateGongge4BigBinding(@NonNull LinearLayout rootView, @NonNull ImageView appHot,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull ZoomButton appPlayButton,
      @NonNull TextView appPlayNum) {
    this.rootView = rootView;
    this.appHot = appHot;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGongge4BigBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no container layout params are generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGongge4BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root rather than the parent, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_plate_gongge4_big, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGongge4BigBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appHot;
      ImageView appHot = rootView.findViewById(id);
      if (appHot == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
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

      id = R.id.appPlayNum;
      TextView appPlayNum = rootView.findViewById(id);
      if (appPlayNum == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      return new ItemPlateGongge4BigBinding((LinearLayout) rootView, appHot, appIcon, appName,
          appPlayButton, appPlayNum);
    }
    // id here is the one whose lookup returned null. If appIcon and appPlayNum are both missing,
    // appIcon is named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
