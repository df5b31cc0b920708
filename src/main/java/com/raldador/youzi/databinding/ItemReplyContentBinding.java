/*
 * Holds references to the ten child views of the item_reply_content layout, including avatar,
 * name, time, reply text, like and reply counts, a divider and a placeholder. inflate inflates the
 * layout and passes the root to bind. bind finds each child by id in a fixed order, builds the
 * binding, or throws with the name of the first id not found. Every id except the time view comes
 * from the app's own R class. The root must be a ConstraintLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemReplyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so the layout may use any widget type for this id.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout moreReplyLayout;

  /**
   * This is also a plain View, so the lookup accepts any widget type with this id.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  private ItemReplyContentBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull RoundImageView headImg, @NonNull ImageView likeImg, @NonNull TextView likeNum,
      @NonNull LinearLayout moreReplyLayout, @NonNull View placeholderView,
      @NonNull TextView replyNum, @NonNull TextView replyText, @NonNull TextView time,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.headImg = headImg;
    this.likeImg = likeImg;
    this.likeNum = likeNum;
    this.moreReplyLayout = moreReplyLayout;
    this.placeholderView = placeholderView;
    this.replyNum = replyNum;
    this.replyText = replyText;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's LayoutParams, while addView does the attaching;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reply_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyContentBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, the break exits with id still naming that view, which the code after the
    // block reports.
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.likeImg;
      ImageView likeImg = rootView.findViewById(id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.likeNum;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.moreReplyLayout;
      LinearLayout moreReplyLayout = rootView.findViewById(id);
      if (moreReplyLayout == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.replyNum;
      TextView replyNum = rootView.findViewById(id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        break missingId;
      }

      // This id comes from a different package's R class, not the app's own; the lookup and the
      // error message both use that integer, so the message shows whatever name that id resolves
      // to.
      id = com.beizi.ad.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemReplyContentBinding((ConstraintLayout) rootView, dividerLine, headImg, likeImg,
          likeNum, moreReplyLayout, placeholderView, replyNum, replyText, time, userName);
    }
    // Only the first missing id in lookup order is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
