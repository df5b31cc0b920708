/*
 * Binds a feedback dialog layout with a FrameLayout root, a LinearLayout, a RadioGroup, five
 * RadioButtons and a confirm text. The root appears twice, once as getRoot() and once as
 * flLayout1. inflate builds the tree and delegates to bind. bind checks the eight child ids in a
 * fixed order and throws an exception naming the first one that is missing. After that, every
 * public field is final and non-null, so dialog code can read selections and attach listeners
 * directly.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flLayout1 is filled with the root itself rather than a looked-up child, so it always equals
   * getRoot().
   */
  @NonNull
  public final FrameLayout flLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final RadioButton radioButtonFive;

  @NonNull
  public final RadioButton radioButtonFour;

  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final RadioButton radioButtonThree;

  @NonNull
  public final RadioButton radioButtonTwo;

  /**
   * RadioGroup keeps only one checked button among its direct RadioButton children, so reading the
   * choice through radioGroupGender relies on the five buttons being nested that way in the
   * layout.
   */
  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final TextView textSure;

  private FeedbackDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout1,
      @NonNull LinearLayout llLayout2, @NonNull RadioButton radioButtonFive,
      @NonNull RadioButton radioButtonFour, @NonNull RadioButton radioButtonOne,
      @NonNull RadioButton radioButtonThree, @NonNull RadioButton radioButtonTwo,
      @NonNull RadioGroup radioGroupGender, @NonNull TextView textSure) {
    this.rootView = rootView;
    this.flLayout1 = flLayout1;
    this.llLayout2 = llLayout2;
    this.radioButtonFive = radioButtonFive;
    this.radioButtonFour = radioButtonFour;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonThree = radioButtonThree;
    this.radioButtonTwo = radioButtonTwo;
    this.radioGroupGender = radioGroupGender;
    this.textSure = textSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, if requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // No lookup happens for the root. A root that is not a FrameLayout throws ClassCastException
      // before any id is checked, and id is still unassigned, which compiles because no break can
      // occur before its next assignment.
      FrameLayout flLayout1 = (FrameLayout) rootView;

      id = R.id.ll_layout2;
      LinearLayout llLayout2 = rootView.findViewById(id);
      if (llLayout2 == null) {
        break missingId;
      }

      // The buttons are checked in alphabetical order of suffix (five, four, one, three, two), not
      // numeric order. For example, if radioButton_four and radioButton_one were both missing, the
      // message would name radioButton_four.
      id = R.id.radioButton_five;
      RadioButton radioButtonFive = rootView.findViewById(id);
      if (radioButtonFive == null) {
        break missingId;
      }

      id = R.id.radioButton_four;
      RadioButton radioButtonFour = rootView.findViewById(id);
      if (radioButtonFour == null) {
        break missingId;
      }

      id = R.id.radioButton_one;
      RadioButton radioButtonOne = rootView.findViewById(id);
      if (radioButtonOne == null) {
        break missingId;
      }

      id = R.id.radioButton_three;
      RadioButton radioButtonThree = rootView.findViewById(id);
      if (radioButtonThree == null) {
        break missingId;
      }

      id = R.id.radioButton_two;
      RadioButton radioButtonTwo = rootView.findViewById(id);
      if (radioButtonTwo == null) {
        break missingId;
      }

      id = R.id.radioGroup_gender;
      RadioGroup radioGroupGender = rootView.findViewById(id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.text_sure;
      TextView textSure = rootView.findViewById(id);
      if (textSure == null) {
        break missingId;
      }

      // rootView is cast again and is the same object passed as flLayout1, so both fields refer to
      // one view.
      return new FeedbackDialogBinding((FrameLayout) rootView, flLayout1, llLayout2,
          radioButtonFive, radioButtonFour, radioButtonOne, radioButtonThree, radioButtonTwo,
          radioGroupGender, textSure);
    }
    // getResourceName turns the integer id into its package:id/name form for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
