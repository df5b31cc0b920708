/*
 * Wraps item_plate_vertical_video_list_ad_flow, whose ConstraintLayout root has one required
 * child, a CardView. bind performs the single lookup and either returns the binding or throws
 * naming the missing id. Both inflate overloads end there.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemPlateVerticalVideoListAdFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once constructed, because bind throws instead of building the binding when the lookup
   * fails.
   */
  @NonNull
  public final CardView adContainer;

  private ItemPlateVerticalVideoListAdFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateVerticalVideoListAdFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateVerticalVideoListAdFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; attachment happens below so bind receives the
    // item root.
    View root = inflater.inflate(R.layout.item_plate_vertical_video_list_ad_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateVerticalVideoListAdFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      CardView adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemPlateVerticalVideoListAdFlowBinding((ConstraintLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only one lookup, id here is always R.id.adContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
