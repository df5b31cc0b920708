/*
 * Binds the views of the item_debris_bottom_gift layout to typed fields, so callers reach them
 * without their own lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up the three child views by ID and passes them, with the root, to the private
 * constructor. The object only holds these references, exposed through its fields and getRoot. If
 * any ID is absent, bind throws instead of returning a partial binding.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.BubbleTextView;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ItemDebrisBottomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View giftBg;

  @NonNull
  public final RoundImageView giftImg;

  @NonNull
  public final BubbleTextView giftNum;

  private ItemDebrisBottomGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View giftBg,
      @NonNull RoundImageView giftImg, @NonNull BubbleTextView giftNum) {
    this.rootView = rootView;
    this.giftBg = giftBg;
    this.giftImg = giftImg;
    this.giftNum = giftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebrisBottomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebrisBottomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never letting the inflater attach lets it take layout params from parent
    // without adding the view; the add happens below only on request, and with attachToParent true
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_debris_bottom_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebrisBottomGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves the block with id still holding the lookup that failed, so the error below
    // names the first missing view; a layout with giftBg but no giftImg stops at the second lookup
    // and reports giftImg's resource name.
    missingId: {
      id = R.id.giftBg;
      View giftBg = rootView.findViewById(id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.giftImg;
      RoundImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.giftNum;
      BubbleTextView giftNum = rootView.findViewById(id);
      if (giftNum == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new ItemDebrisBottomGiftBinding((ConstraintLayout) rootView, giftBg, giftImg, giftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
