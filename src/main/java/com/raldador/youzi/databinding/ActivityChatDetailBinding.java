/*
 * Holds typed references to the views of the activity_chat_detail layout, including a ViewPager,
 * two tab labels, and several plain Views. inflate creates the tree and hands it to bind, which
 * looks up all eleven children in a fixed order and only then calls the private constructor.
 * Because of that ordering, a returned instance never holds a null field. A missing child ends
 * bind with a NullPointerException naming that view's resource.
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
import androidx.viewpager.widget.ViewPager;

import com.raldador.zgyjlxs.R;

public final class ActivityChatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * Declared as plain View, so any view class in the layout satisfies this lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View chatLine;

  @NonNull
  public final TextView chatTab;

  @NonNull
  public final View chatView;

  /**
   * Uses the androidx ViewPager class; a different pager type at this ID would fail the assignment
   * in bind.
   */
  @NonNull
  public final ViewPager chatViewPager;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final View rankLine;

  @NonNull
  public final TextView rankTab;

  @NonNull
  public final View rankView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private ActivityChatDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull View chatLine, @NonNull TextView chatTab, @NonNull View chatView,
      @NonNull ViewPager chatViewPager, @NonNull ImageView moreImg, @NonNull View rankLine,
      @NonNull TextView rankTab, @NonNull View rankView, @NonNull View titleBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.chatLine = chatLine;
    this.chatTab = chatTab;
    this.chatView = chatView;
    this.chatViewPager = chatViewPager;
    this.moreImg = moreImg;
    this.rankLine = rankLine;
    this.rankTab = rankTab;
    this.rankView = rankView;
    this.titleBg = titleBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: no layout params come from a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false makes inflate return the
    // layout's own root, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out of this block skips the return and lands on the exception code, which reads the
    // last value assigned to id.
    missingId: {
      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.chatLine;
      // findViewById searches rootView and its descendants, so a matching ID anywhere under the
      // root is accepted.
      View chatLine = rootView.findViewById(id);
      if (chatLine == null) {
        break missingId;
      }

      id = R.id.chatTab;
      TextView chatTab = rootView.findViewById(id);
      if (chatTab == null) {
        break missingId;
      }

      id = R.id.chatView;
      View chatView = rootView.findViewById(id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.chatViewPager;
      ViewPager chatViewPager = rootView.findViewById(id);
      if (chatViewPager == null) {
        break missingId;
      }

      id = R.id.moreImg;
      ImageView moreImg = rootView.findViewById(id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.rankLine;
      View rankLine = rootView.findViewById(id);
      if (rankLine == null) {
        break missingId;
      }

      id = R.id.rankTab;
      TextView rankTab = rootView.findViewById(id);
      if (rankTab == null) {
        break missingId;
      }

      id = R.id.rankView;
      View rankView = rootView.findViewById(id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws after all lookups
      // have succeeded.
      return new ActivityChatDetailBinding((ConstraintLayout) rootView, btBack, chatLine, chatTab,
          chatView, chatViewPager, moreImg, rankLine, rankTab, rankView, titleBg, tvTitle);
    }
    // For example, if rankTab is the first absent view, id still equals R.id.rankTab, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
