/*
 * Gives typed access to the views of the item_address layout: four TextViews (delete,
 * detailAddress, phoneNum, userName) and one ImageView, select, under a ConstraintLayout root.
 * inflate builds the tree detached and can add it to a parent before bind runs. bind resolves the
 * five children in field order. It returns a holder only if every child exists; otherwise it
 * throws with the resource name of the first id it could not find.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView userName;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull TextView detailAddress, @NonNull TextView phoneNum, @NonNull ImageView select,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.delete = delete;
    this.detailAddress = detailAddress;
    this.phoneNum = phoneNum;
    this.select = select;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than by the inflater, so bind always receives the
    // inflated root itself; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // A break leaves the failing id in place; for example, if phoneNum is absent, delete and
    // detailAddress were found, id equals R.id.phoneNum, and select and userName are never
    // searched.
    missingId: {
      id = R.id.delete;
      TextView delete = (TextView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.detailAddress;
      TextView detailAddress = (TextView) rootView.findViewById(id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      TextView phoneNum = (TextView) rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.select;
      // select is the only ImageView here. A TextView, or any other non-ImageView, carrying this
      // id would throw ClassCastException at this cast.
      ImageView select = (ImageView) rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Only reached when all five lookups are non-null; the root must be a ConstraintLayout for
      // this cast.
      return new ItemAddressBinding((ConstraintLayout) rootView, delete, detailAddress, phoneNum,
          select, userName);
    }
    // Names the single missing id as a package:type/name resource string in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
