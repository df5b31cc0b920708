/*
 * Binds the thirteen views of the dialog_point_rule layout, a mix of plain views, a Button,
 * TextViews and ImageViews, to typed final fields. The inflate overloads inflate that layout and
 * pass its root to bind, and bind can also wrap a root inflated elsewhere. bind checks each id in
 * turn under the root and constructs the binding only once all are found, so callers never see a
 * partly filled instance. No state is kept beyond the root and the view references.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

/**
 * Fields are public and final: callers read and change the views directly but cannot swap which
 * views the binding points to.
 */
public final class DialogPointRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgImg1;

  @NonNull
  public final View bgImg2;

  @NonNull
  public final Button btClose;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final TextView lastAdNum;

  @NonNull
  public final TextView lastPointNum;

  @NonNull
  public final TextView lastTimeNum;

  @NonNull
  public final ImageView pointRule;

  @NonNull
  public final TextView title;

  private DialogPointRuleBinding(@NonNull ConstraintLayout rootView, @NonNull View bgImg1,
      @NonNull View bgImg2, @NonNull Button btClose, @NonNull TextView content1,
      @NonNull TextView content2, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull TextView lastAdNum, @NonNull TextView lastPointNum,
      @NonNull TextView lastTimeNum, @NonNull ImageView pointRule, @NonNull TextView title) {
    // Plain assignments in parameter order. The fields alias the views found in bind, so changes
    // made through them show in the inflated layout.
    this.rootView = rootView;
    this.bgImg1 = bgImg1;
    this.bgImg2 = bgImg2;
    this.btClose = btClose;
    this.content1 = content1;
    this.content2 = content2;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.lastAdNum = lastAdNum;
    this.lastPointNum = lastPointNum;
    this.lastTimeNum = lastTimeNum;
    this.pointRule = pointRule;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogPointRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true the root is added as
    // the parent's last child, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_point_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogPointRuleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With the current order, a layout lacking both img3 and title fails naming img3, since img3
    // is looked up at the seventh step of thirteen.
    missingId: {
      id = R.id.bgImg1;
      View bgImg1 = rootView.findViewById(id);
      if (bgImg1 == null) {
        break missingId;
      }

      id = R.id.bgImg2;
      View bgImg2 = rootView.findViewById(id);
      if (bgImg2 == null) {
        break missingId;
      }

      id = R.id.btClose;
      Button btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.lastAdNum;
      TextView lastAdNum = rootView.findViewById(id);
      if (lastAdNum == null) {
        break missingId;
      }

      id = R.id.lastPointNum;
      TextView lastPointNum = rootView.findViewById(id);
      if (lastPointNum == null) {
        break missingId;
      }

      id = R.id.lastTimeNum;
      TextView lastTimeNum = rootView.findViewById(id);
      if (lastTimeNum == null) {
        break missingId;
      }

      id = R.id.pointRule;
      ImageView pointRule = rootView.findViewById(id);
      if (pointRule == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogPointRuleBinding((ConstraintLayout) rootView, bgImg1, bgImg2, btClose,
          content1, content2, img2, img3, img4, lastAdNum, lastPointNum, lastTimeNum, pointRule,
          title);
    }
    // id holds the last id tried, which after a break is the one not found; the error is a
    // NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
