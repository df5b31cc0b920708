/*
 * Holds the icon, label image and name text of a horizontal app item whose root is a LinearLayout.
 * inflate creates the tree and calls bind, which resolves the three views in order and builds the
 * holder. A missing view ends in an exception naming it, and getRoot returns the LinearLayout
 * itself.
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
import com.raldador.zgyjlxs.R;

public final class ItemRecMatrixBackHorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  private ItemRecMatrixBackHorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixBackHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixBackHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams of the parent's
    // type without adding it. addView below attaches it only when asked, and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.item_rec_matrix_back_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks appIcon, then appLabel, then appName, and the first one found null is the id reported.
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemRecMatrixBackHorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      return new ItemRecMatrixBackHorBinding((LinearLayout) rootView, appIcon, appLabel, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
