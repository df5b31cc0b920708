/*
 * Gives typed access to the four views of the dialog_get_debris layout: two text views, an image
 * and a background view. inflate creates the tree from the layout and passes it to bind. bind
 * looks up each ID under the root and fails fast with the missing ID's name, so callers never
 * receive a partly filled binding. The root returned by getRoot is the object a caller hands to a
 * dialog or parent.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class DialogGetDebrisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addDebrisNum;

  @NonNull
  public final View getDebrisDialogBg;

  @NonNull
  public final ImageView imgDebris;

  @NonNull
  public final TextView tvGetDebris;

  private DialogGetDebrisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDebrisNum, @NonNull View getDebrisDialogBg,
      @NonNull ImageView imgDebris, @NonNull TextView tvGetDebris) {
    this.rootView = rootView;
    this.addDebrisNum = addDebrisNum;
    this.getDebrisDialogBg = getDebrisDialogBg;
    this.imgDebris = imgDebris;
    this.tvGetDebris = tvGetDebris;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetDebrisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetDebrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the root its
    // parent-derived LayoutParams either way. The only difference attachToParent makes is whether
    // addView runs.
    View root = inflater.inflate(R.layout.dialog_get_debris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetDebrisBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: addDebrisNum, getDebrisDialogBg, imgDebris, tvGetDebris.
    // If several IDs are missing, only the first in this order is reported.
    missingId: {
      id = R.id.addDebrisNum;
      TextView addDebrisNum = rootView.findViewById(id);
      if (addDebrisNum == null) {
        break missingId;
      }

      id = R.id.getDebrisDialogBg;
      View getDebrisDialogBg = rootView.findViewById(id);
      if (getDebrisDialogBg == null) {
        break missingId;
      }

      id = R.id.imgDebris;
      ImageView imgDebris = rootView.findViewById(id);
      if (imgDebris == null) {
        break missingId;
      }

      id = R.id.tvGetDebris;
      TextView tvGetDebris = rootView.findViewById(id);
      if (tvGetDebris == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though every child view was found.
      return new DialogGetDebrisBinding((ConstraintLayout) rootView, addDebrisNum,
          getDebrisDialogBg, imgDebris, tvGetDebris);
    }
    // This is reached only through a break, so id here is always the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
