/*
 * Maps the confirm-address dialog layout, whose root is a ConstraintLayout, to fields for an
 * ImageView, two ZoomButtons and five TextViews. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves the eight children by ID in a fixed order and builds the
 * binding only when every search succeeds; otherwise it throws, naming the first absent view.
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

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ZoomButton cancelBtn;

  @NonNull
  public final ZoomButton confirmBtn;

  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private DialogConfirmAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ZoomButton cancelBtn, @NonNull ZoomButton confirmBtn,
      @NonNull TextView detailAddress, @NonNull TextView notifyText, @NonNull TextView phoneNum,
      @NonNull TextView title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.detailAddress = detailAddress;
    this.notifyText = notifyText;
    this.phoneNum = phoneNum;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives this layout's root. With
    // attachToParent true the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAddressBinding bind(@NonNull View rootView) {
    int id;
    // Every search writes id first, so after a break id is the ID of the view that was not found.
    missingId: {
      id = R.id.bgImg;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ZoomButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      ZoomButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.detailAddress;
      TextView detailAddress = rootView.findViewById(id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.notifyText;
      TextView notifyText = rootView.findViewById(id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      TextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is read from com.beizi.ad.R, so the title is found only if
      // the layout's TextView has that same ID value.
      id = com.beizi.ad.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root type other than ConstraintLayout.
      return new DialogConfirmAddressBinding((ConstraintLayout) rootView, bgImg, cancelBtn,
          confirmBtn, detailAddress, notifyText, phoneNum, title, userName);
    }
    // For example, a layout missing userName passes seven searches and breaks at the eighth, and
    // the message shows the resource name of R.id.userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
