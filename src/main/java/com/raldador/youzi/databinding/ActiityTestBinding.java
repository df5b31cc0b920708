/*
 * Maps the views of the actiity_test layout to typed fields. inflate builds the view tree from
 * that layout, and bind looks up six required views (two buttons, two text fields and two labels)
 * under a ConstraintLayout root. bind checks the IDs in declaration order inside a labeled block
 * and leaves it at the first lookup that returns null. At that point id still holds that ID, and
 * its resource name goes into a NullPointerException.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActiityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private ActiityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull EditText editText1, @NonNull EditText editText2,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params written on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left false
    // and done by hand below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.actiity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button1;
      Button button1 = (Button) rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = (EditText) rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = (EditText) rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActiityTestBinding((ConstraintLayout) rootView, button1, button2, editText1,
          editText2, textView1, textView2);
    }
    // Reached only through a break, when id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
