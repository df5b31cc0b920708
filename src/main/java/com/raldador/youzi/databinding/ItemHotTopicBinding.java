/*
 * Binds the item_hot_topic layout: a ConstraintLayout root with text views for game name, topic
 * content and a label. bind looks up the three text views by id and exposes the root twice, as
 * rootView through getRoot and as the public topicRoot field. Any missing text view makes bind
 * throw with its resource name.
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

public final class ItemHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView topicContent;

  @NonNull
  public final ConstraintLayout topicRoot;

  @NonNull
  public final TextView tv1;

  private ItemHotTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gameName,
      @NonNull TextView topicContent, @NonNull ConstraintLayout topicRoot,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.topicContent = topicContent;
    this.topicRoot = topicRoot;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. Adding the root
    // manually keeps root as the item view, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.gameName;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.topicContent;
      TextView topicContent = rootView.findViewById(id);
      if (topicContent == null) {
        break missingId;
      }

      // No lookup is done for topicRoot because it is the root view itself, so topicRoot and
      // rootView are the same object. id keeps the topicContent id at this point, which is
      // harmless because nothing here can fail.
      ConstraintLayout topicRoot = (ConstraintLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new ItemHotTopicBinding((ConstraintLayout) rootView, gameName, topicContent, topicRoot,
          tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
