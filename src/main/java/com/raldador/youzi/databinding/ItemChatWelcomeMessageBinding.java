/*
 * Binds the item_chat_welcome_message layout, whose ConstraintLayout root must contain one
 * TextView with id chatContent. The inflate overloads create the tree and pass it to bind, which
 * either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemChatWelcomeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatContent;

  private ItemChatWelcomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatContent) {
    this.rootView = rootView;
    this.chatContent = chatContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step, so bind always
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_chat_welcome_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatWelcomeMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With a single required view, a break here can only mean chatContent was absent, so id is
    // always R.id.chatContent when the throw runs.
    missingId: {
      id = R.id.chatContent;
      TextView chatContent = (TextView) rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      return new ItemChatWelcomeMessageBinding((ConstraintLayout) rootView, chatContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
