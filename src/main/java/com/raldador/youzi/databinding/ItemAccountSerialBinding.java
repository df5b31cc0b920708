/*
 * Gives typed access to the three TextViews of the item_account_serial layout, whose root is a
 * ConstraintLayout. inflate creates the tree detached and optionally adds it to a parent; either
 * way it then calls bind. bind finds serialNum, serialTime and serialTitle in that order and
 * throws on the first one absent, naming it.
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

public final class ItemAccountSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serialNum;

  @NonNull
  public final TextView serialTime;

  @NonNull
  public final TextView serialTitle;

  private ItemAccountSerialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serialNum, @NonNull TextView serialTime, @NonNull TextView serialTitle) {
    this.rootView = rootView;
    this.serialNum = serialNum;
    this.serialTime = serialTime;
    this.serialTitle = serialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params cannot be resolved against a container, so a list
    // or other holder that needs them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent = true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.item_account_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSerialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The labelled block lets one throw site serve every lookup: id keeps the value being searched
    // when a break leaves the block.
    missingId: {
      id = R.id.serialNum;
      TextView serialNum = (TextView) rootView.findViewById(id);
      if (serialNum == null) {
        break missingId;
      }

      id = R.id.serialTime;
      TextView serialTime = (TextView) rootView.findViewById(id);
      if (serialTime == null) {
        break missingId;
      }

      id = R.id.serialTitle;
      TextView serialTitle = (TextView) rootView.findViewById(id);
      if (serialTitle == null) {
        break missingId;
      }

      // All three TextViews were found by this point; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemAccountSerialBinding((ConstraintLayout) rootView, serialNum, serialTime,
          serialTitle);
    }
    // Only the first missing id is reported, as a package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
