/*
 * Wraps an already inflated item_chat_close_success_mine_message tree and exposes its child views
 * as typed, final public fields, so callers avoid repeated lookups. Control enters through
 * inflate, which creates the tree and hands it to bind, or through bind directly when a view
 * already exists. bind resolves every child in a fixed order and only then calls the private
 * constructor. A built instance therefore never holds a null field, and a layout missing any
 * expected id fails fast with a NullPointerException that names the first missing id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.StrokeTextView;
import com.raldador.zgyjlxs.R;

public final class ItemChatCloseSuccessMineMessageBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers reach the root only through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final View bgAnimation;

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
   * Private so that instances come only from bind, which has already found every argument in the
   * tree.
   */
  private ItemChatCloseSuccessMineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeText, @NonNull View bgAnimation, @NonNull View closeBgView,
      @NonNull RoundImageView closeHeadImg, @NonNull TextView closeNickName,
      @NonNull RoundImageView headImg, @NonNull TextView nickName, @NonNull View placeholderView,
      @NonNull StrokeTextView relationshipText, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView time, @NonNull RoundImageView userHeadImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.bgAnimation = bgAnimation;
    this.closeBgView = closeBgView;
    this.closeHeadImg = closeHeadImg;
    this.closeNickName = closeNickName;
    this.headImg = headImg;
    this.nickName = nickName;
    this.placeholderView = placeholderView;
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
  public static ItemChatCloseSuccessMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout params and is not
    // attached, which suits a caller that adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCloseSuccessMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here and done by hand below, so the parent is still used to build
    // layout params while the caller's flag decides attachment. A true flag with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_close_success_mine_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCloseSuccessMineMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before calling findViewById, so after a break id still holds the id
    // that was not found. For example, if agreeText exists but bgAnimation does not, the exception
    // below names bgAnimation. Because findViewById is generic, a view with the right id but a
    // different class throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.agreeText;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.bgAnimation;
      View bgAnimation = rootView.findViewById(id);
      if (bgAnimation == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemChatCloseSuccessMineMessageBinding((ConstraintLayout) rootView, agreeText,
          bgAnimation, closeBgView, closeHeadImg, closeNickName, headImg, nickName,
          placeholderView, relationshipText, text1, text2, time, userHeadImg, userName);
    }
    // Reached only after a break. getResourceName turns the integer id into its full resource
    // name, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
