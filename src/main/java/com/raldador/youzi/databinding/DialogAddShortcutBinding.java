/*
 * Gives typed access to the views of the dialog_add_shortcut layout: two ZoomButton instances and
 * two TextView instances under a ConstraintLayout root. inflate builds the view tree and, when
 * asked, adds it to a parent, then hands it to bind. bind fetches each view by id and fails with a
 * NullPointerException naming the first id it cannot find.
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

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogAddShortcutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind requires it to be a ConstraintLayout, so any other root type
   * fails with ClassCastException at the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton btNo;

  @NonNull
  public final ZoomButton btYes;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogAddShortcutBinding(@NonNull ConstraintLayout rootView, @NonNull ZoomButton btNo,
      @NonNull ZoomButton btYes, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btNo = btNo;
    this.btYes = btYes;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent is used and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddShortcutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btNo;
      ZoomButton btNo = rootView.findViewById(id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.btYes;
      ZoomButton btYes = rootView.findViewById(id);
      if (btYes == null) {
        break missingId;
      }

      // The message and title ids come from the library R class com.beizi.ad.R rather than this
      // app's R. The layout must use those ids for these two lookups to succeed.
      id = com.beizi.ad.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogAddShortcutBinding((ConstraintLayout) rootView, btNo, btYes, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
