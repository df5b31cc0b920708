/*
 * Collects typed references to the seven required views of the activity_record_album_video layout,
 * with a ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind looks
 * up each child by ID in a fixed order and returns a binding only when all seven are found; the
 * first absent view ends the search and is named in a NullPointerException. noVideoTipGroup is a
 * ConstraintLayout Group, so the views it references can have their visibility switched together.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ActivityRecordAlbumVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final ZoomButton btDone;

  @NonNull
  public final ZoomButton btToGame;

  /**
   * A ConstraintLayout Group: changing its visibility changes it for every view the group
   * references.
   */
  @NonNull
  public final Group noVideoTipGroup;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final TextView tvNoVideoTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, after every lookup has returned non-null.
   */
  private ActivityRecordAlbumVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btBack, @NonNull ZoomButton btDone, @NonNull ZoomButton btToGame,
      @NonNull Group noVideoTipGroup, @NonNull RecyclerView recyclerViewVideo,
      @NonNull TextView tvNoVideoTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btDone = btDone;
    this.btToGame = btToGame;
    this.noVideoTipGroup = noVideoTipGroup;
    this.recyclerViewVideo = recyclerViewVideo;
    this.tvNoVideoTip = tvNoVideoTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAlbumVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // ViewGroup and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAlbumVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only lends its layout params, and attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_record_album_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAlbumVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // Because id is set before each search, a break out of this block leaves it naming the first
    // view missing in this order.
    missingId: {
      id = R.id.btBack;
      TextView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btDone;
      ZoomButton btDone = rootView.findViewById(id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.btToGame;
      ZoomButton btToGame = rootView.findViewById(id);
      if (btToGame == null) {
        break missingId;
      }

      id = R.id.noVideoTipGroup;
      Group noVideoTipGroup = rootView.findViewById(id);
      if (noVideoTipGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideo;
      RecyclerView recyclerViewVideo = rootView.findViewById(id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.tvNoVideoTip;
      TextView tvNoVideoTip = rootView.findViewById(id);
      if (tvNoVideoTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException once every child is found.
      return new ActivityRecordAlbumVideoBinding((ConstraintLayout) rootView, btBack, btDone,
          btToGame, noVideoTipGroup, recyclerViewVideo, tvNoVideoTip, tvTitle);
    }
    // The ID is converted to its package:id/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
