/*
 * Holds typed references to the views of a dialog layout with a title, two text options and a
 * ZoomButton, so callers look each view up only once. Either inflate overload builds the view tree
 * and passes it to bind. bind resolves every required child by id and then either builds the
 * holder or throws an exception that names the first id it could not find. The fields are final
 * once bind returns, and getRoot gives back the top FrameLayout for placement in a dialog or
 * container.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textFemale;

  @NonNull
  public final TextView textMale;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ZoomButton zoomButtonSure;

  private DialogSelectorLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView textFemale,
      @NonNull TextView textMale, @NonNull TextView textTitle,
      @NonNull ZoomButton zoomButtonSure) {
    this.rootView = rootView;
    this.textFemale = textFemale;
    this.textMale = textMale;
    this.textTitle = textTitle;
    this.zoomButtonSure = zoomButtonSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, and
    // the returned view is always the inflated root rather than the parent. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // A break leaves id holding the resource id of the lookup that returned null, and the code
    // after the block turns that id into a readable name.
    missingId: {
      id = R.id.text_female;
      TextView textFemale = rootView.findViewById(id);
      if (textFemale == null) {
        break missingId;
      }

      id = R.id.text_male;
      TextView textMale = rootView.findViewById(id);
      if (textMale == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.zoom_button_sure;
      ZoomButton zoomButtonSure = rootView.findViewById(id);
      if (zoomButtonSure == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new DialogSelectorLayoutBinding((FrameLayout) rootView, textFemale, textMale,
          textTitle, zoomButtonSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
