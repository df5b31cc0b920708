/*
 * Gives typed access to the views of one inflated item layout: the appClass and appName text
 * views, a CardView, a RoundImageView and an ImageView. Both inflate overloads end in bind. bind
 * looks each id up under the root and throws with the resource name of the first id it cannot
 * find. Otherwise it builds the instance through the private constructor. The root must be a
 * LinearLayout, and contentLayout is that same root object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemPlateClassifyGongge6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appClass;

  @NonNull
  public final CardView appContentLayout;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView appLabel;

  @NonNull
  public final TextView appName;

  /**
   * Not found by id: bind assigns the root view itself, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemPlateClassifyGongge6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView appClass, @NonNull CardView appContentLayout,
      @NonNull RoundImageView appIcon, @NonNull ImageView appLabel, @NonNull TextView appName,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appClass = appClass;
    this.appContentLayout = appContentLayout;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateClassifyGongge6Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateClassifyGongge6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root's layout attributes. Passing false makes
    // inflate return the item root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_plate_classify_gongge_6, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateClassifyGongge6Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appClass;
      TextView appClass = rootView.findViewById(id);
      if (appClass == null) {
        break missingId;
      }

      id = R.id.appContentLayout;
      CardView appContentLayout = rootView.findViewById(id);
      if (appContentLayout == null) {
        break missingId;
      }

      id = R.id.appIcon;
      RoundImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appLabel;
      ImageView appLabel = rootView.findViewById(id);
      if (appLabel == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPlateClassifyGongge6Binding((LinearLayout) rootView, appClass,
          appContentLayout, appIcon, appLabel, appName, contentLayout);
    }
    // Reached only through a break, so id holds the first id whose lookup gave null. With appClass
    // and appName both absent, appClass is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
