/*
 * Binds the item_message layout to typed fields under a CardView root: text views for title,
 * content and time, plus two images. Both inflate overloads inflate the layout and call bind. bind
 * finds each child by id in order and builds the binding only if all five are present. The first
 * missing view stops the lookups and is reported by resource name in the thrown exception.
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
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView isNewMessage;

  @NonNull
  public final ImageView messageImg;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind once every view has been found. Each field is final
   * and set once here.
   */
  private ItemMessageBinding(@NonNull CardView rootView, @NonNull TextView contentText,
      @NonNull ImageView isNewMessage, @NonNull ImageView messageImg, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.isNewMessage = isNewMessage;
    this.messageImg = messageImg;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item view itself. With attachToParent true, the
    // root is added to the parent afterwards, which fails if the parent is null.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.isNewMessage;
      ImageView isNewMessage = rootView.findViewById(id);
      if (isNewMessage == null) {
        break missingId;
      }

      id = R.id.messageImg;
      ImageView messageImg = rootView.findViewById(id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted items, this layout's root is cast to CardView, so any
      // other root type throws ClassCastException here.
      return new ItemMessageBinding((CardView) rootView, contentText, isNewMessage, messageImg,
          timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
