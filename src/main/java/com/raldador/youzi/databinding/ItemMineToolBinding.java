/*
 * Holds typed references into the item_mine_tool layout, whose root is a LinearLayout. Both
 * inflate overloads lead into bind. bind resolves the icon, the second image, the title and the
 * RelativeLayout in a fixed order. It either returns a holder with all four views or throws on the
 * first one that is missing.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ItemMineToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView isClickAward;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolLayout;

  private ItemMineToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImg,
      @NonNull ImageView isClickAward, @NonNull TextView titleText,
      @NonNull RelativeLayout toolLayout) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.isClickAward = isClickAward;
    this.titleText = titleText;
    this.toolLayout = toolLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is inflated with the parent's layout params but
    // stays unparented until the optional addView below.
    View root = inflater.inflate(R.layout.item_mine_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineToolBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so when a check breaks out, the variable names
    // exactly the view that was missing. For example, a layout lacking both titleText and
    // toolLayout reports titleText, because titleText is checked first.
    missingId: {
      id = R.id.iconImg;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.isClickAward;
      ImageView isClickAward = rootView.findViewById(id);
      if (isClickAward == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolLayout;
      RelativeLayout toolLayout = rootView.findViewById(id);
      if (toolLayout == null) {
        break missingId;
      }

      return new ItemMineToolBinding((LinearLayout) rootView, iconImg, isClickAward, titleText,
          toolLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
