/*
 * Holds typed references to the views of the chat-room ruler dialog layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up every child by ID and throws
 * before construction if any is absent, so each public field is non-null once an instance exists.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class DialogChatRoomRulerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rulerBg;

  @NonNull
  public final TextView rulerMessage;

  @NonNull
  public final TextView rulerTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sure;

  private DialogChatRoomRulerBinding(@NonNull ConstraintLayout rootView, @NonNull View rulerBg,
      @NonNull TextView rulerMessage, @NonNull TextView rulerTitle, @NonNull ScrollView scrollView,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.rulerBg = rulerBg;
    this.rulerMessage = rulerMessage;
    this.rulerTitle = rulerTitle;
    this.scrollView = scrollView;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatRoomRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatRoomRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here and is done by addView below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_room_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatRoomRulerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id still names the first
    // view not found. For example, a layout lacking rulerTitle leaves id at R.id.rulerTitle.
    missingId: {
      id = R.id.rulerBg;
      View rulerBg = rootView.findViewById(id);
      if (rulerBg == null) {
        break missingId;
      }

      id = R.id.rulerMessage;
      TextView rulerMessage = rootView.findViewById(id);
      if (rulerMessage == null) {
        break missingId;
      }

      id = R.id.rulerTitle;
      TextView rulerTitle = rootView.findViewById(id);
      if (rulerTitle == null) {
        break missingId;
      }

      // This ID comes from com.beizi.ad.R rather than the app's R, so the ScrollView is found only
      // if the layout's view carries that same ID value.
      id = com.beizi.ad.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogChatRoomRulerBinding((ConstraintLayout) rootView, rulerBg, rulerMessage,
          rulerTitle, scrollView, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
