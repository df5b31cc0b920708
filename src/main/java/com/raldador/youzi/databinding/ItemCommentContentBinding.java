/*
 * Binds the item_comment_content layout: a ConstraintLayout root with seven required children,
 * which bind finds by id. Both inflate overloads create the tree and pass it to bind. bind returns
 * a binding only when every child exists; otherwise it throws a NullPointerException naming the
 * first missing id. The binding only holds references and does no work on the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemCommentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likeNum;

  /**
   * Uses the same id name as the list in the chat message binding; findViewById searches only
   * within this root, so the two layouts do not interfere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  private ItemCommentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentText, @NonNull RoundImageView headImg, @NonNull ImageView likeImg,
      @NonNull TextView likeNum, @NonNull RecyclerView recyclerView, @NonNull TextView time,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.headImg = headImg;
    this.likeImg = likeImg;
    this.likeNum = likeNum;
    this.recyclerView = recyclerView;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root comes back rather than the parent; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.item_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before calling findViewById, so after any break, id refers to the
    // view that failed.
    missingId: {
      id = R.id.commentText;
      TextView commentText = (TextView) rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundImageView headImg = (RoundImageView) rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.likeImg;
      ImageView likeImg = (ImageView) rootView.findViewById(id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.likeNum;
      TextView likeNum = (TextView) rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the other ids here, the time id comes from another package's R class; a view with
      // that id must still exist under this root.
      id = com.beizi.ad.R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All seven children were found here; the root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ItemCommentContentBinding((ConstraintLayout) rootView, commentText, headImg,
          likeImg, likeNum, recyclerView, time, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
