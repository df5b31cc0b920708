/*
 * Binds the item_rec_matrix_left_gongge4 layout to typed references for two image views, two text
 * views, a ZoomButton and a nested frame. inflate builds the view tree and passes its root to
 * bind. bind checks the six child IDs in a fixed order and stops at the first one not found, so a
 * binding exists only when all six are present. The root is cast to FrameLayout and stored twice:
 * as rootView for getRoot() and as parentLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemRecMatrixLeftGongge4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  @NonNull
  public final FrameLayout foregroundLayout;

  @NonNull
  public final FrameLayout parentLayout;

  private ItemRecMatrixLeftGongge4Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName,
      @NonNull ZoomButton appPlayButton, @NonNull TextView appPlayNum,
      @NonNull FrameLayout foregroundLayout, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
    this.foregroundLayout = foregroundLayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixLeftGongge4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, because
    // LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the layout's own root rather than the
    // parent. The optional addView afterwards gives the same result as attaching, but it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rec_matrix_left_gongge4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge4Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id set to the missing view's ID,
    // which skips the later lookups and the constructor.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = rootView.findViewById(id);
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

      id = R.id.appPlayNum;
      TextView appPlayNum = rootView.findViewById(id);
      if (appPlayNum == null) {
        break missingId;
      }

      id = R.id.foregroundLayout;
      FrameLayout foregroundLayout = rootView.findViewById(id);
      if (foregroundLayout == null) {
        break missingId;
      }

      FrameLayout parentLayout = (FrameLayout) rootView;

      return new ItemRecMatrixLeftGongge4Binding((FrameLayout) rootView, appIcon, appLabel, appName,
          appPlayButton, appPlayNum, foregroundLayout, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
