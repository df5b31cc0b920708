/*
 * Looks up the views of item_chat_lucky_message once and stores them in final fields, so a caller
 * can fill the card, color, number, point and tip texts without searching the tree each time.
 * Creation runs inflate then bind, or bind alone on an existing view. bind walks the ids in
 * declaration order and either returns a fully populated binding or throws, naming the first id it
 * could not find.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemChatLuckyMessageBinding implements ViewBinding {
  /**
   * Private root view, the same object that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgAnimation;

  @NonNull
  public final TextView chatContent;

  /**
   * A plain ImageView rather than the rounded widget used for the avatar. The layout must declare
   * it with a compatible type, or the generic lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView luckyBg;

  @NonNull
  public final CardView luckyCardView;

  @NonNull
  public final TextView luckyColor;

  @NonNull
  public final TextView luckyNum;

  @NonNull
  public final TextView luckyPoint;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView shouldDo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  /**
   * The only constructor; it is private and fed only by bind after every lookup has succeeded.
   */
  private ItemChatLuckyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgAnimation, @NonNull TextView chatContent, @NonNull ImageView luckyBg,
      @NonNull CardView luckyCardView, @NonNull TextView luckyColor, @NonNull TextView luckyNum,
      @NonNull TextView luckyPoint, @NonNull TextView replyContent, @NonNull TextView shouldDo,
      @NonNull TextView time, @NonNull TextView tip, @NonNull RoundImageView userHeadImg,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.bgAnimation = bgAnimation;
    this.chatContent = chatContent;
    this.luckyBg = luckyBg;
    this.luckyCardView = luckyCardView;
    this.luckyColor = luckyColor;
    this.luckyNum = luckyNum;
    this.luckyPoint = luckyPoint;
    this.replyContent = replyContent;
    this.shouldDo = shouldDo;
    this.time = time;
    this.tip = tip;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLuckyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, producing an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLuckyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflater from returning the parent instead of
    // the new root, so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.item_chat_lucky_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLuckyMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path knows which view failed. With luckyBg
    // present but luckyCardView absent, id equals R.id.luckyCardView when the break fires.
    missingId: {
      id = R.id.bgAnimation;
      View bgAnimation = rootView.findViewById(id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.chatContent;
      TextView chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.luckyBg;
      ImageView luckyBg = rootView.findViewById(id);
      if (luckyBg == null) {
        break missingId;
      }

      id = R.id.luckyCardView;
      CardView luckyCardView = rootView.findViewById(id);
      if (luckyCardView == null) {
        break missingId;
      }

      id = R.id.luckyColor;
      TextView luckyColor = rootView.findViewById(id);
      if (luckyColor == null) {
        break missingId;
      }

      id = R.id.luckyNum;
      TextView luckyNum = rootView.findViewById(id);
      if (luckyNum == null) {
        break missingId;
      }

      id = R.id.luckyPoint;
      TextView luckyPoint = rootView.findViewById(id);
      if (luckyPoint == null) {
        break missingId;
      }

      id = R.id.replyContent;
      TextView replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.shouldDo;
      TextView shouldDo = rootView.findViewById(id);
      if (shouldDo == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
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

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ItemChatLuckyMessageBinding((ConstraintLayout) rootView, bgAnimation, chatContent,
          luckyBg, luckyCardView, luckyColor, luckyNum, luckyPoint, replyContent, shouldDo, time,
          tip, userHeadImg, userName);
    }
    // Builds the error text from the resource name of the failed id; no partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
