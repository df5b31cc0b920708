/*
 * Gives typed access to the sixteen ID-bearing children of the item_task_step layout and its
 * ConstraintLayout root. Among those children are three ConstraintLayout Group helpers and a
 * ProgressBar. inflate creates the tree and delegates to bind. bind resolves each ID in a fixed
 * order and builds an instance only when all sixteen are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. References are final and set once by the
 * private constructor.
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

public final class ItemTaskStepBinding implements ViewBinding {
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
   * A ConstraintLayout Group applies its visibility to every view it references, so setting this
   * one field shows or hides several views at once.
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
   * Typed as ProgressBar, so callers can set progress without casting; a view of another class
   * under this ID fails in bind with ClassCastException.
   */
  @NonNull
  public final ProgressBar taskProgress;

  /**
   * Another Group helper; its visibility is pushed to all views it references, not just itself.
   */
  @NonNull
  public final Group unCompleteGroup;

  @NonNull
  public final View unCompletePosition;

  @NonNull
  public final TextView unReceive;

  /**
   * Third Group helper; toggling several groups separately can leave a view referenced by more
   * than one in whichever state was applied last.
   */
  @NonNull
  public final Group unReceiveGroup;

  @NonNull
  public final View unReceivePosition;

  @NonNull
  public final View view0;

  /**
   * Private; bind is the only caller and passes sixteen non-null children plus the root.
   */
  private ItemTaskStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView doubleText,
      @NonNull ImageView imgCurrency, @NonNull View receiveBg, @NonNull View receivePosition,
      @NonNull TextView receiveSuccess, @NonNull Group receiveSuccessGroup,
      @NonNull TextView taskCurrencyCount, @NonNull View taskCurrencyDialogBg,
      @NonNull TextView taskNum, @NonNull ProgressBar taskProgress, @NonNull Group unCompleteGroup,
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
  public static ItemTaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no LayoutParams from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create LayoutParams here; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_task_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskStepBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the ID that was just tried. For
    // example, if taskNum is absent, the seven earlier lookups succeed, id equals R.id.taskNum,
    // and the last seven are never attempted.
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
      // A Group is itself a View, so it is found by ID like the other children.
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

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemTaskStepBinding((ConstraintLayout) rootView, doubleText, imgCurrency,
          receiveBg, receivePosition, receiveSuccess, receiveSuccessGroup, taskCurrencyCount,
          taskCurrencyDialogBg, taskNum, taskProgress, unCompleteGroup, unCompletePosition,
          unReceive, unReceiveGroup, unReceivePosition, view0);
    }
    // Resolves the failing integer ID to its resource name so the error message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
