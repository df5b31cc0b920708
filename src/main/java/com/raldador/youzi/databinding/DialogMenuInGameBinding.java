/*
 * Binds the views of the dialog_menu_in_game layout to typed final fields so callers use them
 * without their own lookups. Both inflate overloads inflate the layout and end in bind, which can
 * also be called on a root inflated elsewhere. bind finds every required id under the root and
 * throws on the first one absent. Only then does it run the private constructor, so each instance
 * it returns has all ten view fields set. getRoot hands back the root view that bind was given.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogMenuInGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View divide0;

  @NonNull
  public final View introduceBg;

  @NonNull
  public final ZoomButton menuFeedBack;

  @NonNull
  public final ZoomButton menuGameForum;

  @NonNull
  public final ZoomButton menuScreenCapture;

  @NonNull
  public final ZoomButton menuScreenRecord;

  @NonNull
  public final ZoomButton menuShare;

  @NonNull
  public final ZoomButton menuShortcut;

  @NonNull
  public final View view0;

  /**
   * Private, so bind, which checks every view first, is the only path that creates an instance.
   */
  private DialogMenuInGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull View divide0, @NonNull View introduceBg, @NonNull ZoomButton menuFeedBack,
      @NonNull ZoomButton menuGameForum, @NonNull ZoomButton menuScreenCapture,
      @NonNull ZoomButton menuScreenRecord, @NonNull ZoomButton menuShare,
      @NonNull ZoomButton menuShortcut, @NonNull View view0) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divide0 = divide0;
    this.introduceBg = introduceBg;
    this.menuFeedBack = menuFeedBack;
    this.menuGameForum = menuGameForum;
    this.menuScreenCapture = menuScreenCapture;
    this.menuScreenRecord = menuScreenRecord;
    this.menuShare = menuShare;
    this.menuShortcut = menuShortcut;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuInGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuInGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and adding is
    // done by hand below. A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_menu_in_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuInGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order: if both cancel and view0 were absent, the message would name
    // cancel, because the first break skips the rest.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divide0;
      View divide0 = rootView.findViewById(id);
      if (divide0 == null) {
        break missingId;
      }

      id = R.id.introduceBg;
      View introduceBg = rootView.findViewById(id);
      if (introduceBg == null) {
        break missingId;
      }

      id = R.id.menuFeedBack;
      ZoomButton menuFeedBack = rootView.findViewById(id);
      if (menuFeedBack == null) {
        break missingId;
      }

      id = R.id.menuGameForum;
      ZoomButton menuGameForum = rootView.findViewById(id);
      if (menuGameForum == null) {
        break missingId;
      }

      id = R.id.menuScreenCapture;
      ZoomButton menuScreenCapture = rootView.findViewById(id);
      if (menuScreenCapture == null) {
        break missingId;
      }

      id = R.id.menuScreenRecord;
      ZoomButton menuScreenRecord = rootView.findViewById(id);
      if (menuScreenRecord == null) {
        break missingId;
      }

      id = R.id.menuShare;
      ZoomButton menuShare = rootView.findViewById(id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.menuShortcut;
      ZoomButton menuShortcut = rootView.findViewById(id);
      if (menuShortcut == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; another root type throws a
      // ClassCastException here even though every lookup succeeded.
      return new DialogMenuInGameBinding((ConstraintLayout) rootView, cancel, divide0, introduceBg,
          menuFeedBack, menuGameForum, menuScreenCapture, menuScreenRecord, menuShare, menuShortcut,
          view0);
    }
    // Reached only by a break, so id still holds the failed lookup and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
