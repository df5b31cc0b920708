/*
 * Binds the dialog_hot_topic layout's list view and title to typed fields. inflate builds the tree
 * and hands it to bind. bind requires both views under a ConstraintLayout root and throws with the
 * missing ID's name otherwise.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class DialogHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTopic;

  @NonNull
  public final TextView title;

  private DialogHotTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewTopic, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerViewTopic = recyclerViewTopic;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent false is the normal standalone case, and the caller then
    // places getRoot itself.
    View root = inflater.inflate(R.layout.dialog_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewTopic;
      RecyclerView recyclerViewTopic = rootView.findViewById(id);
      if (recyclerViewTopic == null) {
        break missingId;
      }

      // The title ID comes from a different package's R class than the recyclerViewTopic ID, so
      // the view in this layout must carry that ID.
      id = com.beizi.ad.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after both lookups have returned non-null views.
      return new DialogHotTopicBinding((ConstraintLayout) rootView, recyclerViewTopic, title);
    }
    // If title is the view that is missing, the resource name reported comes from that other
    // package's resource set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
