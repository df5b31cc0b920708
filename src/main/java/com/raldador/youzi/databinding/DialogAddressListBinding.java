/*
 * Holds typed references to the views of the dialog_address_list layout: a RecyclerView, an
 * ImageView, a TextView, a ZoomButton and a second TextView, all under a ConstraintLayout root.
 * Callers either inflate the layout here or pass an already inflated root to bind. bind looks the
 * five views up in a fixed order and builds the binding only when all are present. Otherwise it
 * throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ZoomButton sure;

  @NonNull
  public final TextView title;

  private DialogAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressRecycler, @NonNull ImageView bgImg, @NonNull TextView edit,
      @NonNull ZoomButton sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressRecycler = addressRecycler;
    this.bgImg = bgImg;
    this.edit = edit;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root from the parent's layout
    // params. If attachToParent is true with a null parent, the addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. With
      // both bgImg and sure absent, id is R.id.bgImg at the break, so bgImg is the one named.
      id = R.id.addressRecycler;
      RecyclerView addressRecycler = rootView.findViewById(id);
      if (addressRecycler == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.sure;
      ZoomButton sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // title is looked up with com.beizi.ad.R's id, not the app's own R.
      id = com.beizi.ad.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogAddressListBinding((ConstraintLayout) rootView, addressRecycler, bgImg, edit,
          sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
