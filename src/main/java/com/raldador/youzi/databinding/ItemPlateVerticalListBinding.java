/*
 * Binds item_plate_vertical_list, whose RelativeLayout root holds eight required child views: text
 * fields, an icon with its FrameLayout, a label image and a ZoomButton. bind checks the ids one
 * after another in the listed order and stops at the first missing one. The two inflate overloads
 * only create the root and hand it to bind. The root is exposed twice, through getRoot and through
 * itemContentLayout, and both refer to one object.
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

public final class ItemPlateVerticalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appClass;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final FrameLayout appIconLayout;

  @NonNull
  public final TextView appIntro;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  /**
   * Same object as the root returned by getRoot, not a separate child, so changes through either
   * reference affect the same view.
   */
  @NonNull
  public final RelativeLayout itemContentLayout;

  private ItemPlateVerticalListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appClass, @NonNull RoundImageView appIcon,
      @NonNull FrameLayout appIconLayout, @NonNull TextView appIntro, @NonNull ImageView appLabel,
      @NonNull TextView appName, @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum,
      @NonNull RelativeLayout itemContentLayout) {
    this.rootView = rootView;
    this.appClass = appClass;
    this.appIcon = appIcon;
    this.appIconLayout = appIconLayout;
    this.appIntro = appIntro;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.itemContentLayout = itemContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is detached and lacks parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so inflate returns the item root that bind needs rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_plate_vertical_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, as addView is invoked on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateVerticalListBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; it is read only after a break, where it identifies the view that
    // was not found.
    int id;
    missingId: {
      // Checks stop at the first failure, so if appClass and appName were both absent only
      // appClass would be reported.
      id = R.id.appClass;
      TextView appClass = rootView.findViewById(id);
      if (appClass == null) {
        break missingId;
      }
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
      id = R.id.appIntro;
      TextView appIntro = rootView.findViewById(id);
      if (appIntro == null) {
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
      id = R.id.appPlayNum;
      TextView appPlayNum = rootView.findViewById(id);
      if (appPlayNum == null) {
        break missingId;
      }
      // The root layout itself is the item content layout.
      RelativeLayout itemContentLayout = (RelativeLayout) rootView;
      // The root must be a RelativeLayout; both casts fail with ClassCastException for any other
      // root type.
      return new ItemPlateVerticalListBinding((RelativeLayout) rootView, appClass, appIcon,
          appIconLayout, appIntro, appLabel, appName, appPlayButton, appPlayNum,
          itemContentLayout);
    }
    // The message carries the resource name of the missing id, such as the entry for appPlayNum
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
