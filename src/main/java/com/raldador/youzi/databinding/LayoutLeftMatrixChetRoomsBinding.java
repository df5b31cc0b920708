/*
 * Wraps the layout_left_matrix_chet_rooms layout, a ConstraintLayout whose only bound child is a
 * RecyclerView. Both inflate methods end in bind, which checks that the list exists and casts the
 * root, so a root of another type fails with ClassCastException rather than the missing-view
 * error.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutLeftMatrixChetRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewChetRooms;

  private LayoutLeftMatrixChetRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewChetRooms) {
    this.rootView = rootView;
    this.recycleViewChetRooms = recycleViewChetRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftMatrixChetRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftMatrixChetRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_left_matrix_chet_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftMatrixChetRoomsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.recycleViewChetRooms;
      RecyclerView recycleViewChetRooms = (RecyclerView) rootView.findViewById(id);
      if (recycleViewChetRooms == null) {
        break missingId;
      }

      return new LayoutLeftMatrixChetRoomsBinding((ConstraintLayout) rootView,
          recycleViewChetRooms);
    }
    // getResourceName turns the int id into its package:type/name form for the message; this line
    // is reached only through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
