/*
 * Binds the item_post_compact layout, a condensed post row with avatar, user name, text, reply
 * counters, a thumbnail with a play icon, an image count and several image views. inflate creates
 * the tree detached, and bind resolves twelve children by id, stopping at the first missing one.
 * Only when all are found does bind construct the binding, whose fields never change afterward.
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

public final class ItemPostCompactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView alphaView;

  @NonNull
  public final RoundImageView appVideoThum;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final ConstraintLayout constraintLayoutCompact;

  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final ImageView officialImg;

  @NonNull
  public final TextView officialTitle;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final ImageView replyImg;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView userName;

  private ItemPostCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView alphaView, @NonNull RoundImageView appVideoThum,
      @NonNull ImageView btPlay, @NonNull ConstraintLayout constraintLayoutCompact,
      @NonNull RoundImageView headImg, @NonNull TextView imgCount, @NonNull ImageView officialImg,
      @NonNull TextView officialTitle, @NonNull TextView postContent, @NonNull ImageView replyImg,
      @NonNull TextView replyNum, @NonNull TextView replyTime, @NonNull TextView userName) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.appVideoThum = appVideoThum;
    this.btPlay = btPlay;
    this.constraintLayoutCompact = constraintLayoutCompact;
    this.headImg = headImg;
    this.imgCount = imgCount;
    this.officialImg = officialImg;
    this.officialTitle = officialTitle;
    this.postContent = postContent;
    this.replyImg = replyImg;
    this.replyNum = replyNum;
    this.replyTime = replyTime;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied; whoever adds
    // the row to a container decides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached so the inflater returns this row's root rather than the parent; attaching is
    // done afterward by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_post_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCompactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id naming the first view not
      // found; later views are then never searched.
      id = R.id.alphaView;
      RoundImageView alphaView = rootView.findViewById(id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.appVideoThum;
      RoundImageView appVideoThum = rootView.findViewById(id);
      if (appVideoThum == null) {
        break missingId;
      }

      id = R.id.btPlay;
      ImageView btPlay = rootView.findViewById(id);
      if (btPlay == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no missing-id check applies; a root that isn't a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintLayoutCompact = (ConstraintLayout) rootView;

      id = R.id.headImg;
      RoundImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.imgCount;
      TextView imgCount = rootView.findViewById(id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.officialImg;
      ImageView officialImg = rootView.findViewById(id);
      if (officialImg == null) {
        break missingId;
      }

      id = R.id.officialTitle;
      TextView officialTitle = rootView.findViewById(id);
      if (officialTitle == null) {
        break missingId;
      }

      id = R.id.postContent;
      TextView postContent = rootView.findViewById(id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.replyImg;
      ImageView replyImg = rootView.findViewById(id);
      if (replyImg == null) {
        break missingId;
      }

      id = R.id.replyNum;
      TextView replyNum = rootView.findViewById(id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.replyTime;
      TextView replyTime = rootView.findViewById(id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every public field is set.
      return new ItemPostCompactBinding((ConstraintLayout) rootView, alphaView, appVideoThum,
          btPlay, constraintLayoutCompact, headImg, imgCount, officialImg, officialTitle,
          postContent, replyImg, replyNum, replyTime, userName);
    }
    // Example: with alphaView present but appVideoThum absent, the break happens with id equal to
    // R.id.appVideoThum. getResourceName turns it into its full package:type/entry name, and that
    // text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
