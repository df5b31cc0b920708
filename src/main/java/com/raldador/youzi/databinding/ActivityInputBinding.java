/*
 * Exposes the five views of the activity_input layout, rooted in a FrameLayout, as typed fields.
 * Callers inflate or bind once and keep the result. bind checks each id in a fixed order and
 * throws on the first one it cannot find, so no field is ever null.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ZoomButton sure;

  @NonNull
  public final TextView textTipName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up under the id user_name; field names are camelCase forms of the layout ids, so a
   * renamed id needs both the R.id reference and the field changed.
   */
  @NonNull
  public final EditText userName;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private ActivityInputBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBack,
      @NonNull ZoomButton sure, @NonNull TextView textTipName, @NonNull TextView tvTitle,
      @NonNull EditText userName) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.sure = sure;
    this.textTipName = textTipName;
    this.tvTitle = tvTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater.inflate is given false on purpose so the root is added at most once, by the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookup order decides the report: with both sure and user_name missing, the exception names
    // sure, because it is checked first.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.sure;
      ZoomButton sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.text_tip_name;
      TextView textTipName = rootView.findViewById(id);
      if (textTipName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All five views were found, so the cast of the root to FrameLayout is the last possible
      // failure.
      return new ActivityInputBinding((FrameLayout) rootView, imageBack, sure, textTipName,
          tvTitle, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
