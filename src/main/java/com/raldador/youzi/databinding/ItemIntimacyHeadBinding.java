/*
 * Binds the item_intimacy_head layout to typed fields: a ConstraintLayout root with a Group, a
 * FrameLayout, a round head image, two images, a StrokeTextView, a LinearLayout and two text
 * views. Both inflate overloads pass the inflated root to bind. bind looks up nine children by id
 * in a fixed order and reuses the root itself as flLayout. It builds the binding only when every
 * lookup succeeds. Otherwise it throws with the resource name of the first view not found.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.StrokeTextView;
import com.raldador.zgyjlxs.R;

public final class ItemIntimacyHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that lists other views by id, and its visibility is
   * applied to each view it lists.
   */
  @NonNull
  public final Group closeGroup;

  @NonNull
  public final FrameLayout flInvitation;

  @NonNull
  public final ConstraintLayout flLayout;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final ImageView imageHeadFrame;

  @NonNull
  public final ImageView imageIntimacyBg;

  @NonNull
  public final StrokeTextView strokeTextView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so bind is the only way to create an instance, and only after all lookups have
   * succeeded.
   */
  private ItemIntimacyHeadBinding(@NonNull ConstraintLayout rootView, @NonNull Group closeGroup,
      @NonNull FrameLayout flInvitation, @NonNull ConstraintLayout flLayout,
      @NonNull RoundImageView imageHead, @NonNull ImageView imageHeadFrame,
      @NonNull ImageView imageIntimacyBg, @NonNull StrokeTextView strokeTextView,
      @NonNull LinearLayout textLayout, @NonNull TextView textName, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.closeGroup = closeGroup;
    this.flInvitation = flInvitation;
    this.flLayout = flLayout;
    this.imageHead = imageHead;
    this.imageHeadFrame = imageHeadFrame;
    this.imageIntimacyBg = imageIntimacyBg;
    this.strokeTextView = strokeTextView;
    this.textLayout = textLayout;
    this.textName = textName;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimacyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimacyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the inflated item. When attachToParent is
    // true it is added to the parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_intimacy_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimacyHeadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // If closeGroup and fl_invitation are found but image_head is missing, id holds the image_head
    // id when the block is left, so the error names image_head and skips the remaining lookups.
    missingId: {
      id = R.id.closeGroup;
      Group closeGroup = rootView.findViewById(id);
      if (closeGroup == null) {
        break missingId;
      }

      id = R.id.fl_invitation;
      FrameLayout flInvitation = rootView.findViewById(id);
      if (flInvitation == null) {
        break missingId;
      }

      // flLayout is the root view cast, not a child lookup, so flLayout and rootView refer to the
      // same view. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout flLayout = (ConstraintLayout) rootView;

      id = R.id.image_head;
      RoundImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_head_frame;
      ImageView imageHeadFrame = rootView.findViewById(id);
      if (imageHeadFrame == null) {
        break missingId;
      }

      id = R.id.image_intimacy_bg;
      ImageView imageIntimacyBg = rootView.findViewById(id);
      if (imageIntimacyBg == null) {
        break missingId;
      }

      id = R.id.stroke_text_view;
      StrokeTextView strokeTextView = rootView.findViewById(id);
      if (strokeTextView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the two ImageViews or the two TextViews, would still compile but bind the wrong views.
      return new ItemIntimacyHeadBinding((ConstraintLayout) rootView, closeGroup, flInvitation,
          flLayout, imageHead, imageHeadFrame, imageIntimacyBg, strokeTextView, textLayout,
          textName, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
