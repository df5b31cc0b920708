/*
 * Holds the views of the layout_plate_game_forum layout under a CoordinatorLayout root, so screen
 * code reaches every named child through typed fields. The inflate methods inflate the layout and
 * delegate to bind, and bind can also wrap a root that was inflated elsewhere. bind looks up each
 * child in field order and returns a holder only when all of them are found. The first child that
 * is absent aborts binding with a NullPointerException naming its resource, so a layout edit that
 * removes or renames an id shows up at bind time rather than later as a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ShakeRedPoint;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class LayoutPlateGameForumBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns, and bind casts it to CoordinatorLayout. Every child
   * field below is found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View alphaView;

  @NonNull
  public final CollapsingToolbarLayout appbar;

  @NonNull
  public final TextView backToTop;

  @NonNull
  public final View bgBoxView;

  @NonNull
  public final View bgBrowse;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView boxImg;

  @NonNull
  public final ImageView btAllRead;

  /**
   * chatGroup, sortGroup and squareGroup are ConstraintLayout Group helpers. Visibility set on a
   * Group is applied to the views it references, so these three are used to toggle whole sets of
   * views.
   */
  @NonNull
  public final Group chatGroup;

  @NonNull
  public final NestedScrollView chatRoomLayout;

  @NonNull
  public final View chatRoomLine;

  @NonNull
  public final TextView chatRoomTab;

  @NonNull
  public final View chatRoomView;

  @NonNull
  public final LinearLayout compactSquareLayout;

  @NonNull
  public final ConstraintLayout hongbaoLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout interactionLayout;

  @NonNull
  public final View interactionLine;

  @NonNull
  public final TextView interactionTab;

  @NonNull
  public final TextView interactionTitle;

  @NonNull
  public final View interactionView;

  @NonNull
  public final View postSort;

  @NonNull
  public final TextView receive;

  @NonNull
  public final ShakeRedPoint redPoint;

  @NonNull
  public final ImageView sortDown;

  @NonNull
  public final Group sortGroup;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final Group squareGroup;

  @NonNull
  public final LinearLayout squareLayout;

  @NonNull
  public final View squareLine;

  @NonNull
  public final ImageView squareStyle;

  @NonNull
  public final TextView squareTab;

  @NonNull
  public final TextView squareTitle;

  @NonNull
  public final View squareView;

  @NonNull
  public final ZoomButton startRecent;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundImageView writePostBtn;

  /**
   * The constructor only stores references and checks nothing itself. It is private, so bind is
   * the only caller, and bind passes no null.
   */
  private LayoutPlateGameForumBinding(@NonNull CoordinatorLayout rootView, @NonNull View alphaView,
      @NonNull CollapsingToolbarLayout appbar, @NonNull TextView backToTop,
      @NonNull View bgBoxView, @NonNull View bgBrowse, @NonNull View bgView,
      @NonNull ImageView boxImg, @NonNull ImageView btAllRead, @NonNull Group chatGroup,
      @NonNull NestedScrollView chatRoomLayout, @NonNull View chatRoomLine,
      @NonNull TextView chatRoomTab, @NonNull View chatRoomView,
      @NonNull LinearLayout compactSquareLayout, @NonNull ConstraintLayout hongbaoLayout,
      @NonNull ImageView img, @NonNull LinearLayout interactionLayout,
      @NonNull View interactionLine, @NonNull TextView interactionTab,
      @NonNull TextView interactionTitle, @NonNull View interactionView,
      @NonNull View postSort, @NonNull TextView receive, @NonNull ShakeRedPoint redPoint,
      @NonNull ImageView sortDown, @NonNull Group sortGroup, @NonNull ImageView sortImg,
      @NonNull Group squareGroup, @NonNull LinearLayout squareLayout, @NonNull View squareLine,
      @NonNull ImageView squareStyle, @NonNull TextView squareTab,
      @NonNull TextView squareTitle, @NonNull View squareView,
      @NonNull ZoomButton startRecent, @NonNull TextView text, @NonNull TextView title,
      @NonNull RoundImageView writePostBtn) {
    // The fields are final, so a holder keeps the same views for its whole life. Re-inflating the
    // layout needs a new holder.
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.appbar = appbar;
    this.backToTop = backToTop;
    this.bgBoxView = bgBoxView;
    this.bgBrowse = bgBrowse;
    this.bgView = bgView;
    this.boxImg = boxImg;
    this.btAllRead = btAllRead;
    this.chatGroup = chatGroup;
    this.chatRoomLayout = chatRoomLayout;
    this.chatRoomLine = chatRoomLine;
    this.chatRoomTab = chatRoomTab;
    this.chatRoomView = chatRoomView;
    this.compactSquareLayout = compactSquareLayout;
    this.hongbaoLayout = hongbaoLayout;
    this.img = img;
    this.interactionLayout = interactionLayout;
    this.interactionLine = interactionLine;
    this.interactionTab = interactionTab;
    this.interactionTitle = interactionTitle;
    this.interactionView = interactionView;
    this.postSort = postSort;
    this.receive = receive;
    this.redPoint = redPoint;
    this.sortDown = sortDown;
    this.sortGroup = sortGroup;
    this.sortImg = sortImg;
    this.squareGroup = squareGroup;
    this.squareLayout = squareLayout;
    this.squareLine = squareLine;
    this.squareStyle = squareStyle;
    this.squareTab = squareTab;
    this.squareTitle = squareTitle;
    this.squareView = squareView;
    this.startRecent = startRecent;
    this.text = text;
    this.title = title;
    this.writePostBtn = writePostBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The return type narrows the ViewBinding root to CoordinatorLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutPlateGameForumBinding inflate(@NonNull LayoutInflater inflater) {
    // This is for use without a parent. The root gets no layout parameters from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateGameForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching, because a true value would make the inflater
    // return the parent and bind would then search the wrong view. The parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_plate_game_forum, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateGameForumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants. The result is stored in a local of the
      // field's type, so a view of a different class throws ClassCastException here rather than in
      // later screen code.
      View alphaView = rootView.findViewById(R.id.alphaView);
      if (alphaView == null) {
        id = R.id.alphaView;
        break missingId;
      }
      // appbar must be a CollapsingToolbarLayout from the Material library. Any other view with
      // this id fails the typed assignment.
      CollapsingToolbarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      TextView backToTop = rootView.findViewById(R.id.backToTop);
      if (backToTop == null) {
        id = R.id.backToTop;
        break missingId;
      }
      View bgBoxView = rootView.findViewById(R.id.bgBoxView);
      if (bgBoxView == null) {
        id = R.id.bgBoxView;
        break missingId;
      }
      View bgBrowse = rootView.findViewById(R.id.bgBrowse);
      if (bgBrowse == null) {
        id = R.id.bgBrowse;
        break missingId;
      }
      View bgView = rootView.findViewById(R.id.bgView);
      if (bgView == null) {
        id = R.id.bgView;
        break missingId;
      }
      ImageView boxImg = rootView.findViewById(R.id.boxImg);
      if (boxImg == null) {
        id = R.id.boxImg;
        break missingId;
      }
      ImageView btAllRead = rootView.findViewById(R.id.btAllRead);
      if (btAllRead == null) {
        id = R.id.btAllRead;
        break missingId;
      }
      // Group is a helper that ConstraintLayout knows about. It is found like any other view,
      // provided it carries this id in the layout.
      Group chatGroup = rootView.findViewById(R.id.chatGroup);
      if (chatGroup == null) {
        id = R.id.chatGroup;
        break missingId;
      }
      NestedScrollView chatRoomLayout = rootView.findViewById(R.id.chatRoomLayout);
      if (chatRoomLayout == null) {
        id = R.id.chatRoomLayout;
        break missingId;
      }
      View chatRoomLine = rootView.findViewById(R.id.chatRoomLine);
      if (chatRoomLine == null) {
        id = R.id.chatRoomLine;
        break missingId;
      }
      TextView chatRoomTab = rootView.findViewById(R.id.chatRoomTab);
      if (chatRoomTab == null) {
        id = R.id.chatRoomTab;
        break missingId;
      }
      View chatRoomView = rootView.findViewById(R.id.chatRoomView);
      if (chatRoomView == null) {
        id = R.id.chatRoomView;
        break missingId;
      }
      LinearLayout compactSquareLayout = rootView.findViewById(R.id.compactSquareLayout);
      if (compactSquareLayout == null) {
        id = R.id.compactSquareLayout;
        break missingId;
      }
      ConstraintLayout hongbaoLayout = rootView.findViewById(R.id.hongbaoLayout);
      if (hongbaoLayout == null) {
        id = R.id.hongbaoLayout;
        break missingId;
      }
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }
      LinearLayout interactionLayout = rootView.findViewById(R.id.interactionLayout);
      if (interactionLayout == null) {
        id = R.id.interactionLayout;
        break missingId;
      }
      View interactionLine = rootView.findViewById(R.id.interactionLine);
      if (interactionLine == null) {
        id = R.id.interactionLine;
        break missingId;
      }
      TextView interactionTab = rootView.findViewById(R.id.interactionTab);
      if (interactionTab == null) {
        id = R.id.interactionTab;
        break missingId;
      }
      TextView interactionTitle = rootView.findViewById(R.id.interactionTitle);
      if (interactionTitle == null) {
        id = R.id.interactionTitle;
        break missingId;
      }
      View interactionView = rootView.findViewById(R.id.interactionView);
      if (interactionView == null) {
        id = R.id.interactionView;
        break missingId;
      }
      View postSort = rootView.findViewById(R.id.postSort);
      if (postSort == null) {
        id = R.id.postSort;
        break missingId;
      }
      TextView receive = rootView.findViewById(R.id.receive);
      if (receive == null) {
        id = R.id.receive;
        break missingId;
      }
      // redPoint, startRecent and writePostBtn use app widget classes, so the layout must declare
      // exactly those classes under these ids.
      ShakeRedPoint redPoint = rootView.findViewById(R.id.redPoint);
      if (redPoint == null) {
        id = R.id.redPoint;
        break missingId;
      }
      ImageView sortDown = rootView.findViewById(R.id.sortDown);
      if (sortDown == null) {
        id = R.id.sortDown;
        break missingId;
      }
      Group sortGroup = rootView.findViewById(R.id.sortGroup);
      if (sortGroup == null) {
        id = R.id.sortGroup;
        break missingId;
      }
      ImageView sortImg = rootView.findViewById(R.id.sortImg);
      if (sortImg == null) {
        id = R.id.sortImg;
        break missingId;
      }
      Group squareGroup = rootView.findViewById(R.id.squareGroup);
      if (squareGroup == null) {
        id = R.id.squareGroup;
        break missingId;
      }
      LinearLayout squareLayout = rootView.findViewById(R.id.squareLayout);
      if (squareLayout == null) {
        id = R.id.squareLayout;
        break missingId;
      }
      View squareLine = rootView.findViewById(R.id.squareLine);
      if (squareLine == null) {
        id = R.id.squareLine;
        break missingId;
      }
      ImageView squareStyle = rootView.findViewById(R.id.squareStyle);
      if (squareStyle == null) {
        id = R.id.squareStyle;
        break missingId;
      }
      TextView squareTab = rootView.findViewById(R.id.squareTab);
      if (squareTab == null) {
        id = R.id.squareTab;
        break missingId;
      }
      TextView squareTitle = rootView.findViewById(R.id.squareTitle);
      if (squareTitle == null) {
        id = R.id.squareTitle;
        break missingId;
      }
      View squareView = rootView.findViewById(R.id.squareView);
      if (squareView == null) {
        id = R.id.squareView;
        break missingId;
      }
      ZoomButton startRecent = rootView.findViewById(R.id.startRecent);
      if (startRecent == null) {
        id = R.id.startRecent;
        break missingId;
      }
      // text and title are plain id names. If the layout held several views with one of these ids,
      // findViewById would return the first one it reached in its traversal.
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      // title is checked after text, so when both are missing the error names text.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // This is the last check. Once it passes, every local is non-null, and that is what the
      // constructor's @NonNull parameters rely on.
      RoundImageView writePostBtn = rootView.findViewById(R.id.writePostBtn);
      if (writePostBtn == null) {
        id = R.id.writePostBtn;
        break missingId;
      }
      // The cast runs only after all lookups succeed. A root of another class throws
      // ClassCastException here, not the missing-view error.
      return new LayoutPlateGameForumBinding((CoordinatorLayout) rootView, alphaView, appbar,
          backToTop, bgBoxView, bgBrowse, bgView, boxImg, btAllRead, chatGroup, chatRoomLayout,
          chatRoomLine, chatRoomTab, chatRoomView, compactSquareLayout, hongbaoLayout, img,
          interactionLayout, interactionLine, interactionTab, interactionTitle, interactionView,
          postSort, receive, redPoint, sortDown, sortGroup, sortImg, squareGroup, squareLayout,
          squareLine, squareStyle, squareTab, squareTitle, squareView, startRecent, text, title,
          writePostBtn);
    }
    // Only the earliest missing child in field order is reported. If redPoint and writePostBtn
    // were both absent, the message would end in id/redPoint, because redPoint is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name, so the message reads the prefix
    // followed by package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
