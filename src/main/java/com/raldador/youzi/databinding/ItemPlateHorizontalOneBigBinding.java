/*
 * Gives typed access to an item layout whose root is a CardView holding an ImageView, the appName
 * and appPlayNum text views, and a ZoomButton. Both inflate overloads end in bind, which resolves
 * the four ids under the root and throws with the resource name of the first missing one.
 * Otherwise bind wraps the views in a new instance. There is no contentLayout field; the card is
 * reached through getRoot.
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

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemPlateHorizontalOneBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView appPlayNum;

  private ItemPlateHorizontalOneBigBinding(@NonNull CardView rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ZoomButton appPlayButton,
      @NonNull TextView appPlayNum) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.appPlayNum = appPlayNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateHorizontalOneBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached card whose layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateHorizontalOneBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the card root, not the parent, so bind receives the item; a
    // non-null parent provides its layout params.
    View root = inflater.inflate(R.layout.item_plate_horizontal_one_big, parent, false);
    // parent has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateHorizontalOneBigBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appPlayButton;
      ZoomButton appPlayButton = rootView.findViewById(id);
      if (appPlayButton == null) {
        break missingId;
      }

      id = R.id.appPlayNum;
      TextView appPlayNum = rootView.findViewById(id);
      if (appPlayNum == null) {
        break missingId;
      }

      // ClassCastException results here if the layout root is not a CardView.
      return new ItemPlateHorizontalOneBigBinding((CardView) rootView, appIcon, appName,
          appPlayButton, appPlayNum);
    }
    // id is the lookup that failed first. With appName and appPlayNum both missing, appName is
    // named since it comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
