/*
 * Binds item_mybagpack, a LinearLayout item with a CardView, a background image, a picture and a
 * name text. bind checks the four child ids in order and returns a holder only if all of them
 * exist. The contentLayout field is not looked up; it is the root itself, so it and getRoot return
 * the same view.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemMybagpackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView appContentLayout;

  @NonNull
  public final ImageView awardBackground;

  @NonNull
  public final TextView awardName;

  @NonNull
  public final ImageView awardPic;

  /**
   * This is an alias of rootView: it is taken from the root, not found by id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemMybagpackBinding(@NonNull LinearLayout rootView, @NonNull CardView appContentLayout,
      @NonNull ImageView awardBackground, @NonNull TextView awardName,
      @NonNull ImageView awardPic, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appContentLayout = appContentLayout;
    this.awardBackground = awardBackground;
    this.awardName = awardName;
    this.awardPic = awardPic;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMybagpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMybagpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so layout params come from the parent while the addView below
    // decides whether the root is actually added.
    View root = inflater.inflate(R.layout.item_mybagpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybagpackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appContentLayout;
      CardView appContentLayout = rootView.findViewById(id);
      if (appContentLayout == null) {
        break missingId;
      }

      // Field names are camel-case while the ids use underscores; for example, award_background
      // maps to awardBackground.
      id = R.id.award_background;
      ImageView awardBackground = rootView.findViewById(id);
      if (awardBackground == null) {
        break missingId;
      }

      id = R.id.award_name;
      TextView awardName = rootView.findViewById(id);
      if (awardName == null) {
        break missingId;
      }

      id = R.id.award_pic;
      ImageView awardPic = rootView.findViewById(id);
      if (awardPic == null) {
        break missingId;
      }

      // This field is assigned by casting the root, so the step has no null check and cannot
      // change which id the exception reports.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ItemMybagpackBinding((LinearLayout) rootView, appContentLayout, awardBackground,
          awardName, awardPic, contentLayout);
    }
    // If award_name were the first id missing, id would equal R.id.award_name here, and its
    // resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
