/*
 * Keeps references to the views with IDs in layout_plate_singleline_4_big, whose root must be a
 * ConstraintLayout. The inflate overloads create the tree from the layout and pass the root to
 * bind. bind finds the views one ID at a time and passes them to the private constructor. On the
 * first missing ID it throws instead, so a returned binding always has every field set. Most
 * fields are ImageViews; bgBoxView is a plain View, and there are also two TextViews, a
 * LinearLayout and a RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutPlateSingleline4BigBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up without a cast, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View bgBoxView;

  @NonNull
  public final ImageView boxImg;

  @NonNull
  public final ImageView btMessage;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final ImageView isNewMessage;

  @NonNull
  public final ImageView ivDaily;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPopTipHand;

  @NonNull
  public final TextView receive;

  @NonNull
  public final LinearLayout recentPlayCont;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView withdrawText;

  /**
   * Private, so a binding can only come from bind, which guarantees every argument is non-null.
   */
  private LayoutPlateSingleline4BigBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBoxView, @NonNull ImageView boxImg, @NonNull ImageView btMessage,
      @NonNull ImageView btSearch, @NonNull ImageView isNewMessage, @NonNull ImageView ivDaily,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPopTipHand, @NonNull TextView receive,
      @NonNull LinearLayout recentPlayCont, @NonNull RecyclerView recyclerView,
      @NonNull TextView withdrawText) {
    this.rootView = rootView;
    this.bgBoxView = bgBoxView;
    this.boxImg = boxImg;
    this.btMessage = btMessage;
    this.btSearch = btSearch;
    this.isNewMessage = isNewMessage;
    this.ivDaily = ivDaily;
    this.ivLogo = ivLogo;
    this.ivPopTipHand = ivPopTipHand;
    this.receive = receive;
    this.recentPlayCont = recentPlayCont;
    this.recyclerView = recyclerView;
    this.withdrawText = withdrawText;
  }

  /**
   * Returns the same ConstraintLayout that bind received, for adding to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static LayoutPlateSingleline4BigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateSingleline4BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes; attachment is left to the
    // addView call below so that bind sees the layout root.
    View root = inflater.inflate(R.layout.layout_plate_singleline_4_big, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order and stops at the first one missing; findViewById searches
   * rootView and all its descendants.
   */
  @NonNull
  public static LayoutPlateSingleline4BigBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID that could not be found.
    int id;
    // Each null check breaks out of this labeled block to the error path; only when every lookup
    // succeeds does the return inside run.
    missingId: {
      id = R.id.bgBoxView;
      View bgBoxView = rootView.findViewById(id);
      if (bgBoxView == null) {
        break missingId;
      }

      id = R.id.boxImg;
      ImageView boxImg = (ImageView) rootView.findViewById(id);
      if (boxImg == null) {
        break missingId;
      }

      id = R.id.btMessage;
      ImageView btMessage = (ImageView) rootView.findViewById(id);
      if (btMessage == null) {
        break missingId;
      }

      id = R.id.btSearch;
      ImageView btSearch = (ImageView) rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.isNewMessage;
      ImageView isNewMessage = (ImageView) rootView.findViewById(id);
      if (isNewMessage == null) {
        break missingId;
      }

      id = R.id.ivDaily;
      ImageView ivDaily = (ImageView) rootView.findViewById(id);
      if (ivDaily == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPopTipHand;
      ImageView ivPopTipHand = (ImageView) rootView.findViewById(id);
      if (ivPopTipHand == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = (TextView) rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.recentPlayCont;
      LinearLayout recentPlayCont = (LinearLayout) rootView.findViewById(id);
      if (recentPlayCont == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.withdrawText;
      TextView withdrawText = (TextView) rootView.findViewById(id);
      if (withdrawText == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if bind is given a root
      // of another class, even with every ID present.
      return new LayoutPlateSingleline4BigBinding((ConstraintLayout) rootView, bgBoxView, boxImg,
          btMessage, btSearch, isNewMessage, ivDaily, ivLogo, ivPopTipHand, receive, recentPlayCont,
          recyclerView, withdrawText);
    }
    // Example: if only withdrawText is absent, the eleven earlier lookups pass, id is
    // R.id.withdrawText at the break, and the message ends with id/withdrawText.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a checked exception, so
    // callers need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
