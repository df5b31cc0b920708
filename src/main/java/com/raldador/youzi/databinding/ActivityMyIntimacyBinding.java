/*
 * Wraps the inflated activity_my_intimacy layout in one object holding typed references to its
 * root ConstraintLayout and eight child views. Both inflate overloads funnel into bind, which
 * looks up each child by id in a fixed order. It either builds the binding through the private
 * constructor or throws naming the first id it could not find, so a caller gets every reference or
 * none.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityMyIntimacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group unbindGroup;

  @NonNull
  public final ImageView unbindImg;

  @NonNull
  public final TextView unbindText;

  private ActivityMyIntimacyBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView btBack, @NonNull TextView noRecord, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvTitle, @NonNull Group unbindGroup, @NonNull ImageView unbindImg,
      @NonNull TextView unbindText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btBack = btBack;
    this.noRecord = noRecord;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
    this.unbindGroup = unbindGroup;
    this.unbindImg = unbindImg;
    this.unbindText = unbindText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens below.
    // Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIntimacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the failed lookup. Lookups stop at the first absent view: without tvTitle, the three
    // checks after it never run.
    missingId: {
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.noRecord;
      TextView noRecord = rootView.findViewById(id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unbindGroup;
      Group unbindGroup = rootView.findViewById(id);
      if (unbindGroup == null) {
        break missingId;
      }

      id = R.id.unbindImg;
      ImageView unbindImg = rootView.findViewById(id);
      if (unbindImg == null) {
        break missingId;
      }

      id = R.id.unbindText;
      TextView unbindText = rootView.findViewById(id);
      if (unbindText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityMyIntimacyBinding((ConstraintLayout) rootView, bgView, btBack, noRecord,
          recyclerview, tvTitle, unbindGroup, unbindImg, unbindText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
