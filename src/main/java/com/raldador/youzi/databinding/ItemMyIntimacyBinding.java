/*
 * Binds the item_my_intimacy layout, whose ConstraintLayout root holds an avatar, a nickname, a
 * relationship label, several action texts and two Group views. inflate always goes through bind.
 * bind looks up twelve child views by id in declaration order and stops at the first one absent
 * from the tree. The root is exposed twice, through getRoot and through the public bgLayout field,
 * and both point to the same object.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.StrokeTextView;
import com.raldador.zgyjlxs.R;

public final class ItemMyIntimacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  /**
   * This is the same instance as rootView, not a separate child, so any change made through it
   * applies to the item's root view.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView cancelText;

  /**
   * This is a ConstraintLayout Group: setting its visibility changes the visibility of every view
   * it references, all together.
   */
  @NonNull
  public final Group closeGroup;

  @NonNull
  public final TextView gotoText;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final Group noGroup;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final StrokeTextView relationshipText;

  @NonNull
  public final TextView relieveText;

  private ItemMyIntimacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeText,
      @NonNull ConstraintLayout bgLayout, @NonNull TextView cancelText, @NonNull Group closeGroup,
      @NonNull TextView gotoText, @NonNull RoundImageView imageView, @NonNull TextView nickName,
      @NonNull Group noGroup, @NonNull TextView noticeText, @NonNull TextView placeholderText,
      @NonNull TextView refuseText, @NonNull StrokeTextView relationshipText,
      @NonNull TextView relieveText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.bgLayout = bgLayout;
    this.cancelText = cancelText;
    this.closeGroup = closeGroup;
    this.gotoText = gotoText;
    this.imageView = imageView;
    this.nickName = nickName;
    this.noGroup = noGroup;
    this.noticeText = noticeText;
    this.placeholderText = placeholderText;
    this.refuseText = refuseText;
    this.relationshipText = relationshipText;
    this.relieveText = relieveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent only supplying layout params. Attaching
    // happens through addView, so the same bind call serves both cases.
    View root = inflater.inflate(R.layout.item_my_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyIntimacyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so the exception names the earliest missing id. Each search
    // covers the root and all of its descendants.
    missingId: {
      id = R.id.agreeText;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is used as bgLayout, so this step cannot report a
      // missing view and leaves id at agreeText. If the root is not a ConstraintLayout, the cast
      // fails here with ClassCastException before the remaining lookups run.
      ConstraintLayout bgLayout = (ConstraintLayout) rootView;

      id = R.id.cancelText;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.closeGroup;
      Group closeGroup = rootView.findViewById(id);
      if (closeGroup == null) {
        break missingId;
      }

      id = R.id.gotoText;
      TextView gotoText = rootView.findViewById(id);
      if (gotoText == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findViewById is generic, so a view with this id that is not a RoundImageView fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      RoundImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.noGroup;
      Group noGroup = rootView.findViewById(id);
      if (noGroup == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = rootView.findViewById(id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.refuseText;
      TextView refuseText = rootView.findViewById(id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.relationshipText;
      // As with imageView, the view the layout declares under this id must be a StrokeTextView, or
      // the assignment throws ClassCastException.
      StrokeTextView relationshipText = rootView.findViewById(id);
      if (relationshipText == null) {
        break missingId;
      }

      id = R.id.relieveText;
      TextView relieveText = rootView.findViewById(id);
      if (relieveText == null) {
        break missingId;
      }

      return new ItemMyIntimacyBinding((ConstraintLayout) rootView, agreeText, bgLayout,
          cancelText, closeGroup, gotoText, imageView, nickName, noGroup, noticeText,
          placeholderText, refuseText, relationshipText, relieveText);
    }
    // This point is reached only through a break, so id always holds the id that failed.
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
