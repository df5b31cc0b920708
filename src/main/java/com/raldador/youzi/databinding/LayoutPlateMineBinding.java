/*
 * Keeps direct references to the views with IDs in layout_plate_mine, so callers can reach them
 * without repeated lookups. The two inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each view by ID under the root and hands them all to the
 * private constructor. bind either returns a complete binding or throws, so no field is ever left
 * null. After construction the references never change and no other state is kept.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class LayoutPlateMineBinding implements ViewBinding {

  /**
   * The inflated root itself; the cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNum;

  @NonNull
  public final TextView accountTag;

  @NonNull
  public final TextView accountTag2;

  /**
   * bgBoxView, shoppingBg and taskBg are stored as plain View, so callers get only View methods on
   * them unless they cast.
   */
  @NonNull
  public final View bgBoxView;

  @NonNull
  public final ImageView boxImg;

  @NonNull
  public final TextView editInfo;

  @NonNull
  public final TextView fans;

  @NonNull
  public final Group fansGroup;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView receive;

  @NonNull
  public final View shoppingBg;

  @NonNull
  public final ImageView shoppingImg;

  @NonNull
  public final TextView shoppingText;

  @NonNull
  public final ImageView splitLine;

  @NonNull
  public final View taskBg;

  @NonNull
  public final ImageView taskImg;

  @NonNull
  public final TextView taskNum;

  @NonNull
  public final TextView taskTag;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final RecyclerView toolsRecycler;

  /**
   * bind casts this lookup to RoundImageView from the widget package, so the layout must use that
   * class or a subclass for userHeadImg.
   */
  @NonNull
  public final RoundImageView userHeadImg;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userName;

  /**
   * Only stores the references and checks nothing; it relies on bind having found every view
   * non-null.
   */
  private LayoutPlateMineBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNum,
      @NonNull TextView accountTag, @NonNull TextView accountTag2, @NonNull View bgBoxView,
      @NonNull ImageView boxImg, @NonNull TextView editInfo, @NonNull TextView fans,
      @NonNull Group fansGroup, @NonNull TextView fansNum, @NonNull TextView follow,
      @NonNull TextView followNum, @NonNull LinearLayout linearLayout, @NonNull TextView receive,
      @NonNull View shoppingBg, @NonNull ImageView shoppingImg, @NonNull TextView shoppingText,
      @NonNull ImageView splitLine, @NonNull View taskBg, @NonNull ImageView taskImg,
      @NonNull TextView taskNum, @NonNull TextView taskTag, @NonNull TextView taskText,
      @NonNull RecyclerView toolsRecycler, @NonNull RoundImageView userHeadImg,
      @NonNull TextView userLevel, @NonNull TextView userName) {
    this.rootView = rootView;
    this.accountNum = accountNum;
    this.accountTag = accountTag;
    this.accountTag2 = accountTag2;
    this.bgBoxView = bgBoxView;
    this.boxImg = boxImg;
    this.editInfo = editInfo;
    this.fans = fans;
    this.fansGroup = fansGroup;
    this.fansNum = fansNum;
    this.follow = follow;
    this.followNum = followNum;
    this.linearLayout = linearLayout;
    this.receive = receive;
    this.shoppingBg = shoppingBg;
    this.shoppingImg = shoppingImg;
    this.shoppingText = shoppingText;
    this.splitLine = splitLine;
    this.taskBg = taskBg;
    this.taskImg = taskImg;
    this.taskNum = taskNum;
    this.taskTag = taskTag;
    this.taskText = taskText;
    this.toolsRecycler = toolsRecycler;
    this.userHeadImg = userHeadImg;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  /**
   * Returns the same LinearLayout that was handed to bind, which is the view to place in a window
   * or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against any container and
   * the caller must add the root somewhere itself.
   */
  @NonNull
  public static LayoutPlateMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is done below with addView instead, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_plate_mine, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in a fixed order and fails on the first one that is
   * absent; findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static LayoutPlateMineBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // failed, ready for the report below.
    int id;
    // Labeled block used as a single exit: every null check breaks out of it, and only the path
    // where all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.accountNum;
      TextView accountNum = (TextView) rootView.findViewById(id);
      if (accountNum == null) {
        break missingId;
      }

      id = R.id.accountTag;
      TextView accountTag = (TextView) rootView.findViewById(id);
      if (accountTag == null) {
        break missingId;
      }

      id = R.id.accountTag2;
      TextView accountTag2 = (TextView) rootView.findViewById(id);
      if (accountTag2 == null) {
        break missingId;
      }

      id = R.id.bgBoxView;
      // No cast for the plain View fields, so a view of any class with this ID is accepted; the
      // typed lookups throw ClassCastException when the view is of another class.
      View bgBoxView = rootView.findViewById(id);
      if (bgBoxView == null) {
        break missingId;
      }

      id = R.id.boxImg;
      ImageView boxImg = (ImageView) rootView.findViewById(id);
      if (boxImg == null) {
        break missingId;
      }

      id = R.id.editInfo;
      TextView editInfo = (TextView) rootView.findViewById(id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = (TextView) rootView.findViewById(id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.fansGroup;
      Group fansGroup = (Group) rootView.findViewById(id);
      if (fansGroup == null) {
        break missingId;
      }

      id = R.id.fansNum;
      TextView fansNum = (TextView) rootView.findViewById(id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = (TextView) rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followNum;
      TextView followNum = (TextView) rootView.findViewById(id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = (TextView) rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.shoppingBg;
      View shoppingBg = rootView.findViewById(id);
      if (shoppingBg == null) {
        break missingId;
      }

      id = R.id.shoppingImg;
      ImageView shoppingImg = (ImageView) rootView.findViewById(id);
      if (shoppingImg == null) {
        break missingId;
      }

      id = R.id.shoppingText;
      TextView shoppingText = (TextView) rootView.findViewById(id);
      if (shoppingText == null) {
        break missingId;
      }

      id = R.id.splitLine;
      ImageView splitLine = (ImageView) rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.taskBg;
      View taskBg = rootView.findViewById(id);
      if (taskBg == null) {
        break missingId;
      }

      id = R.id.taskImg;
      ImageView taskImg = (ImageView) rootView.findViewById(id);
      if (taskImg == null) {
        break missingId;
      }

      id = R.id.taskNum;
      TextView taskNum = (TextView) rootView.findViewById(id);
      if (taskNum == null) {
        break missingId;
      }

      id = R.id.taskTag;
      TextView taskTag = (TextView) rootView.findViewById(id);
      if (taskTag == null) {
        break missingId;
      }

      id = R.id.taskText;
      TextView taskText = (TextView) rootView.findViewById(id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.toolsRecycler;
      RecyclerView toolsRecycler = (RecyclerView) rootView.findViewById(id);
      if (toolsRecycler == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RoundImageView userHeadImg = (RoundImageView) rootView.findViewById(id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userLevel;
      TextView userLevel = (TextView) rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Casting rootView itself to LinearLayout throws ClassCastException for a root of another
      // type, even when every ID was found.
      return new LayoutPlateMineBinding((LinearLayout) rootView, accountNum, accountTag, accountTag2,
          bgBoxView, boxImg, editInfo, fans, fansGroup, fansNum, follow, followNum, linearLayout,
          receive, shoppingBg, shoppingImg, shoppingText, splitLine, taskBg, taskImg, taskNum,
          taskTag, taskText, toolsRecycler, userHeadImg, userLevel, userName);
    }
    // Example: if every lookup before userLevel succeeds but userLevel is absent, id holds
    // R.id.userLevel and getResourceName gives a name ending in id/userLevel, which becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that tolerates an incomplete
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
