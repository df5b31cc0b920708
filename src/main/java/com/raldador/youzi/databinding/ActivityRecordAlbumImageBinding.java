/*
 * Collects typed references to the seven required views of the activity_record_album_image layout,
 * with a ConstraintLayout root. Both inflate overloads end in bind. bind finds each child by ID in
 * the order listed and builds the binding only once all seven are present; the first absent view
 * stops the search and is named in a NullPointerException. noImageTipGroup is a ConstraintLayout
 * Group, so the views it references can be shown or hidden together through it.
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

public final class ActivityRecordAlbumImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final ZoomButton btDone;

  @NonNull
  public final ZoomButton btToGame;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references.
   */
  @NonNull
  public final Group noImageTipGroup;

  @NonNull
  public final RecyclerView recyclerViewImg;

  @NonNull
  public final TextView tvNoImageTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all fields non-null.
   */
  private ActivityRecordAlbumImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btBack, @NonNull ZoomButton btDone, @NonNull ZoomButton btToGame,
      @NonNull Group noImageTipGroup, @NonNull RecyclerView recyclerViewImg,
      @NonNull TextView tvNoImageTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btDone = btDone;
    this.btToGame = btToGame;
    this.noImageTipGroup = noImageTipGroup;
    this.recyclerViewImg = recyclerViewImg;
    this.tvNoImageTip = tvNoImageTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no ViewGroup to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params, and attaching happens
    // below on request.
    View root = inflater.inflate(R.layout.activity_record_album_image, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since a null parent throws a NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAlbumImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the first missing
    // view in this order.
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

      id = R.id.noImageTipGroup;
      Group noImageTipGroup = rootView.findViewById(id);
      if (noImageTipGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewImg;
      RecyclerView recyclerViewImg = rootView.findViewById(id);
      if (recyclerViewImg == null) {
        break missingId;
      }

      id = R.id.tvNoImageTip;
      TextView tvNoImageTip = rootView.findViewById(id);
      if (tvNoImageTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups succeed.
      return new ActivityRecordAlbumImageBinding((ConstraintLayout) rootView, btBack, btDone,
          btToGame, noImageTipGroup, recyclerViewImg, tvNoImageTip, tvTitle);
    }
    // getResourceName gives the package:id/entry form, so the error names the view instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
