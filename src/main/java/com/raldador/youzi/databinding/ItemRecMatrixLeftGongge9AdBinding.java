/*
 * Binds the item_rec_matrix_left_gongge9_ad layout, whose root is a ConstraintLayout, to typed
 * references for a RoundImageView, a TextView and two FrameLayouts. Callers either use inflate,
 * which builds the tree and then delegates to bind, or call bind on a view they already have. Both
 * paths reach the private constructor only if every required ID is found under the root.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemRecMatrixLeftGongge9AdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final TextView adName;

  @NonNull
  public final FrameLayout foregroundLayout;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  private ItemRecMatrixLeftGongge9AdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView adIcon, @NonNull TextView adName,
      @NonNull FrameLayout foregroundLayout, @NonNull FrameLayout framelayout,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.adName = adName;
    this.foregroundLayout = foregroundLayout;
    this.framelayout = framelayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixLeftGongge9AdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge9AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout parameters sized for that
    // parent. If attachToParent is true, the root is added by hand, which fails when parent is
    // null.
    View root = inflater.inflate(R.layout.item_rec_matrix_left_gongge9_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecMatrixLeftGongge9AdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adIcon;
      RoundImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adName;
      TextView adName = rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.foregroundLayout;
      FrameLayout foregroundLayout = rootView.findViewById(id);
      if (foregroundLayout == null) {
        break missingId;
      }

      // framelayout and foregroundLayout are separate IDs and both must resolve. When several
      // views are missing, the lookup order decides which one the error reports.
      id = R.id.framelayout;
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a ConstraintLayout
      // therefore fails here with ClassCastException instead of the missing-ID exception.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new ItemRecMatrixLeftGongge9AdBinding((ConstraintLayout) rootView, adIcon, adName,
          foregroundLayout, framelayout, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
