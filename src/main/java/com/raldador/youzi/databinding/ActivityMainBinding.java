/*
 * Binds the activity_main layout, whose root is a ConstraintLayout, to sixteen typed fields
 * covering radio buttons, a radio group, content containers, scroll views and custom widgets. The
 * inflate overloads create the view tree and hand it to bind; bind finds each view by id under the
 * root and passes them all to the private constructor. Any missing view aborts binding with a
 * NullPointerException that names the missing resource, so code that holds an instance can use
 * every field without null checks. Adding a view to the layout that callers need means adding a
 * field, a constructor parameter, an assignment and a lookup, kept in matching order.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.BubbleTextView;
import com.raldador.youzi.widget.ObservableScrollView;
import com.raldador.youzi.widget.ShakeRedPoint;
import com.raldador.zgyjlxs.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given; getRoot returns it for
   * placing the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShakeRedPoint awardIcon;

  @NonNull
  public final Button buttonWelfare;

  @NonNull
  public final TextView dividerLine;

  @NonNull
  public final LinearLayout lyContentFind;

  @NonNull
  public final LinearLayout lyContentGameForum;

  @NonNull
  public final LinearLayout lyContentMine;

  @NonNull
  public final LinearLayout lyContentRecommend;

  /**
   * radioButton1 to radioButton4 and radioButton7 share the type RadioButton, as the four
   * LinearLayout and two ObservableScrollView fields share theirs, so they are told apart only by
   * name.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ObservableScrollView scrollViewMine;

  @NonNull
  public final ObservableScrollView scrollViewRecommend;

  @NonNull
  public final BubbleTextView unreadNum;

  /**
   * Several parameters have the same type, so swapping two positional arguments still compiles yet
   * wires a field to the wrong view; the call in bind must keep this order.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ShakeRedPoint awardIcon,
      @NonNull Button buttonWelfare, @NonNull TextView dividerLine,
      @NonNull LinearLayout lyContentFind, @NonNull LinearLayout lyContentGameForum,
      @NonNull LinearLayout lyContentMine, @NonNull LinearLayout lyContentRecommend,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioButton radioButton7, @NonNull RadioGroup radioGroup,
      @NonNull ObservableScrollView scrollViewMine,
      @NonNull ObservableScrollView scrollViewRecommend, @NonNull BubbleTextView unreadNum) {
    this.rootView = rootView;
    this.awardIcon = awardIcon;
    this.buttonWelfare = buttonWelfare;
    this.dividerLine = dividerLine;
    this.lyContentFind = lyContentFind;
    this.lyContentGameForum = lyContentGameForum;
    this.lyContentMine = lyContentMine;
    this.lyContentRecommend = lyContentRecommend;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton7 = radioButton7;
    this.radioGroup = radioGroup;
    this.scrollViewMine = scrollViewMine;
    this.scrollViewRecommend = scrollViewRecommend;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters; adding to it happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Sixteen lookups run top to bottom, and the first null breaks out with id left at that view,
    // so when several are missing only the earliest one in this order is reported.
    missingId: {
      id = R.id.awardIcon;
      ShakeRedPoint awardIcon = rootView.findViewById(id);
      if (awardIcon == null) {
        break missingId;
      }

      id = R.id.buttonWelfare;
      Button buttonWelfare = rootView.findViewById(id);
      if (buttonWelfare == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      TextView dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.lyContentFind;
      LinearLayout lyContentFind = rootView.findViewById(id);
      if (lyContentFind == null) {
        break missingId;
      }

      id = R.id.lyContentGameForum;
      LinearLayout lyContentGameForum = rootView.findViewById(id);
      if (lyContentGameForum == null) {
        break missingId;
      }

      id = R.id.lyContentMine;
      LinearLayout lyContentMine = rootView.findViewById(id);
      if (lyContentMine == null) {
        break missingId;
      }

      id = R.id.lyContentRecommend;
      LinearLayout lyContentRecommend = rootView.findViewById(id);
      if (lyContentRecommend == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = rootView.findViewById(id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioButton7;
      RadioButton radioButton7 = rootView.findViewById(id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scrollViewMine;
      ObservableScrollView scrollViewMine = rootView.findViewById(id);
      if (scrollViewMine == null) {
        break missingId;
      }

      id = R.id.scrollViewRecommend;
      ObservableScrollView scrollViewRecommend = rootView.findViewById(id);
      if (scrollViewRecommend == null) {
        break missingId;
      }

      // unreadNum is the last lookup; once it succeeds, the block returns and the throw below is
      // never reached.
      id = R.id.unreadNum;
      BubbleTextView unreadNum = rootView.findViewById(id);
      if (unreadNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, as required by the repeated
      // types noted above.
      return new ActivityMainBinding((ConstraintLayout) rootView, awardIcon, buttonWelfare,
          dividerLine, lyContentFind, lyContentGameForum, lyContentMine, lyContentRecommend,
          radioButton1, radioButton2, radioButton3, radioButton4, radioButton7, radioGroup,
          scrollViewMine, scrollViewRecommend, unreadNum);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
