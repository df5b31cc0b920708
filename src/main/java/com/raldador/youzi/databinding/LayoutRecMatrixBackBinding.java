/*
 * Binds a layout that shows three entries side by side. Each entry has the same five views: a
 * background image, a class text, a rounded icon, a name text and a play button, which gives
 * fifteen public fields numbered 1 to 3. Both inflate overloads inflate the layout detached and
 * then call bind. bind resolves every child by id in field order, entry 1 before entry 2 before
 * entry 3, and then hands all fifteen views, with the root, to the private constructor.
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

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutRecMatrixBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView app1Bg;

  @NonNull
  public final TextView app1Class;

  @NonNull
  public final RoundImageView app1Icon;

  @NonNull
  public final TextView app1Name;

  @NonNull
  public final ZoomButton app1PlayButton;

  @NonNull
  public final ImageView app2Bg;

  @NonNull
  public final TextView app2Class;

  @NonNull
  public final RoundImageView app2Icon;

  @NonNull
  public final TextView app2Name;

  @NonNull
  public final ZoomButton app2PlayButton;

  @NonNull
  public final ImageView app3Bg;

  @NonNull
  public final TextView app3Class;

  @NonNull
  public final RoundImageView app3Icon;

  @NonNull
  public final TextView app3Name;

  @NonNull
  public final ZoomButton app3PlayButton;

  private LayoutRecMatrixBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView app1Bg,
      @NonNull TextView app1Class, @NonNull RoundImageView app1Icon, @NonNull TextView app1Name,
      @NonNull ZoomButton app1PlayButton, @NonNull ImageView app2Bg, @NonNull TextView app2Class,
      @NonNull RoundImageView app2Icon, @NonNull TextView app2Name,
      @NonNull ZoomButton app2PlayButton, @NonNull ImageView app3Bg, @NonNull TextView app3Class,
      @NonNull RoundImageView app3Icon, @NonNull TextView app3Name,
      @NonNull ZoomButton app3PlayButton) {
    this.rootView = rootView;
    this.app1Bg = app1Bg;
    this.app1Class = app1Class;
    this.app1Icon = app1Icon;
    this.app1Name = app1Name;
    this.app1PlayButton = app1PlayButton;
    this.app2Bg = app2Bg;
    this.app2Class = app2Class;
    this.app2Icon = app2Icon;
    this.app2Name = app2Name;
    this.app2PlayButton = app2PlayButton;
    this.app3Bg = app3Bg;
    this.app3Class = app3Class;
    this.app3Icon = app3Icon;
    this.app3Name = app3Name;
    this.app3PlayButton = app3PlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecMatrixBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecMatrixBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. The parent, if given, only provides layout
    // parameters, and the addView call below attaches the view only when asked, which needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_rec_matrix_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecMatrixBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Fifteen lookups run in sequence, and each overwrites id before it searches. A break leaves
    // id naming the first view that was not found, and the views after it are never looked up.
    missingId: {
      id = R.id.app1Bg;
      ImageView app1Bg = rootView.findViewById(id);
      if (app1Bg == null) {
        break missingId;
      }

      id = R.id.app1Class;
      TextView app1Class = rootView.findViewById(id);
      if (app1Class == null) {
        break missingId;
      }

      id = R.id.app1Icon;
      // The generic findViewById casts the result to RoundImageView when it is assigned. A
      // different view class under this id raises ClassCastException instead of breaking out.
      RoundImageView app1Icon = rootView.findViewById(id);
      if (app1Icon == null) {
        break missingId;
      }

      id = R.id.app1Name;
      TextView app1Name = rootView.findViewById(id);
      if (app1Name == null) {
        break missingId;
      }

      id = R.id.app1PlayButton;
      // If this lookup fails, id holds app1PlayButton, and nothing from entry 2 or entry 3 is
      // searched.
      ZoomButton app1PlayButton = rootView.findViewById(id);
      if (app1PlayButton == null) {
        break missingId;
      }

      id = R.id.app2Bg;
      ImageView app2Bg = rootView.findViewById(id);
      if (app2Bg == null) {
        break missingId;
      }

      id = R.id.app2Class;
      TextView app2Class = rootView.findViewById(id);
      if (app2Class == null) {
        break missingId;
      }

      id = R.id.app2Icon;
      RoundImageView app2Icon = rootView.findViewById(id);
      if (app2Icon == null) {
        break missingId;
      }

      id = R.id.app2Name;
      TextView app2Name = rootView.findViewById(id);
      if (app2Name == null) {
        break missingId;
      }

      id = R.id.app2PlayButton;
      ZoomButton app2PlayButton = rootView.findViewById(id);
      if (app2PlayButton == null) {
        break missingId;
      }

      // The third entry starts here. If app3Bg is absent after the ten views of entries 1 and 2
      // were found, the exception names app3Bg.
      id = R.id.app3Bg;
      ImageView app3Bg = rootView.findViewById(id);
      if (app3Bg == null) {
        break missingId;
      }

      id = R.id.app3Class;
      TextView app3Class = rootView.findViewById(id);
      if (app3Class == null) {
        break missingId;
      }

      id = R.id.app3Icon;
      RoundImageView app3Icon = rootView.findViewById(id);
      if (app3Icon == null) {
        break missingId;
      }

      id = R.id.app3Name;
      TextView app3Name = rootView.findViewById(id);
      if (app3Name == null) {
        break missingId;
      }

      id = R.id.app3PlayButton;
      ZoomButton app3PlayButton = rootView.findViewById(id);
      if (app3PlayButton == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups return non-null. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LayoutRecMatrixBackBinding((ConstraintLayout) rootView, app1Bg, app1Class,
          app1Icon, app1Name, app1PlayButton, app2Bg, app2Class, app2Icon, app2Name, app2PlayButton,
          app3Bg, app3Class, app3Icon, app3Name, app3PlayButton);
    }
    // The exception carries the full resource name of the failing id, ending in id/ followed by
    // its entry name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
