/*
 * Binds the layout_chat_detail layout to public final fields. Its root is a ConstraintLayout
 * holding two RecyclerViews, an EditText, a Group, several ImageViews, plain Views and TextViews.
 * inflate builds the tree and hands it to bind, which checks fourteen ids in a fixed order and
 * keeps the id of each attempt, so the NullPointerException it throws names the first missing one.
 * The object holds only these references; getRoot returns the top ConstraintLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutChatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView atArrow;

  @NonNull
  public final Group atGroup;

  @NonNull
  public final View atIcon;

  @NonNull
  public final TextView atText;

  @NonNull
  public final View chatBg;

  @NonNull
  public final EditText chatContent;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView operateBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View replyBg;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final RecyclerView robotsRecyclerView;

  @NonNull
  public final TextView shutUpText;

  @NonNull
  public final View view1;

  private LayoutChatDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView atArrow,
      @NonNull Group atGroup, @NonNull View atIcon, @NonNull TextView atText, @NonNull View chatBg,
      @NonNull EditText chatContent, @NonNull ImageView deleteIcon, @NonNull ImageView operateBtn,
      @NonNull RecyclerView recyclerView, @NonNull View replyBg, @NonNull TextView replyContent,
      @NonNull RecyclerView robotsRecyclerView, @NonNull TextView shutUpText, @NonNull View view1) {
    this.rootView = rootView;
    this.atArrow = atArrow;
    this.atGroup = atGroup;
    this.atIcon = atIcon;
    this.atText = atText;
    this.chatBg = chatBg;
    this.chatContent = chatContent;
    this.deleteIcon = deleteIcon;
    this.operateBtn = operateBtn;
    this.recyclerView = recyclerView;
    this.replyBg = replyBg;
    this.replyContent = replyContent;
    this.robotsRecyclerView = robotsRecyclerView;
    this.shutUpText = shutUpText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout parameters. The actual attach is left to the addView call, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, and the fixed order decides which id is reported when several
      // are absent. For example, with atIcon and chatBg both missing, the error names atIcon.
      id = R.id.atArrow;
      ImageView atArrow = rootView.findViewById(id);
      if (atArrow == null) {
        break missingId;
      }

      id = R.id.atGroup;
      // The Group is found by id like any other view, and its class must match or the inferred
      // cast throws ClassCastException.
      Group atGroup = rootView.findViewById(id);
      if (atGroup == null) {
        break missingId;
      }

      id = R.id.atIcon;
      View atIcon = rootView.findViewById(id);
      if (atIcon == null) {
        break missingId;
      }

      id = R.id.atText;
      TextView atText = rootView.findViewById(id);
      if (atText == null) {
        break missingId;
      }

      id = R.id.chatBg;
      View chatBg = rootView.findViewById(id);
      if (chatBg == null) {
        break missingId;
      }

      id = R.id.chatContent;
      EditText chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.operateBtn;
      ImageView operateBtn = rootView.findViewById(id);
      if (operateBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerView and robotsRecyclerView are separate ids and both must resolve to RecyclerView
      // instances. Neither is configured here, so the caller must set adapters and layout
      // managers.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyBg;
      View replyBg = rootView.findViewById(id);
      if (replyBg == null) {
        break missingId;
      }

      id = R.id.replyContent;
      TextView replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.robotsRecyclerView;
      RecyclerView robotsRecyclerView = rootView.findViewById(id);
      if (robotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shutUpText;
      TextView shutUpText = rootView.findViewById(id);
      if (shutUpText == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all fourteen lookups succeed; until then a root
      // of another type goes unnoticed.
      return new LayoutChatDetailBinding((ConstraintLayout) rootView, atArrow, atGroup, atIcon,
          atText, chatBg, chatContent, deleteIcon, operateBtn, recyclerView, replyBg, replyContent,
          robotsRecyclerView, shutUpText, view1);
    }
    // getResourceName turns the stored int id back into its package:id/name form, for example
    // package:id/view1 when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
