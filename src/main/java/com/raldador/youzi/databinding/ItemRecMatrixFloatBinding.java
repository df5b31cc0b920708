/*
 * Holds the ad text, app icon and main text of a floating app item whose root is a LinearLayout.
 * inflate creates the view tree and hands it to bind. bind looks up the three children and either
 * fails with the missing id's name or returns a holder whose fields never change.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemRecMatrixFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView text;

  private ItemRecMatrixFloatBinding(@NonNull LinearLayout rootView, @NonNull TextView adText,
      @NonNull RoundImageView appIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.adText = adText;
    this.appIcon = appIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecMatrixFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecMatrixFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this method can return the item root and bind it;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.item_rec_matrix_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * adText, appIcon and text are checked in that order. The text field refers to the child with id
   * text, not to the root view.
   */
  @NonNull
  public static ItemRecMatrixFloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adText;
      TextView adText = rootView.findViewById(id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.appIcon;
      RoundImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type makes this cast throw.
      return new ItemRecMatrixFloatBinding((LinearLayout) rootView, adText, appIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
