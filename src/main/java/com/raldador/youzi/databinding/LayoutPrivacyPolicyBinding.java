/*
 * Wraps the root of the privacy-policy layout and holds typed references to its checkbox, its
 * custom button, its scroll container and five text views. Both inflate overloads inflate the
 * layout and then call bind. bind looks up all eight children in field order, and the first failed
 * lookup ends the search with an exception that names that id. Callers that already have an
 * inflated view can call bind directly; the instance gives back the same root through getRoot.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView agreeConfirmTv;

  @NonNull
  public final ZoomButton agreePrivacyPolicyBt;

  @NonNull
  public final TextView disAgreePrivacyPolicyBt;

  @NonNull
  public final TextView privacyPolicyHintTv;

  @NonNull
  public final ScrollView privacyPolicyScrollView;

  @NonNull
  public final TextView privacyPolicyTitle;

  @NonNull
  public final TextView privacyPolicyTv;

  private LayoutPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull TextView agreeConfirmTv,
      @NonNull ZoomButton agreePrivacyPolicyBt, @NonNull TextView disAgreePrivacyPolicyBt,
      @NonNull TextView privacyPolicyHintTv, @NonNull ScrollView privacyPolicyScrollView,
      @NonNull TextView privacyPolicyTitle, @NonNull TextView privacyPolicyTv) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.agreeConfirmTv = agreeConfirmTv;
    this.agreePrivacyPolicyBt = agreePrivacyPolicyBt;
    this.disAgreePrivacyPolicyBt = disAgreePrivacyPolicyBt;
    this.privacyPolicyHintTv = privacyPolicyHintTv;
    this.privacyPolicyScrollView = privacyPolicyScrollView;
    this.privacyPolicyTitle = privacyPolicyTitle;
    this.privacyPolicyTv = privacyPolicyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only shapes layout parameters. The addView call
    // below does the attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in the order agreeCheckBox, agreeConfirmTv, agreePrivacyPolicyBt and so on
    // down to privacyPolicyTv. If only privacyPolicyScrollView were missing, the first five
    // lookups would succeed, id would hold the scroll view's id, and the last two lookups would
    // not run.
    missingId: {
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.agreeConfirmTv;
      TextView agreeConfirmTv = rootView.findViewById(id);
      if (agreeConfirmTv == null) {
        break missingId;
      }

      id = R.id.agreePrivacyPolicyBt;
      // findViewById is generic, so the result is cast to ZoomButton when it is assigned. A view
      // with this id but of another class raises ClassCastException here instead of giving null.
      ZoomButton agreePrivacyPolicyBt = rootView.findViewById(id);
      if (agreePrivacyPolicyBt == null) {
        break missingId;
      }

      id = R.id.disAgreePrivacyPolicyBt;
      TextView disAgreePrivacyPolicyBt = rootView.findViewById(id);
      if (disAgreePrivacyPolicyBt == null) {
        break missingId;
      }

      id = R.id.privacyPolicyHintTv;
      TextView privacyPolicyHintTv = rootView.findViewById(id);
      if (privacyPolicyHintTv == null) {
        break missingId;
      }

      id = R.id.privacyPolicyScrollView;
      ScrollView privacyPolicyScrollView = rootView.findViewById(id);
      if (privacyPolicyScrollView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTitle;
      TextView privacyPolicyTitle = rootView.findViewById(id);
      if (privacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      TextView privacyPolicyTv = rootView.findViewById(id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // element is a different type.
      return new LayoutPrivacyPolicyBinding((ConstraintLayout) rootView, agreeCheckBox,
          agreeConfirmTv, agreePrivacyPolicyBt, disAgreePrivacyPolicyBt, privacyPolicyHintTv,
          privacyPolicyScrollView, privacyPolicyTitle, privacyPolicyTv);
    }
    // The stored id is turned into its full resource name, ending in id/ and the entry name of the
    // failing view. It is reported as a NullPointerException so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
