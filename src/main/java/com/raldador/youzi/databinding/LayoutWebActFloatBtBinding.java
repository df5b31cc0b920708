/*
 * Binds the layout_web_act_float_bt tree: a ConstraintLayout root, exposed again as
 * gamemenuBackground, holding three ImageViews, three plain Views, a record-time TextView and two
 * ConstraintLayout Groups. bind looks up nine children in declaration order and casts the root for
 * the tenth public field. The first missing id aborts with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutWebActFloatBtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btStopRecord;

  @NonNull
  public final View favoriteBack;

  @NonNull
  public final View favoriteMidline;

  @NonNull
  public final ConstraintLayout gamemenuBackground;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * toggling privacyMenu changes every view it lists at once.
   */
  @NonNull
  public final Group privacyMenu;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final View recordTimeBg;

  /**
   * Works like privacyMenu; which views it covers is set in the layout, not in this class.
   */
  @NonNull
  public final Group recordTimeGroup;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final ImageView userPolicyIcon;

  private LayoutWebActFloatBtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btStopRecord, @NonNull View favoriteBack, @NonNull View favoriteMidline,
      @NonNull ConstraintLayout gamemenuBackground, @NonNull Group privacyMenu,
      @NonNull ImageView privacyPolicyIcon, @NonNull View recordTimeBg,
      @NonNull Group recordTimeGroup, @NonNull TextView tvRecordTime,
      @NonNull ImageView userPolicyIcon) {
    this.rootView = rootView;
    this.btStopRecord = btStopRecord;
    this.favoriteBack = favoriteBack;
    this.favoriteMidline = favoriteMidline;
    this.gamemenuBackground = gamemenuBackground;
    this.privacyMenu = privacyMenu;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.recordTimeBg = recordTimeBg;
    this.recordTimeGroup = recordTimeGroup;
    this.tvRecordTime = tvRecordTime;
    this.userPolicyIcon = userPolicyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebActFloatBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebActFloatBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind gets the new
    // ConstraintLayout, not parent. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_web_act_float_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebActFloatBtBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btStopRecord;
      ImageView btStopRecord = rootView.findViewById(id);
      if (btStopRecord == null) {
        break missingId;
      }

      // The ids favorite_back and favorite_midline are snake_case while their fields are
      // camelCase. A failure message uses the id form, such as one ending in id/favorite_back.
      id = R.id.favorite_back;
      View favoriteBack = rootView.findViewById(id);
      if (favoriteBack == null) {
        break missingId;
      }

      id = R.id.favorite_midline;
      View favoriteMidline = rootView.findViewById(id);
      if (favoriteMidline == null) {
        break missingId;
      }

      // No lookup happens here: gamemenuBackground is rootView cast, so id keeps
      // R.id.favorite_midline. A root that is not a ConstraintLayout throws ClassCastException
      // before privacyMenu is sought.
      ConstraintLayout gamemenuBackground = (ConstraintLayout) rootView;

      id = R.id.privacyMenu;
      // findViewById can return a Group because Group is itself a View subclass held in the tree,
      // even though it draws nothing.
      Group privacyMenu = rootView.findViewById(id);
      if (privacyMenu == null) {
        break missingId;
      }

      id = R.id.privacyPolicyIcon;
      ImageView privacyPolicyIcon = rootView.findViewById(id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.recordTimeBg;
      View recordTimeBg = rootView.findViewById(id);
      if (recordTimeBg == null) {
        break missingId;
      }

      id = R.id.recordTimeGroup;
      Group recordTimeGroup = rootView.findViewById(id);
      if (recordTimeGroup == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.userPolicyIcon;
      ImageView userPolicyIcon = rootView.findViewById(id);
      if (userPolicyIcon == null) {
        break missingId;
      }

      // The constructor stores rootView and gamemenuBackground separately, even though both refer
      // to the same root view.
      return new LayoutWebActFloatBtBinding((ConstraintLayout) rootView, btStopRecord,
          favoriteBack, favoriteMidline, gamemenuBackground, privacyMenu, privacyPolicyIcon,
          recordTimeBg, recordTimeGroup, tvRecordTime, userPolicyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
