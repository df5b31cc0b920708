/*
 * Holds direct references to the views of the item_recent_vertical_list layout: an icon inside a
 * FrameLayout, a label image, a name, a play-time text and a ZoomButton. Instances come from
 * inflate, which hands the inflated root to bind, or from bind on an existing root. bind checks
 * each required child in turn and throws on the first missing one. The root must be a
 * RelativeLayout, and it doubles as itemContentLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemRecentVerticalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final FrameLayout appIconLayout;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  /**
   * This is the root view itself, not a child, so it always equals the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemContentLayout;

  @NonNull
  public final TextView playTime;

  private ItemRecentVerticalListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull FrameLayout appIconLayout,
      @NonNull ImageView appLabel, @NonNull TextView appName, @NonNull ZoomButton appPlayButton,
      @NonNull RelativeLayout itemContentLayout, @NonNull TextView playTime) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appIconLayout = appIconLayout;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.itemContentLayout = itemContentLayout;
    this.playTime = playTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not applied, because no parent
    // exists to generate LayoutParams from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams even though attaching is done separately by addView;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentVerticalListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being resolved, so breaking out of the block leaves the
    // failing id ready for the error message.
    missingId: {
      id = R.id.appIcon;
      RoundImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appIconLayout;
      FrameLayout appIconLayout = rootView.findViewById(id);
      if (appIconLayout == null) {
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

      // This is taken from the root by a cast rather than a lookup, so it cannot fail the
      // missing-view check; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout itemContentLayout = (RelativeLayout) rootView;

      id = R.id.playTime;
      TextView playTime = rootView.findViewById(id);
      if (playTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded, and both the rootView field and
      // itemContentLayout receive the root.
      return new ItemRecentVerticalListBinding((RelativeLayout) rootView, appIcon, appIconLayout,
          appLabel, appName, appPlayButton, itemContentLayout, playTime);
    }
    // The message names the first id in lookup order that was not found, for example id/playTime
    // if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
