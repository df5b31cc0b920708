/*
 * Binds the item_chat_close_success_message layout, holding a final, typed reference to each of
 * its 14 named child views and to the root. Inflation through either inflate overload ends in
 * bind, which can also be called on an existing tree. bind looks up every id in a fixed order and
 * constructs the binding only after all of them are found. The first absent id aborts binding with
 * a NullPointerException naming that id. No state exists beyond these references.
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

public final class ItemChatCloseSuccessMessageBinding implements ViewBinding {
  /**
   * Private root, returned to callers through getRoot.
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
   * Reachable only from bind, which has already ensured each argument is non-null; nothing is
   * validated here.
   */
  private ItemChatCloseSuccessMessageBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChatCloseSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCloseSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only informs the root's layout params, and
    // attaching happens below so bind always sees the same detached root.
    View root = inflater.inflate(R.layout.item_chat_close_success_message, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView, itself included, and returns a binding only if none
   * is missing.
   */
  @NonNull
  public static ItemChatCloseSuccessMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The id is stored before each lookup, so when a break leaves the block it still holds the id
    // that was not found. With agreeText and bgAnimation present but closeBgView absent, for
    // instance, the exception names closeBgView. The step order decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.agreeText;
      // A view with this id that is not a TextView makes the generic findViewById throw
      // ClassCastException instead.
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

      // The root must itself be a ConstraintLayout for this cast; otherwise ClassCastException is
      // thrown after all children were found.
      return new ItemChatCloseSuccessMessageBinding((ConstraintLayout) rootView, agreeText,
          bgAnimation, closeBgView, closeHeadImg, closeNickName, headImg, nickName, placeholderView,
          relationshipText, text1, text2, time, userHeadImg, userName);
    }
    // Only a break reaches here; the numeric id is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
