/*
 * Collects the sixteen views of the dialog_chat_introduce layout into one object: plain View
 * instances, TextView, three RadioButton, a RadioGroup and a RoundImageView, all below a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which is the only place
 * instances are made. bind looks the ids up in alphabetical field order and returns the binding
 * only when all sixteen are present. The first missing id stops the run with a
 * NullPointerException naming that id, and later ids are not checked.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class DialogChatIntroduceBinding implements ViewBinding {
  /**
   * Root view cast to ConstraintLayout in bind. getRoot returns it with that type, so callers can
   * use it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available. The same holds for introduceBg,
   * notifyBg, rulerBg and view0.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final View introduceBg;

  @NonNull
  public final TextView lookRule;

  @NonNull
  public final TextView messageSet;

  @NonNull
  public final View notifyBg;

  @NonNull
  public final TextView quite;

  /**
   * The three RadioButton fields and radioGroup are separate lookups, and bind does not check that
   * the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * findViewById's generic result is assigned as RoundImageView, so the layout element with this
   * id must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView roomImg;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final View rulerBg;

  @NonNull
  public final TextView rulerText;

  @NonNull
  public final View view0;

  /**
   * Arguments follow the same order as the lookups in bind. Fields of equal type, such as
   * radioButton1 to radioButton3, would still compile if swapped, so the order must be kept by
   * hand.
   */
  private DialogChatIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull TextView introduce, @NonNull View introduceBg,
      @NonNull TextView lookRule, @NonNull TextView messageSet, @NonNull View notifyBg,
      @NonNull TextView quite, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioGroup radioGroup, @NonNull RoundImageView roomImg,
      @NonNull TextView roomName, @NonNull View rulerBg, @NonNull TextView rulerText,
      @NonNull View view0) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.introduce = introduce;
    this.introduceBg = introduceBg;
    this.lookRule = lookRule;
    this.messageSet = messageSet;
    this.notifyBg = notifyBg;
    this.quite = quite;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.roomImg = roomImg;
    this.roomName = roomName;
    this.rulerBg = rulerBg;
    this.rulerText = rulerText;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachment happens through addView. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatIntroduceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // With sixteen lookups, a broken layout reports only one id per run. If quite and view0 are
    // both missing, id is R.id.quite when the break happens, and view0 is never checked.
    missingId: {
      id = R.id.divideLine;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.introduceBg;
      View introduceBg = rootView.findViewById(id);
      if (introduceBg == null) {
        break missingId;
      }

      id = R.id.lookRule;
      TextView lookRule = rootView.findViewById(id);
      if (lookRule == null) {
        break missingId;
      }

      id = R.id.messageSet;
      TextView messageSet = rootView.findViewById(id);
      if (messageSet == null) {
        break missingId;
      }

      id = R.id.notifyBg;
      View notifyBg = rootView.findViewById(id);
      if (notifyBg == null) {
        break missingId;
      }

      id = R.id.quite;
      TextView quite = rootView.findViewById(id);
      if (quite == null) {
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.roomImg;
      RoundImageView roomImg = rootView.findViewById(id);
      if (roomImg == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.rulerBg;
      View rulerBg = rootView.findViewById(id);
      if (rulerBg == null) {
        break missingId;
      }

      id = R.id.rulerText;
      TextView rulerText = rootView.findViewById(id);
      if (rulerText == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      return new DialogChatIntroduceBinding((ConstraintLayout) rootView, divideLine, introduce,
          introduceBg, lookRule, messageSet, notifyBg, quite, radioButton1, radioButton2,
          radioButton3, radioGroup, roomImg, roomName, rulerBg, rulerText, view0);
    }
    // Only reached by a break, so id always holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
