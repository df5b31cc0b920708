/*
 * Binds the item_plate_singleline_4_big layout to typed fields for its four child views. Both
 * inflate overloads end in bind, which finds each required id under the root and builds the
 * instance. bind also works on a root inflated elsewhere. The fields are set once in the private
 * constructor and never change.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemPlateSingleline4BigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView prizeImg;

  private ItemPlateSingleline4BigBinding(@NonNull LinearLayout rootView, @NonNull TextView adText,
      @NonNull RoundImageView appIcon, @NonNull TextView appName, @NonNull ImageView prizeImg) {
    this.rootView = rootView;
    this.adText = adText;
    this.appIcon = appIcon;
    this.appName = appName;
    this.prizeImg = prizeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateSingleline4BigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateSingleline4BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so bind
    // always gets the item root and not the parent.
    View root = inflater.inflate(R.layout.item_plate_singleline_4_big, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateSingleline4BigBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it names the first view not found. For example, it
    // names appIcon when adText exists but appIcon does not.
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
      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }
      id = R.id.prizeImg;
      ImageView prizeImg = rootView.findViewById(id);
      if (prizeImg == null) {
        break missingId;
      }
      // The root must be a LinearLayout; another root type fails with ClassCastException instead
      // of the missing-view error.
      return new ItemPlateSingleline4BigBinding((LinearLayout) rootView, adText, appIcon, appName,
          prizeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
