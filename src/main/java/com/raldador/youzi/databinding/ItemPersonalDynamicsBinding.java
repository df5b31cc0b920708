/*
 * Binds item_personal_dynamics, a FrameLayout item whose descendants include a ConstraintLayout,
 * three RoundImageViews, three ImageViews and six TextViews. Both inflate overloads end in bind,
 * which resolves all thirteen child views one after another. bind returns a holder only when every
 * one is present; the first absent id is reported by name in a NullPointerException. Every field
 * here except the root is found by id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemPersonalDynamicsBinding implements ViewBinding {
  /**
   * This is the item's root. getRoot returns it typed as FrameLayout, and bind casts the given
   * view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView alphaViewTwo;

  @NonNull
  public final RoundImageView appVideoThumTwo;

  @NonNull
  public final ImageView btPlayTwo;

  /**
   * This view is found as a descendant under the id constraint_layout_compact; the underscore id
   * maps to this camel-case field name.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCompact;

  @NonNull
  public final RoundImageView headImgTwo;

  @NonNull
  public final TextView imgCountTwo;

  @NonNull
  public final ImageView officialImgTwo;

  @NonNull
  public final TextView officialTitleTwo;

  @NonNull
  public final TextView postContentTwo;

  @NonNull
  public final ImageView replyImgTwo;

  @NonNull
  public final TextView replyNumTwo;

  @NonNull
  public final TextView replyTimeTwo;

  @NonNull
  public final TextView userNameTwo;

  private ItemPersonalDynamicsBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView alphaViewTwo, @NonNull RoundImageView appVideoThumTwo,
      @NonNull ImageView btPlayTwo, @NonNull ConstraintLayout constraintLayoutCompact,
      @NonNull RoundImageView headImgTwo, @NonNull TextView imgCountTwo,
      @NonNull ImageView officialImgTwo, @NonNull TextView officialTitleTwo,
      @NonNull TextView postContentTwo, @NonNull ImageView replyImgTwo,
      @NonNull TextView replyNumTwo, @NonNull TextView replyTimeTwo,
      @NonNull TextView userNameTwo) {
    this.rootView = rootView;
    this.alphaViewTwo = alphaViewTwo;
    this.appVideoThumTwo = appVideoThumTwo;
    this.btPlayTwo = btPlayTwo;
    this.constraintLayoutCompact = constraintLayoutCompact;
    this.headImgTwo = headImgTwo;
    this.imgCountTwo = imgCountTwo;
    this.officialImgTwo = officialImgTwo;
    this.officialTitleTwo = officialTitleTwo;
    this.postContentTwo = postContentTwo;
    this.replyImgTwo = replyImgTwo;
    this.replyNumTwo = replyNumTwo;
    this.replyTimeTwo = replyTimeTwo;
    this.userNameTwo = userNameTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the parent only supplies layout params. Adding to the parent
    // is done explicitly, which keeps the root view as bind's input in both cases.
    View root = inflater.inflate(R.layout.item_personal_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalDynamicsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in field order. The first one that returns null breaks out with id
    // naming it, and the views already found are discarded.
    missingId: {
      id = R.id.alphaViewTwo;
      // The assignment casts the found view to RoundImageView, so an id bound to a different view
      // type fails with ClassCastException rather than the missing-view exception.
      RoundImageView alphaViewTwo = rootView.findViewById(id);
      if (alphaViewTwo == null) {
        break missingId;
      }

      id = R.id.appVideoThumTwo;
      RoundImageView appVideoThumTwo = rootView.findViewById(id);
      if (appVideoThumTwo == null) {
        break missingId;
      }

      id = R.id.btPlayTwo;
      ImageView btPlayTwo = rootView.findViewById(id);
      if (btPlayTwo == null) {
        break missingId;
      }

      id = R.id.constraint_layout_compact;
      ConstraintLayout constraintLayoutCompact = rootView.findViewById(id);
      if (constraintLayoutCompact == null) {
        break missingId;
      }

      id = R.id.headImgTwo;
      RoundImageView headImgTwo = rootView.findViewById(id);
      if (headImgTwo == null) {
        break missingId;
      }

      id = R.id.imgCountTwo;
      TextView imgCountTwo = rootView.findViewById(id);
      if (imgCountTwo == null) {
        break missingId;
      }

      id = R.id.officialImgTwo;
      ImageView officialImgTwo = rootView.findViewById(id);
      if (officialImgTwo == null) {
        break missingId;
      }

      id = R.id.officialTitleTwo;
      TextView officialTitleTwo = rootView.findViewById(id);
      if (officialTitleTwo == null) {
        break missingId;
      }

      id = R.id.postContentTwo;
      TextView postContentTwo = rootView.findViewById(id);
      if (postContentTwo == null) {
        break missingId;
      }

      id = R.id.replyImgTwo;
      ImageView replyImgTwo = rootView.findViewById(id);
      if (replyImgTwo == null) {
        break missingId;
      }

      id = R.id.replyNumTwo;
      TextView replyNumTwo = rootView.findViewById(id);
      if (replyNumTwo == null) {
        break missingId;
      }

      id = R.id.replyTimeTwo;
      TextView replyTimeTwo = rootView.findViewById(id);
      if (replyTimeTwo == null) {
        break missingId;
      }

      id = R.id.userNameTwo;
      TextView userNameTwo = rootView.findViewById(id);
      if (userNameTwo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException even when all ids are present.
      return new ItemPersonalDynamicsBinding((FrameLayout) rootView, alphaViewTwo, appVideoThumTwo,
          btPlayTwo, constraintLayoutCompact, headImgTwo, imgCountTwo, officialImgTwo,
          officialTitleTwo, postContentTwo, replyImgTwo, replyNumTwo, replyTimeTwo, userNameTwo);
    }
    // This runs only after a break. For example, when userNameTwo is the only absent view, id
    // equals R.id.userNameTwo and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
