/*
 * Maps the activity_about_us layout's views to typed fields: an app icon, name, version, channel
 * and company labels, and three rows for contact, privacy policy and user policy. Each row is made
 * of a background, an icon, a right-hand image and a text. A nested title section is wrapped in
 * its own LayoutTitleOfActivityBinding. inflate builds the tree and hands the root to bind, which
 * resolves all nineteen IDs in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the title section instead of a raw View, so its children are reached as
   * that binding's own fields.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  /**
   * bind casts to RoundImageView, so the layout must use that class for appIcon.
   */
  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final TextView companyNameId;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final ImageView contractUsBg;

  @NonNull
  public final ImageView contractUsIcon;

  @NonNull
  public final ImageView contractUsRight;

  @NonNull
  public final TextView contractUsText;

  @NonNull
  public final ImageView privacyPolicyBg;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final ImageView privacyPolicyRight;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ImageView userPolicyBg;

  @NonNull
  public final ImageView userPolicyIcon;

  @NonNull
  public final ImageView userPolicyRight;

  @NonNull
  public final TextView userPolicyText;

  @NonNull
  public final TextView versionText;

  /**
   * Private: instances come only from bind, which supplies every argument non-null.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout, @NonNull RoundImageView appIcon,
      @NonNull TextView appNameText, @NonNull TextView channelText,
      @NonNull TextView companyNameId, @NonNull TextView companyNameText,
      @NonNull ImageView contractUsBg, @NonNull ImageView contractUsIcon,
      @NonNull ImageView contractUsRight, @NonNull TextView contractUsText,
      @NonNull ImageView privacyPolicyBg, @NonNull ImageView privacyPolicyIcon,
      @NonNull ImageView privacyPolicyRight, @NonNull TextView privacyPolicyText,
      @NonNull ImageView userPolicyBg, @NonNull ImageView userPolicyIcon,
      @NonNull ImageView userPolicyRight, @NonNull TextView userPolicyText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.appIcon = appIcon;
    this.appNameText = appNameText;
    this.channelText = channelText;
    this.companyNameId = companyNameId;
    this.companyNameText = companyNameText;
    this.contractUsBg = contractUsBg;
    this.contractUsIcon = contractUsIcon;
    this.contractUsRight = contractUsRight;
    this.contractUsText = contractUsText;
    this.privacyPolicyBg = privacyPolicyBg;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.privacyPolicyRight = privacyPolicyRight;
    this.privacyPolicyText = privacyPolicyText;
    this.userPolicyBg = userPolicyBg;
    this.userPolicyIcon = userPolicyIcon;
    this.userPolicyRight = userPolicyRight;
    this.userPolicyText = userPolicyText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps the returned View as the
    // layout root instead of the parent. bind needs that root, whereas an attaching inflate would
    // return the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.activityTitleLayout;
      // Looked up as a plain View because it is handed to LayoutTitleOfActivityBinding.bind
      // instead of being cast.
      View activityTitleLayout = rootView.findViewById(id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws comes before
      // a missing view later in this list is reported.
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.appIcon;
      // A view with this ID but of another class causes a ClassCastException here, not the
      // missing-view error.
      RoundImageView appIcon = (RoundImageView) rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appNameText;
      TextView appNameText = (TextView) rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.channelText;
      TextView channelText = (TextView) rootView.findViewById(id);
      if (channelText == null) {
        break missingId;
      }

      id = R.id.companyNameId;
      TextView companyNameId = (TextView) rootView.findViewById(id);
      if (companyNameId == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = (TextView) rootView.findViewById(id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.contractUsBg;
      ImageView contractUsBg = (ImageView) rootView.findViewById(id);
      if (contractUsBg == null) {
        break missingId;
      }

      id = R.id.contractUsIcon;
      ImageView contractUsIcon = (ImageView) rootView.findViewById(id);
      if (contractUsIcon == null) {
        break missingId;
      }

      id = R.id.contractUsRight;
      ImageView contractUsRight = (ImageView) rootView.findViewById(id);
      if (contractUsRight == null) {
        break missingId;
      }

      id = R.id.contractUsText;
      TextView contractUsText = (TextView) rootView.findViewById(id);
      if (contractUsText == null) {
        break missingId;
      }

      // The three rows repeat the same four-view pattern of background, icon, right image and
      // text, checked in that order.
      id = R.id.privacyPolicyBg;
      ImageView privacyPolicyBg = (ImageView) rootView.findViewById(id);
      if (privacyPolicyBg == null) {
        break missingId;
      }

      id = R.id.privacyPolicyIcon;
      ImageView privacyPolicyIcon = (ImageView) rootView.findViewById(id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.privacyPolicyRight;
      ImageView privacyPolicyRight = (ImageView) rootView.findViewById(id);
      if (privacyPolicyRight == null) {
        break missingId;
      }

      id = R.id.privacyPolicyText;
      TextView privacyPolicyText = (TextView) rootView.findViewById(id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.userPolicyBg;
      ImageView userPolicyBg = (ImageView) rootView.findViewById(id);
      if (userPolicyBg == null) {
        break missingId;
      }

      id = R.id.userPolicyIcon;
      ImageView userPolicyIcon = (ImageView) rootView.findViewById(id);
      if (userPolicyIcon == null) {
        break missingId;
      }

      id = R.id.userPolicyRight;
      ImageView userPolicyRight = (ImageView) rootView.findViewById(id);
      if (userPolicyRight == null) {
        break missingId;
      }

      id = R.id.userPolicyText;
      TextView userPolicyText = (TextView) rootView.findViewById(id);
      if (userPolicyText == null) {
        break missingId;
      }

      // versionText is checked last, so it is reported only if every earlier ID resolved.
      id = R.id.versionText;
      TextView versionText = (TextView) rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Every argument but the root
      // is a view found above, and the root cast requires a ConstraintLayout.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, binding_activityTitleLayout,
          appIcon, appNameText, channelText, companyNameId, companyNameText, contractUsBg,
          contractUsIcon, contractUsRight, contractUsText, privacyPolicyBg, privacyPolicyIcon,
          privacyPolicyRight, privacyPolicyText, userPolicyBg, userPolicyIcon, userPolicyRight,
          userPolicyText, versionText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
