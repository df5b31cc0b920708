/*
 * Binds the five views of the dialog_receive_award layout, one ZoomButton, two TextViews and two
 * ImageViews, to typed final fields. Each inflate overload inflates the layout, attaches it if
 * asked, and hands the root to bind. bind checks ids in field order and either returns a full
 * binding or throws naming the first id it could not find.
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

/**
 * Holds references only; it does no inflation or lookups of its own after bind returns.
 */
public final class DialogReceiveAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton openButton;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView openText2;

  @NonNull
  public final ImageView treasureChestImg;

  @NonNull
  public final ImageView winTreasureChestImg;

  private DialogReceiveAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton openButton, @NonNull TextView openText, @NonNull TextView openText2,
      @NonNull ImageView treasureChestImg, @NonNull ImageView winTreasureChestImg) {
    this.rootView = rootView;
    this.openButton = openButton;
    this.openText = openText;
    this.openText2 = openText2;
    this.treasureChestImg = treasureChestImg;
    this.winTreasureChestImg = winTreasureChestImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs to cast to ConstraintLayout. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_receive_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveAwardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: a layout with openButton and openText but no openText2 breaks on the third lookup,
    // leaving id set to openText2.
    missingId: {
      id = R.id.openButton;
      ZoomButton openButton = rootView.findViewById(id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.openText;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.openText2;
      TextView openText2 = rootView.findViewById(id);
      if (openText2 == null) {
        break missingId;
      }

      id = R.id.treasureChestImg;
      ImageView treasureChestImg = rootView.findViewById(id);
      if (treasureChestImg == null) {
        break missingId;
      }

      id = R.id.winTreasureChestImg;
      ImageView winTreasureChestImg = rootView.findViewById(id);
      if (winTreasureChestImg == null) {
        break missingId;
      }

      return new DialogReceiveAwardBinding((ConstraintLayout) rootView, openButton, openText,
          openText2, treasureChestImg, winTreasureChestImg);
    }
    // Only reachable through a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
