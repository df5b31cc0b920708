/*
 * Wraps the item_sign layout in typed references to its four ID-bearing children and its
 * ConstraintLayout root. inflate builds the tree and bind resolves each child by ID. bind stops at
 * the first one it cannot find and throws a NullPointerException naming it. Otherwise bind passes
 * all of them to the private constructor.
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

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView normalPrize;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final TextView prizeCount;

  @NonNull
  public final TextView prizeDay;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView normalPrize,
      @NonNull TextView notifyText, @NonNull TextView prizeCount, @NonNull TextView prizeDay) {
    this.rootView = rootView;
    this.normalPrize = normalPrize;
    this.notifyText = notifyText;
    this.prizeCount = prizeCount;
    this.prizeDay = prizeDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    // When true, parent must be non-null; inflation itself never attaches, so adding here is the
    // only attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order and stop at the first miss. For example, if both prizeCount
    // and prizeDay are absent, only prizeCount is reported.
    missingId: {
      id = R.id.normalPrize;
      ImageView normalPrize = rootView.findViewById(id);
      if (normalPrize == null) {
        break missingId;
      }

      id = R.id.notifyText;
      TextView notifyText = rootView.findViewById(id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.prizeCount;
      TextView prizeCount = rootView.findViewById(id);
      if (prizeCount == null) {
        break missingId;
      }

      id = R.id.prizeDay;
      TextView prizeDay = rootView.findViewById(id);
      if (prizeDay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemSignBinding((ConstraintLayout) rootView, normalPrize, notifyText, prizeCount,
          prizeDay);
    }
    // Maps the last tried ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
