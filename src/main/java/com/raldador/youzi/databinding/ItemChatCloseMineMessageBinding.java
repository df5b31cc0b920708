/*
 * Binds the item_chat_close_mine_message layout by holding a final, typed reference to each of its
 * 18 named child views plus the root. Both inflate overloads create the view tree and delegate to
 * bind. bind is also the entry point for a tree that already exists. It looks up every id in turn,
 * and only when all are present does it build the instance through the private constructor. A
 * missing view is never tolerated: binding ends with a NullPointerException carrying the resource
 * name of the first id not found.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.StrokeTextView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemChatCloseMineMessageBinding implements ViewBinding {
  /**
   * Root of the tree; private, and reached by callers only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton agreeClose;

  @NonNull
  public final View arrowView;

  /**
   * Barrier is a ConstraintLayout helper, yet it is part of the view tree with its own id, so it
   * is looked up and required like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bgAnimation;

  @NonNull
  public final ZoomButton cancelClose;

  @NonNull
  public final View closeBgView;

  @NonNull
  public final RoundImageView closeHeadImg;

  @NonNull
  public final TextView closeNickName;

  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final ZoomButton refuseClose;

  @NonNull
  public final StrokeTextView relationshipText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, after confirming every view is non-null, so the constructor performs no
   * checks of its own and simply stores each reference.
   */
  private ItemChatCloseMineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton agreeClose, @NonNull View arrowView, @NonNull Barrier barrier,
      @NonNull View bgAnimation, @NonNull ZoomButton cancelClose, @NonNull View closeBgView,
      @NonNull RoundImageView closeHeadImg, @NonNull TextView closeNickName,
      @NonNull RoundImageView headImg, @NonNull TextView nickName, @NonNull View placeholderView,
      @NonNull ZoomButton refuseClose, @NonNull StrokeTextView relationshipText,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView time,
      @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.agreeClose = agreeClose;
    this.arrowView = arrowView;
    this.barrier = barrier;
    this.bgAnimation = bgAnimation;
    this.cancelClose = cancelClose;
    this.closeBgView = closeBgView;
    this.closeHeadImg = closeHeadImg;
    this.closeNickName = closeNickName;
    this.headImg = headImg;
    this.nickName = nickName;
    this.placeholderView = placeholderView;
    this.refuseClose = refuseClose;
    this.relationshipText = relationshipText;
    this.text1 = text1;
    this.text2 = text2;
    this.time = time;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCloseMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied to the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCloseMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so attaching is done in one
    // place below; the parent is still passed so the root's layout params match the parent's type.
    View root = inflater.inflate(R.layout.item_chat_close_mine_message, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every child id to resolve within rootView or its descendants; on success it wraps
   * them all, otherwise it throws.
   */
  @NonNull
  public static ItemChatCloseMineMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before looking it up, so after a break the variable still names the
    // view that was not found. If, say, the first four lookups succeed and cancelClose fails, the
    // message reports the cancelClose id. The order of these steps fixes which id is reported when
    // more than one is missing.
    missingId: {
      id = R.id.agreeClose;
      // The generic findViewById casts to the target type, so an existing view of the wrong class
      // here raises ClassCastException rather than the missing-view exception.
      ZoomButton agreeClose = rootView.findViewById(id);
      if (agreeClose == null) {
        break missingId;
      }

      id = R.id.arrowView;
      View arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgAnimation;
      View bgAnimation = rootView.findViewById(id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.cancelClose;
      ZoomButton cancelClose = rootView.findViewById(id);
      if (cancelClose == null) {
        break missingId;
      }

      id = R.id.closeBgView;
      View closeBgView = rootView.findViewById(id);
      if (closeBgView == null) {
        break missingId;
      }

      id = R.id.closeHeadImg;
      RoundImageView closeHeadImg = rootView.findViewById(id);
      if (closeHeadImg == null) {
        break missingId;
      }

      id = R.id.closeNickName;
      TextView closeNickName = rootView.findViewById(id);
      if (closeNickName == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.refuseClose;
      ZoomButton refuseClose = rootView.findViewById(id);
      if (refuseClose == null) {
        break missingId;
      }

      id = R.id.relationshipText;
      StrokeTextView relationshipText = rootView.findViewById(id);
      if (relationshipText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = rootView.findViewById(id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Casting the root means the layout's outermost view must be a ConstraintLayout, or
      // ClassCastException follows even though all children were found.
      return new ItemChatCloseMineMessageBinding((ConstraintLayout) rootView, agreeClose, arrowView,
          barrier, bgAnimation, cancelClose, closeBgView, closeHeadImg, closeNickName, headImg,
          nickName, placeholderView, refuseClose, relationshipText, text1, text2, time, userHeadImg,
          userName);
    }
    // Only reached by a break; getResourceName converts the failing id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
