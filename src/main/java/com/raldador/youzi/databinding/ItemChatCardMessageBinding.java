/*
 * Gives typed access to the ten child views of the item_chat_card_message layout under a
 * ConstraintLayout root. The children include text fields, two ImageViews, a CardView, a
 * RoundImageView and an untyped View. inflate builds the tree detached, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the children in field order and throws,
 * naming the id, at the first one it cannot find. One id comes from another package's R class, so
 * that lookup depends on the layout using that same id value.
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

public final class ItemChatCardMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View bgAnimation;

  @NonNull
  public final TextView cardContent;

  @NonNull
  public final ImageView cardReward;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ImageView receiveTitle;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userName;

  private ItemChatCardMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAnimation,
      @NonNull TextView cardContent, @NonNull ImageView cardReward, @NonNull CardView cardView,
      @NonNull TextView chatContent, @NonNull ImageView receiveTitle,
      @NonNull TextView replyContent, @NonNull TextView time, @NonNull RoundImageView userHeadImg,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.bgAnimation = bgAnimation;
    this.cardContent = cardContent;
    this.cardReward = cardReward;
    this.cardView = cardView;
    this.chatContent = chatContent;
    this.receiveTitle = receiveTitle;
    this.replyContent = replyContent;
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
  public static ItemChatCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, and the attaching happens below; attachToParent = true with a
    // null parent makes addView fail.
    View root = inflater.inflate(R.layout.item_chat_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCardMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is assigned before each search, so a break reports the first missing child; for example,
    // if cardView is absent, the three lookups before it succeeded and the six after it are
    // skipped.
    missingId: {
      id = R.id.bgAnimation;
      // No cast is applied here, so unlike the other lookups this one cannot fail with
      // ClassCastException.
      View bgAnimation = rootView.findViewById(id);
      if (bgAnimation == null) {
        break missingId;
      }

      id = R.id.cardContent;
      TextView cardContent = (TextView) rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cardReward;
      ImageView cardReward = (ImageView) rootView.findViewById(id);
      if (cardReward == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chatContent;
      TextView chatContent = (TextView) rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.receiveTitle;
      ImageView receiveTitle = (ImageView) rootView.findViewById(id);
      if (receiveTitle == null) {
        break missingId;
      }

      id = R.id.replyContent;
      TextView replyContent = (TextView) rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      // Unlike every other id in this method, this one is read from another package's R class
      // rather than com.raldador.zgyjlxs.R; the view is found only if the layout assigns it that
      // exact id value.
      id = com.beizi.ad.R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      // The view must be a RoundImageView or a subclass of it; a plain ImageView with this id
      // fails at the cast.
      RoundImageView userHeadImg = (RoundImageView) rootView.findViewById(id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the root must be a ConstraintLayout.
      return new ItemChatCardMessageBinding((ConstraintLayout) rootView, bgAnimation, cardContent,
          cardReward, cardView, chatContent, receiveTitle, replyContent, time, userHeadImg,
          userName);
    }
    // getResourceName resolves the failing id, including the one taken from the other package's R
    // class, into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
