/*
 * Wraps the feedback screen layout so callers reach its six child views through typed final fields
 * instead of repeated lookups. An instance comes from one of the two inflate methods or from bind
 * on a view that is already inflated. Both inflate paths end in bind, which resolves every child
 * by ID once and fails fast with the name of the first ID that is absent. getRoot returns the
 * LinearLayout root that the fields were found under.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eidtPhone;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText userName;

  /**
   * Private so that instances come only from bind, which passes each argument after checking that
   * it was found non-null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText eidtPhone,
      @NonNull ImageView imageBack, @NonNull Button sure, @NonNull TextView textNumber,
      @NonNull TextView tvTitle, @NonNull EditText userName) {
    this.rootView = rootView;
    this.eidtPhone = eidtPhone;
    this.imageBack = imageBack;
    this.sure = sure;
    this.textNumber = textNumber;
    this.tvTitle = tvTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can build layout params from it, but the view is never
    // attached here. Attaching is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. When a view is absent, the break leaves id holding that view's
    // ID, and the message built after the block uses it.
    missingId: {
      id = R.id.eidt_phone;
      EditText eidtPhone = rootView.findViewById(id);
      if (eidtPhone == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, eidtPhone, imageBack, sure,
          textNumber, tvTitle, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
