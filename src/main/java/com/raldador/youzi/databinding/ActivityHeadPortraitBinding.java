/*
 * Binds the head-portrait screen layout: a FrameLayout root whose ten children become public final
 * fields. The children include an avatar FrameLayout, a RecyclerView, a ZoomButton and several
 * TextViews. inflate creates the view tree and defers to bind. bind walks the IDs in field order,
 * stops at the first one missing, and reports it by resource name through a NullPointerException.
 * Fields are assigned once in the private constructor and never change, so the binding keeps
 * referring to the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ActivityHeadPortraitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageFrameTop;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZoomButton sure;

  @NonNull
  public final TextView textExplain;

  @NonNull
  public final TextView textHeadExplain;

  @NonNull
  public final TextView textRelationship;

  @NonNull
  public final TextView tvTitle;

  private ActivityHeadPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull ImageView imageBack, @NonNull ImageView imageFrameTop,
      @NonNull LinearLayout ll, @NonNull RecyclerView recyclerView, @NonNull ZoomButton sure,
      @NonNull TextView textExplain, @NonNull TextView textHeadExplain,
      @NonNull TextView textRelationship, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.imageBack = imageBack;
    this.imageFrameTop = imageFrameTop;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.sure = sure;
    this.textExplain = textExplain;
    this.textHeadExplain = textHeadExplain;
    this.textRelationship = textRelationship;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root gets no parent-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_head_portrait, parent, false);
    // A manual addView replaces the inflater's own attach flag, so the root view, not parent,
    // reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageFrameTop;
      ImageView imageFrameTop = rootView.findViewById(id);
      if (imageFrameTop == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sure;
      // Shares the sure ID with the Button in the feedback binding, but each binding resolves it
      // against its own root. Here the view must be a ZoomButton, or the assignment throws
      // ClassCastException.
      ZoomButton sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.textExplain;
      TextView textExplain = rootView.findViewById(id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.textHeadExplain;
      TextView textHeadExplain = rootView.findViewById(id);
      if (textHeadExplain == null) {
        break missingId;
      }

      id = R.id.textRelationship;
      TextView textRelationship = rootView.findViewById(id);
      if (textRelationship == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if imageFrameTop is missing, the break skips ll and every later lookup. id still
      // equals R.id.imageFrameTop, so the thrown message names that entry.
      return new ActivityHeadPortraitBinding((FrameLayout) rootView, flAvatar, imageBack,
          imageFrameTop, ll, recyclerView, sure, textExplain, textHeadExplain, textRelationship,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
