/*
 * Binds the layout_chet_rooms layout to public final fields. Its root is a ConstraintLayout
 * holding a FrameLayout, a plain View, a RecyclerView, a RoundImageView, an ImageView, TextViews
 * and a BubbleTextView. Both inflate overloads end in bind, which checks eight ids in a fixed
 * order and keeps the current id so a failure can be named. Only then does it cast the root and
 * build the binding.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.BubbleTextView;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class LayoutChetRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerChetRooms;

  @NonNull
  public final View hongBaoRoomBg;

  @NonNull
  public final TextView latestUserMsg;

  @NonNull
  public final RecyclerView recycleViewChetRooms;

  @NonNull
  public final RoundImageView roomIcon;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView tagImg;

  @NonNull
  public final BubbleTextView unreadNum;

  private LayoutChetRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerChetRooms, @NonNull View hongBaoRoomBg,
      @NonNull TextView latestUserMsg, @NonNull RecyclerView recycleViewChetRooms,
      @NonNull RoundImageView roomIcon, @NonNull TextView roomName, @NonNull ImageView tagImg,
      @NonNull BubbleTextView unreadNum) {
    this.rootView = rootView;
    this.adContainerChetRooms = adContainerChetRooms;
    this.hongBaoRoomBg = hongBaoRoomBg;
    this.latestUserMsg = latestUserMsg;
    this.recycleViewChetRooms = recycleViewChetRooms;
    this.roomIcon = roomIcon;
    this.roomName = roomName;
    this.tagImg = tagImg;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChetRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChetRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by the addView call below. So
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_chet_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChetRoomsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break and still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.adContainerChetRooms;
      FrameLayout adContainerChetRooms = rootView.findViewById(id);
      if (adContainerChetRooms == null) {
        break missingId;
      }

      id = R.id.hongBaoRoomBg;
      View hongBaoRoomBg = rootView.findViewById(id);
      if (hongBaoRoomBg == null) {
        break missingId;
      }

      id = R.id.latestUserMsg;
      TextView latestUserMsg = rootView.findViewById(id);
      if (latestUserMsg == null) {
        break missingId;
      }

      id = R.id.recycleViewChetRooms;
      RecyclerView recycleViewChetRooms = rootView.findViewById(id);
      if (recycleViewChetRooms == null) {
        break missingId;
      }

      id = R.id.roomIcon;
      // RoundImageView and BubbleTextView are matched by id and then cast to the inferred type, so
      // the layout must use these classes or subclasses of them.
      RoundImageView roomIcon = rootView.findViewById(id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.tagImg;
      ImageView tagImg = rootView.findViewById(id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.unreadNum;
      BubbleTextView unreadNum = rootView.findViewById(id);
      if (unreadNum == null) {
        break missingId;
      }

      // Each reference is stored exactly as found and the binding keeps no other state, so every
      // field refers into this one view tree.
      return new LayoutChetRoomsBinding((ConstraintLayout) rootView, adContainerChetRooms,
          hongBaoRoomBg, latestUserMsg, recycleViewChetRooms, roomIcon, roomName, tagImg,
          unreadNum);
    }
    // For example, with every view but unreadNum present, id is R.id.unreadNum and the message
    // reads Missing required view with ID: followed by package:id/unreadNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
