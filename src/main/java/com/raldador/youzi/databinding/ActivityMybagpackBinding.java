/*
 * Holds typed references to the views of the activity_mybagpack layout, whose root is a
 * RelativeLayout with six required children. inflate creates the view tree and bind resolves each
 * child by id in declaration order. The constructor runs only once every lookup has succeeded;
 * otherwise bind throws with the name of the first missing id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityMybagpackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final RelativeLayout navtop;

  @NonNull
  public final TextView noContentTip;

  @NonNull
  public final TextView record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ActivityMybagpackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull RelativeLayout navtop, @NonNull TextView noContentTip, @NonNull TextView record,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.navtop = navtop;
    this.noContentTip = noContentTip;
    this.record = record;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybagpackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, with no parent used
    // for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybagpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because with true it would return the
    // parent. addView attaches the root instead, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_mybagpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybagpackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btBack;
      // The declared type must match the view's class in the layout. The generic result is cast on
      // assignment, so a mismatch throws ClassCastException rather than returning null.
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.navtop;
      RelativeLayout navtop = rootView.findViewById(id);
      if (navtop == null) {
        break missingId;
      }

      id = R.id.noContentTip;
      TextView noContentTip = rootView.findViewById(id);
      if (noContentTip == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes bind was given the layout's own root, as both inflate
      // methods do.
      return new ActivityMybagpackBinding((RelativeLayout) rootView, btBack, navtop, noContentTip,
          record, recyclerView, tvTitle);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
