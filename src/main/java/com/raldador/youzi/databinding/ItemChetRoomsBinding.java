/*
 * Binds the item_chet_rooms layout to nine typed child views under a ConstraintLayout root. The
 * inflate overloads produce the tree and pass it to bind. bind looks the children up by id in a
 * fixed order and stops at the first missing one, throwing a NullPointerException with that id's
 * resource name. Every field is final and checked non-null before construction, so callers can use
 * any field directly without null checks.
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

import com.raldador.youzi.widget.BubbleTextView;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemChetRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atMe;

  @NonNull
  public final View bgRoom;

  @NonNull
  public final TextView latestUserMsg;

  @NonNull
  public final TextView latestUserName;

  @NonNull
  public final ImageView noNotify;

  @NonNull
  public final RoundImageView roomIcon;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final BubbleTextView unreadNum;

  /**
   * Private, so only bind creates instances, and only after each of the nine views has been found.
   */
  private ItemChetRoomsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView atMe,
      @NonNull View bgRoom, @NonNull TextView latestUserMsg, @NonNull TextView latestUserName,
      @NonNull ImageView noNotify, @NonNull RoundImageView roomIcon, @NonNull TextView roomName,
      @NonNull LinearLayout tagLayout, @NonNull BubbleTextView unreadNum) {
    this.rootView = rootView;
    this.atMe = atMe;
    this.bgRoom = bgRoom;
    this.latestUserMsg = latestUserMsg;
    this.latestUserName = latestUserName;
    this.noNotify = noNotify;
    this.roomIcon = roomIcon;
    this.roomName = roomName;
    this.tagLayout = tagLayout;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChetRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated on its own, without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: the parent must be non-null whenever attachToParent is true, because the root is
   * added to it with addView after inflation.
   */
  @NonNull
  public static ItemChetRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chet_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChetRoomsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order matters only for reporting: if both atMe and unreadNum were absent, the exception
    // names atMe, because its lookup runs first and breaks out before the rest.
    missingId: {
      id = R.id.atMe;
      TextView atMe = (TextView) rootView.findViewById(id);
      if (atMe == null) {
        break missingId;
      }

      id = R.id.bgRoom;
      // Looked up as a plain View, so any view type with this id passes the check without a cast.
      View bgRoom = rootView.findViewById(id);
      if (bgRoom == null) {
        break missingId;
      }

      id = R.id.latestUserMsg;
      TextView latestUserMsg = (TextView) rootView.findViewById(id);
      if (latestUserMsg == null) {
        break missingId;
      }

      id = R.id.latestUserName;
      TextView latestUserName = (TextView) rootView.findViewById(id);
      if (latestUserName == null) {
        break missingId;
      }

      id = R.id.noNotify;
      ImageView noNotify = (ImageView) rootView.findViewById(id);
      if (noNotify == null) {
        break missingId;
      }

      id = R.id.roomIcon;
      RoundImageView roomIcon = (RoundImageView) rootView.findViewById(id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = (TextView) rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = (LinearLayout) rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.unreadNum;
      // findViewById returns a View, so each typed cast like this one throws ClassCastException if
      // the view with that id has a different class; this happens before the null check runs.
      BubbleTextView unreadNum = (BubbleTextView) rootView.findViewById(id);
      if (unreadNum == null) {
        break missingId;
      }

      return new ItemChetRoomsBinding((ConstraintLayout) rootView, atMe, bgRoom, latestUserMsg,
          latestUserName, noNotify, roomIcon, roomName, tagLayout, unreadNum);
    }
    // Reached only through a break, so id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
