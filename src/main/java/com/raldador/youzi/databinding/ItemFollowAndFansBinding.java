/*
 * Binds the item_follow_and_fans layout to fields for its avatar, user name, fan count and three
 * ZoomButton follow controls. An already-followed image and text and a ConstraintLayout Group
 * complete the set. inflate builds the view tree and calls bind. bind resolves the nine IDs in
 * declaration order and builds the binding only when every one is present. All nine views and the
 * root share one tree, so the binding only hands out references and keeps no state of its own. If
 * any view is missing, construction fails with a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemFollowAndFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton alreadyFollow;

  @NonNull
  public final ImageView alreadyFollowImg;

  @NonNull
  public final TextView alreadyFollowText;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final ZoomButton follow;

  @NonNull
  public final ZoomButton followEachOther;

  /**
   * A ConstraintLayout Group applies visibility to the views it references as one unit, so showing
   * or hiding it affects those members together.
   */
  @NonNull
  public final Group followGroup;

  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final TextView userName;

  private ItemFollowAndFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomButton alreadyFollow, @NonNull ImageView alreadyFollowImg,
      @NonNull TextView alreadyFollowText, @NonNull TextView fansNum, @NonNull ZoomButton follow,
      @NonNull ZoomButton followEachOther, @NonNull Group followGroup,
      @NonNull RoundImageView headImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.alreadyFollow = alreadyFollow;
    this.alreadyFollowImg = alreadyFollowImg;
    this.alreadyFollowText = alreadyFollowText;
    this.fansNum = fansNum;
    this.follow = follow;
    this.followEachOther = followEachOther;
    this.followGroup = followGroup;
    this.headImg = headImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowAndFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps parent-derived layout params;
    // attachToParent then triggers a plain addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_follow_and_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowAndFansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in the order the fields are declared, and a null from any one breaks
    // out with id set to it; a row whose layout lacks followEachOther gets past the first five
    // lookups and then reports followEachOther.
    missingId: {
      id = R.id.alreadyFollow;
      ZoomButton alreadyFollow = rootView.findViewById(id);
      if (alreadyFollow == null) {
        break missingId;
      }

      id = R.id.alreadyFollowImg;
      ImageView alreadyFollowImg = rootView.findViewById(id);
      if (alreadyFollowImg == null) {
        break missingId;
      }

      id = R.id.alreadyFollowText;
      TextView alreadyFollowText = rootView.findViewById(id);
      if (alreadyFollowText == null) {
        break missingId;
      }

      id = R.id.fansNum;
      TextView fansNum = rootView.findViewById(id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.follow;
      ZoomButton follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followEachOther;
      ZoomButton followEachOther = rootView.findViewById(id);
      if (followEachOther == null) {
        break missingId;
      }

      id = R.id.followGroup;
      Group followGroup = rootView.findViewById(id);
      if (followGroup == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Only reachable once every lookup returned a view; the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new ItemFollowAndFansBinding((ConstraintLayout) rootView, alreadyFollow,
          alreadyFollowImg, alreadyFollowText, fansNum, follow, followEachOther, followGroup,
          headImg, userName);
    }
    // The ID left in id at the break is turned into its full resource name, so the message points
    // at the exact view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
