/*
 * Binds the ten views of the dialog_input_information layout, including two EditText inputs, a
 * ZoomButton, a close image and several text views, to typed fields. inflate builds the view tree
 * and passes it to bind. bind checks all ten IDs before constructing anything, so a binding is
 * created only when every view exists. getRoot returns the ConstraintLayout root, and callers read
 * the text entered into the edit fields through the public fields.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogInputInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView agreementLabel;

  @NonNull
  public final ZoomButton btYes;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView help;

  /**
   * idCardEdit and nameEdit are the only EditText fields, and they are the views from which a
   * caller reads what the user typed.
   */
  @NonNull
  public final EditText idCardEdit;

  @NonNull
  public final View inputInformationBg;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView tips;

  private DialogInputInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreement, @NonNull TextView agreementLabel, @NonNull ZoomButton btYes,
      @NonNull ImageView close, @NonNull TextView help, @NonNull EditText idCardEdit,
      @NonNull View inputInformationBg, @NonNull TextView inputTitle, @NonNull EditText nameEdit,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementLabel = agreementLabel;
    this.btYes = btYes;
    this.close = close;
    this.help = help;
    this.idCardEdit = idCardEdit;
    this.inputInformationBg = inputInformationBg;
    this.inputTitle = inputTitle;
    this.nameEdit = nameEdit;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this form never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always receives false, and attaching is decided only by the check below. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_input_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputInformationBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in alphabetical order of ID name, from agreement to tips, so a layout
    // missing both help and tips reports help.
    missingId: {
      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreementLabel;
      TextView agreementLabel = rootView.findViewById(id);
      if (agreementLabel == null) {
        break missingId;
      }

      id = R.id.btYes;
      ZoomButton btYes = rootView.findViewById(id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.idCardEdit;
      // A view with this ID must be an EditText or a subclass of it. Otherwise the assignment
      // throws ClassCastException instead of reaching the missing-view path.
      EditText idCardEdit = rootView.findViewById(id);
      if (idCardEdit == null) {
        break missingId;
      }

      id = R.id.inputInformationBg;
      View inputInformationBg = rootView.findViewById(id);
      if (inputInformationBg == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextView inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.tips;
      // tips is the last check. Once it passes, all ten views are known to be non-null.
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The constructor takes eleven arguments in a fixed order, and several neighbouring ones
      // share the type TextView. Swapping any two of them would compile but bind the wrong views.
      return new DialogInputInformationBinding((ConstraintLayout) rootView, agreement,
          agreementLabel, btYes, close, help, idCardEdit, inputInformationBg, inputTitle, nameEdit,
          tips);
    }
    // Reached only by a break, so id is the ID of the first view found missing in the alphabetical
    // search order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
