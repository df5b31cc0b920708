/*
 * Binds the item_ex_good_order layout to typed fields: an image, a title, a value, a CardView, a
 * state label and a time label. Inflation goes through inflate, which hands the root to bind. bind
 * finds each of the six views by ID under that root and, only when all exist, passes them with the
 * root into the private constructor. The binding holds fixed references and is rebuilt by calling
 * bind again on another root. A missing view stops construction with a NullPointerException
 * carrying the resource name of the first ID not found.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemExGoodOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exGoodImg;

  @NonNull
  public final TextView exGoodTitle;

  @NonNull
  public final TextView exGoodValue;

  @NonNull
  public final CardView exOrderItemBg;

  @NonNull
  public final TextView exOrderState;

  @NonNull
  public final TextView exOrderTime;

  private ItemExGoodOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exGoodImg,
      @NonNull TextView exGoodTitle, @NonNull TextView exGoodValue, @NonNull CardView exOrderItemBg,
      @NonNull TextView exOrderState, @NonNull TextView exOrderTime) {
    this.rootView = rootView;
    this.exGoodImg = exGoodImg;
    this.exGoodTitle = exGoodTitle;
    this.exGoodValue = exGoodValue;
    this.exOrderItemBg = exOrderItemBg;
    this.exOrderState = exOrderState;
    this.exOrderTime = exOrderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExGoodOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExGoodOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its layout params fit that container, yet attaching
    // is left to the addView below, run only when attachToParent is true and then requiring a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ex_good_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExGoodOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a break jumps out it still holds the ID that
    // came back null; for example, if exGoodImg, exGoodTitle and exGoodValue are found but
    // exOrderItemBg is not, the exception names exOrderItemBg and the last two lookups never run.
    missingId: {
      id = R.id.exGoodImg;
      ImageView exGoodImg = rootView.findViewById(id);
      if (exGoodImg == null) {
        break missingId;
      }

      id = R.id.exGoodTitle;
      TextView exGoodTitle = rootView.findViewById(id);
      if (exGoodTitle == null) {
        break missingId;
      }

      id = R.id.exGoodValue;
      TextView exGoodValue = rootView.findViewById(id);
      if (exGoodValue == null) {
        break missingId;
      }

      id = R.id.exOrderItemBg;
      CardView exOrderItemBg = rootView.findViewById(id);
      if (exOrderItemBg == null) {
        break missingId;
      }

      id = R.id.exOrderState;
      TextView exOrderState = rootView.findViewById(id);
      if (exOrderState == null) {
        break missingId;
      }

      id = R.id.exOrderTime;
      TextView exOrderTime = rootView.findViewById(id);
      if (exOrderTime == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to ConstraintLayout, so a layout with another
      // root type fails here with a ClassCastException.
      return new ItemExGoodOrderBinding((ConstraintLayout) rootView, exGoodImg, exGoodTitle,
          exGoodValue, exOrderItemBg, exOrderState, exOrderTime);
    }
    // getResourceName gives the full package:type/entry form of the ID for the message, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
