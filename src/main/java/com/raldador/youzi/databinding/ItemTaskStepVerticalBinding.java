/*
 * Binds the item_task_step_vertical layout with the same sixteen IDs and view types used by
 * ItemTaskStepBinding. Both classes implement only ViewBinding and share no other supertype, so
 * code that fills both must access each class's fields separately. inflate creates the tree and
 * passes it to bind. bind resolves the IDs in a fixed order and builds an instance only when every
 * one is found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemTaskStepVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doubleText;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final View receiveBg;

  @NonNull
  public final View receivePosition;

  @NonNull
  public final TextView receiveSuccess;

  /**
   * Group helper from ConstraintLayout; its visibility is applied to each view it references, so
   * one call updates several views.
   */
  @NonNull
  public final Group receiveSuccessGroup;

  @NonNull
  public final TextView taskCurrencyCount;

  @NonNull
  public final View taskCurrencyDialogBg;

  @NonNull
  public final TextView taskNum;

  /**
   * A ProgressBar field; a view of another class under this ID makes bind fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ProgressBar taskProgress;

  /**
   * Setting visibility on this Group affects all views it references together.
   */
  @NonNull
  public final Group unCompleteGroup;

  @NonNull
  public final View unCompletePosition;

  @NonNull
  public final TextView unReceive;

  /**
   * Another Group; where groups reference the same view, the last visibility set wins for that
   * view.
   */
  @NonNull
  public final Group unReceiveGroup;

  @NonNull
  public final View unReceivePosition;

  @NonNull
  public final View view0;

  /**
   * Private, so every instance comes from bind, after each argument has been checked against null.
   */
  private ItemTaskStepVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doubleText, @NonNull ImageView imgCurrency, @NonNull View receiveBg,
      @NonNull View receivePosition, @NonNull TextView receiveSuccess,
      @NonNull Group receiveSuccessGroup, @NonNull TextView taskCurrencyCount,
      @NonNull View taskCurrencyDialogBg, @NonNull TextView taskNum,
      @NonNull ProgressBar taskProgress, @NonNull Group unCompleteGroup,
      @NonNull View unCompletePosition, @NonNull TextView unReceive, @NonNull Group unReceiveGroup,
      @NonNull View unReceivePosition, @NonNull View view0) {
    this.rootView = rootView;
    this.doubleText = doubleText;
    this.imgCurrency = imgCurrency;
    this.receiveBg = receiveBg;
    this.receivePosition = receivePosition;
    this.receiveSuccess = receiveSuccess;
    this.receiveSuccessGroup = receiveSuccessGroup;
    this.taskCurrencyCount = taskCurrencyCount;
    this.taskCurrencyDialogBg = taskCurrencyDialogBg;
    this.taskNum = taskNum;
    this.taskProgress = taskProgress;
    this.unCompleteGroup = unCompleteGroup;
    this.unCompletePosition = unCompletePosition;
    this.unReceive = unReceive;
    this.unReceiveGroup = unReceiveGroup;
    this.unReceivePosition = unReceivePosition;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskStepVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskStepVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToParent true requires it to be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_task_step_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskStepVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id holding the ID just tried, so the reported view is the
    // first missing one in this order. For example, if both unReceive and view0 are absent,
    // unReceive is named.
    missingId: {
      id = R.id.doubleText;
      TextView doubleText = rootView.findViewById(id);
      if (doubleText == null) {
        break missingId;
      }

      id = R.id.imgCurrency;
      ImageView imgCurrency = rootView.findViewById(id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.receiveBg;
      View receiveBg = rootView.findViewById(id);
      if (receiveBg == null) {
        break missingId;
      }

      id = R.id.receivePosition;
      View receivePosition = rootView.findViewById(id);
      if (receivePosition == null) {
        break missingId;
      }

      id = R.id.receiveSuccess;
      TextView receiveSuccess = rootView.findViewById(id);
      if (receiveSuccess == null) {
        break missingId;
      }

      id = R.id.receiveSuccessGroup;
      // A Group is a View subclass, so it is found by findViewById like the others.
      Group receiveSuccessGroup = rootView.findViewById(id);
      if (receiveSuccessGroup == null) {
        break missingId;
      }

      id = R.id.taskCurrencyCount;
      TextView taskCurrencyCount = rootView.findViewById(id);
      if (taskCurrencyCount == null) {
        break missingId;
      }

      id = R.id.taskCurrencyDialogBg;
      View taskCurrencyDialogBg = rootView.findViewById(id);
      if (taskCurrencyDialogBg == null) {
        break missingId;
      }

      id = R.id.taskNum;
      TextView taskNum = rootView.findViewById(id);
      if (taskNum == null) {
        break missingId;
      }

      id = R.id.taskProgress;
      ProgressBar taskProgress = rootView.findViewById(id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.unCompleteGroup;
      Group unCompleteGroup = rootView.findViewById(id);
      if (unCompleteGroup == null) {
        break missingId;
      }

      id = R.id.unCompletePosition;
      View unCompletePosition = rootView.findViewById(id);
      if (unCompletePosition == null) {
        break missingId;
      }

      id = R.id.unReceive;
      TextView unReceive = rootView.findViewById(id);
      if (unReceive == null) {
        break missingId;
      }

      id = R.id.unReceiveGroup;
      Group unReceiveGroup = rootView.findViewById(id);
      if (unReceiveGroup == null) {
        break missingId;
      }

      id = R.id.unReceivePosition;
      View unReceivePosition = rootView.findViewById(id);
      if (unReceivePosition == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      // Runs only when all sixteen children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemTaskStepVerticalBinding((ConstraintLayout) rootView, doubleText, imgCurrency,
          receiveBg, receivePosition, receiveSuccess, receiveSuccessGroup, taskCurrencyCount,
          taskCurrencyDialogBg, taskNum, taskProgress, unCompleteGroup, unCompletePosition,
          unReceive, unReceiveGroup, unReceivePosition, view0);
    }
    // getResourceName converts the integer ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
