/*
 * Binds an update-version dialog layout. It holds a ZoomButton, a close image, a progress bar, a
 * message label, a title image, a background view, and a notify area made of a view, a checkbox, a
 * label and a ConstraintLayout Group. inflate creates the tree and delegates to bind, which checks
 * all ten ids under the ConstraintLayout root before building the holder. On the first missing id
 * it throws, naming that id. Every field is final and non-null once construction succeeds, so
 * dialog code can set listeners and progress without null checks.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton btYes;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View notifyBg;

  @NonNull
  public final CheckBox notifyCheckBox;

  /**
   * A Group is a ConstraintLayout helper that applies its own visibility to every view listed in
   * its reference ids, so hiding notifyGroup can hide several notify views with one call.
   */
  @NonNull
  public final Group notifyGroup;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final ProgressBar progressBarUpdate;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final ImageView updateTitle;

  @NonNull
  public final View updateVersionBg;

  private DialogUpdateVersionBinding(@NonNull ConstraintLayout rootView, @NonNull ZoomButton btYes,
      @NonNull ImageView closeBtn, @NonNull View notifyBg, @NonNull CheckBox notifyCheckBox,
      @NonNull Group notifyGroup, @NonNull TextView notifyText,
      @NonNull ProgressBar progressBarUpdate, @NonNull TextView updateMessage,
      @NonNull ImageView updateTitle, @NonNull View updateVersionBg) {
    this.rootView = rootView;
    this.btYes = btYes;
    this.closeBtn = closeBtn;
    this.notifyBg = notifyBg;
    this.notifyCheckBox = notifyCheckBox;
    this.notifyGroup = notifyGroup;
    this.notifyText = notifyText;
    this.progressBarUpdate = progressBarUpdate;
    this.updateMessage = updateMessage;
    this.updateTitle = updateTitle;
    this.updateVersionBg = updateVersionBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so a caller that passes attachToParent false must add
    // getRoot() to a container itself before anything is shown.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // id is assigned before every break, which satisfies Java's definite-assignment rule for its
    // use after the block.
    missingId: {
      id = R.id.btYes;
      ZoomButton btYes = rootView.findViewById(id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.notifyBg;
      View notifyBg = rootView.findViewById(id);
      if (notifyBg == null) {
        break missingId;
      }

      id = R.id.notifyCheckBox;
      CheckBox notifyCheckBox = rootView.findViewById(id);
      if (notifyCheckBox == null) {
        break missingId;
      }

      id = R.id.notifyGroup;
      // Group extends View and sits in the hierarchy, so findViewById finds it like any other
      // child even though it draws nothing.
      Group notifyGroup = rootView.findViewById(id);
      if (notifyGroup == null) {
        break missingId;
      }

      id = R.id.notifyText;
      TextView notifyText = rootView.findViewById(id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.progressBarUpdate;
      ProgressBar progressBarUpdate = rootView.findViewById(id);
      if (progressBarUpdate == null) {
        break missingId;
      }

      id = R.id.updateMessage;
      TextView updateMessage = rootView.findViewById(id);
      if (updateMessage == null) {
        break missingId;
      }

      id = R.id.updateTitle;
      ImageView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      id = R.id.updateVersionBg;
      View updateVersionBg = rootView.findViewById(id);
      if (updateVersionBg == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all ten ids have been found.
      return new DialogUpdateVersionBinding((ConstraintLayout) rootView, btYes, closeBtn, notifyBg,
          notifyCheckBox, notifyGroup, notifyText, progressBarUpdate, updateMessage, updateTitle,
          updateVersionBg);
    }
    // id here is whichever lookup broke out first. For example, if closeBtn is missing, btYes has
    // already been found, and the message names closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
