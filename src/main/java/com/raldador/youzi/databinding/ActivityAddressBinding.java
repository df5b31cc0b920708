/*
 * Binds the views of the activity_address layout into one object with typed final fields, so
 * callers reach each view without looking it up. Creation runs from inflate to bind to the private
 * constructor: inflate builds the view tree, bind finds each required child by ID, and the
 * constructor stores them. If any of the fourteen looked-up views is absent, bind throws instead
 * of returning a partial binding. As a result, every public field is non-null once an instance
 * exists, and instances hold no other state.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgImg1;

  @NonNull
  public final ImageView bgImg2;

  @NonNull
  public final ImageView bgImg3;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final EditText detailAddressEdit;

  @NonNull
  public final TextView detailAddressText;

  @NonNull
  public final EditText phoneNumEdit;

  @NonNull
  public final TextView phoneNumText;

  /**
   * Typed as the app's own ZoomButton, so the layout element with this ID must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ZoomButton sureBtn;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final TextView userNameText;

  /**
   * Private, so bind is the only way to get an instance, which guarantees every argument has
   * already passed its null check.
   */
  private ActivityAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView bgImg1, @NonNull ImageView bgImg2, @NonNull ImageView bgImg3,
      @NonNull ImageView btBack, @NonNull EditText detailAddressEdit,
      @NonNull TextView detailAddressText, @NonNull EditText phoneNumEdit,
      @NonNull TextView phoneNumText, @NonNull ZoomButton sureBtn, @NonNull TextView tvMore,
      @NonNull TextView tvTitle, @NonNull EditText userNameEdit, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bgImg1 = bgImg1;
    this.bgImg2 = bgImg2;
    this.bgImg3 = bgImg3;
    this.btBack = btBack;
    this.detailAddressEdit = detailAddressEdit;
    this.detailAddressText = detailAddressText;
    this.phoneNumEdit = phoneNumEdit;
    this.phoneNumText = phoneNumText;
    this.sureBtn = sureBtn;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.userNameEdit = userNameEdit;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given; this is the view to hand to
    // setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and
    // attachToParent false keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: the parent only supplies layout
    // params. Attaching happens below via addView, so inflate returns this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, so callers that
    // attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; only
    // passing every check reaches the return.
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the ID that came back
      // null. For example, if bgImg2 is missing, id equals R.id.bgImg2 at the throw.
      id = R.id.bgImg;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bgImg1;
      ImageView bgImg1 = rootView.findViewById(id);
      if (bgImg1 == null) {
        break missingId;
      }

      id = R.id.bgImg2;
      ImageView bgImg2 = rootView.findViewById(id);
      if (bgImg2 == null) {
        break missingId;
      }

      id = R.id.bgImg3;
      ImageView bgImg3 = rootView.findViewById(id);
      if (bgImg3 == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.detailAddressEdit;
      EditText detailAddressEdit = rootView.findViewById(id);
      if (detailAddressEdit == null) {
        break missingId;
      }

      id = R.id.detailAddressText;
      TextView detailAddressText = rootView.findViewById(id);
      if (detailAddressText == null) {
        break missingId;
      }

      id = R.id.phoneNumEdit;
      EditText phoneNumEdit = rootView.findViewById(id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      id = R.id.phoneNumText;
      TextView phoneNumText = rootView.findViewById(id);
      if (phoneNumText == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      ZoomButton sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userNameEdit;
      EditText userNameEdit = rootView.findViewById(id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type fails with
      // a ClassCastException even when all children are found.
      return new ActivityAddressBinding((ConstraintLayout) rootView, bgImg, bgImg1, bgImg2, bgImg3,
          btBack, detailAddressEdit, detailAddressText, phoneNumEdit, phoneNumText, sureBtn, tvMore,
          tvTitle, userNameEdit, userNameText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
