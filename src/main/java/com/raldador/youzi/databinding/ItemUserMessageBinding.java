/*
 * Binds the item_user_message layout to typed fields so callers can skip repeated lookups. The
 * layout's root is a FrameLayout. Either inflate overload builds the view tree and hands it to
 * bind, which finds the two child views by id and throws if one is absent. getRoot returns the
 * same root that flBg holds.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemUserMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textName;

  private ItemUserMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull ImageView imageView, @NonNull TextView textName) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.imageView = imageView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMessageBinding bind(@NonNull View rootView) {
    // The root itself serves as flBg, so flBg and getRoot() are the same view. The cast runs
    // before any lookup, so a root of another type fails first with ClassCastException.
    FrameLayout flBg = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      return new ItemUserMessageBinding((FrameLayout) rootView, flBg, imageView, textName);
    }
    // id still holds the last lookup tried. For example, if only imageView was found, id is
    // text_name and the message names it in the form package:id/text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
