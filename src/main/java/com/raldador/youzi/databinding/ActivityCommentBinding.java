/*
 * Gives typed access to the twelve views of the activity_comment layout: a RecyclerView with a
 * load-more footer, a reply bar with an EditText and a send TextView, and several plain Views.
 * inflate produces the view tree, and bind resolves each child by ID in field order and passes
 * them to the private constructor. The binding keeps these views as final fields for its lifetime.
 * Any absent child makes bind throw, so no binding exists with a null field.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout; the element with ID alphaLayout must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout alphaLayout;

  /**
   * blankBg, commentBg, dividerLine and replyBg are plain Views, so bind only checks that they
   * exist, not their class.
   */
  @NonNull
  public final View blankBg;

  @NonNull
  public final View commentBg;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View replyBg;

  @NonNull
  public final LinearLayout replyBottomLayout;

  @NonNull
  public final ProgressBar replyBottomProgressBar;

  @NonNull
  public final TextView replyBottomTvLoadMore;

  @NonNull
  public final EditText replyContent;

  /**
   * send is typed as a TextView, so any TextView subclass at this ID satisfies the lookup.
   */
  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tvTitle;

  /**
   * The sole constructor is private and is only reached from bind after all twelve lookups return
   * non-null.
   */
  private ActivityCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alphaLayout, @NonNull View blankBg, @NonNull View commentBg,
      @NonNull View dividerLine, @NonNull RecyclerView recyclerView, @NonNull View replyBg,
      @NonNull LinearLayout replyBottomLayout, @NonNull ProgressBar replyBottomProgressBar,
      @NonNull TextView replyBottomTvLoadMore, @NonNull EditText replyContent,
      @NonNull TextView send, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alphaLayout = alphaLayout;
    this.blankBg = blankBg;
    this.commentBg = commentBg;
    this.dividerLine = dividerLine;
    this.recyclerView = recyclerView;
    this.replyBg = replyBg;
    this.replyBottomLayout = replyBottomLayout;
    this.replyBottomProgressBar = replyBottomProgressBar;
    this.replyBottomTvLoadMore = replyBottomTvLoadMore;
    this.replyContent = replyContent;
    this.send = send;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout from bind; this is the view to hand to setContentView or to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent's layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the inflated root itself; attaching here instead
    // would return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      // Attaching is done after inflation; parent must be non-null on this path, or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each null check breaks out of this labeled block, so the code after it runs only when a
    // lookup failed, with id set to the failing constant.
    missingId: {
      id = R.id.alphaLayout;
      FrameLayout alphaLayout = rootView.findViewById(id);
      if (alphaLayout == null) {
        break missingId;
      }

      id = R.id.blankBg;
      View blankBg = rootView.findViewById(id);
      if (blankBg == null) {
        break missingId;
      }

      id = R.id.commentBg;
      View commentBg = rootView.findViewById(id);
      if (commentBg == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyBg;
      View replyBg = rootView.findViewById(id);
      if (replyBg == null) {
        break missingId;
      }

      id = R.id.replyBottomLayout;
      LinearLayout replyBottomLayout = rootView.findViewById(id);
      if (replyBottomLayout == null) {
        break missingId;
      }

      id = R.id.replyBottomProgressBar;
      ProgressBar replyBottomProgressBar = rootView.findViewById(id);
      if (replyBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.replyBottomTvLoadMore;
      TextView replyBottomTvLoadMore = rootView.findViewById(id);
      if (replyBottomTvLoadMore == null) {
        break missingId;
      }

      id = R.id.replyContent;
      // A view of the wrong class at replyContent throws a ClassCastException on this assignment
      // instead of taking the missing-view path.
      EditText replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; a different root type throws a
      // ClassCastException.
      return new ActivityCommentBinding((ConstraintLayout) rootView, alphaLayout, blankBg,
          commentBg, dividerLine, recyclerView, replyBg, replyBottomLayout, replyBottomProgressBar,
          replyBottomTvLoadMore, replyContent, send, tvTitle);
    }
    // For example, with send absent, the checks stop at R.id.send, and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
