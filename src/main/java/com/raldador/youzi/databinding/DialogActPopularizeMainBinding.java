/*
 * Wraps the views of the dialog_act_popularize_main layout so callers get typed references instead
 * of calling findViewById themselves. Both inflate overloads end in bind. bind checks that actImg
 * and close exist under the root and builds the immutable binding. A missing view stops
 * construction with an exception naming its id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class DialogActPopularizeMainBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to RelativeLayout and getRoot returns with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actImg;

  @NonNull
  public final ImageView close;

  private DialogActPopularizeMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actImg, @NonNull ImageView close) {
    this.rootView = rootView;
    this.actImg = actImg;
    this.close = close;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActPopularizeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActPopularizeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params, while attaching is
    // left to the next step. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_act_popularize_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActPopularizeMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.actImg;
      ImageView actImg = rootView.findViewById(id);
      if (actImg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      return new DialogActPopularizeMainBinding((RelativeLayout) rootView, actImg, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
