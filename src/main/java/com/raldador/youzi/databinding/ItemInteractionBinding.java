package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

/**
 * Holds the views of the item_interaction layout, two of them found by ids from the com.beizi.ad R
 * class.
 */
public final class ItemInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final TextView interactionInfo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private ItemInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView headImg, @NonNull TextView interactionInfo, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.interactionInfo = interactionInfo;
    this.time = time;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ItemInteractionBinding}.
   * @param inflater The inflater to use for layout inflating.
   *
   * @return The inflated {@link ItemInteractionBinding}.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static ItemInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate {@link ItemInteractionBinding}.
   * @param inflater The inflater to use for layout inflating.
   * @param parent Optional view group into which the inflated view is attached. If the attachToParent is true, this
   * should not be null.
   * @param attachToParent Set true to attach the inflated view to the parent view (passed as the second argument), or
   * false if the Android framework should attach the inflated view to the parent later in the inflation.
   *
   * @return The inflated {@link ItemInteractionBinding}.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static ItemInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still applies its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_interaction, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the provided {@code rootView} into a new instance of {@link ItemInteractionBinding}
   *
   * @param rootView The root view of the layout.
   *
   * @return The newly created {@link ItemInteractionBinding}.
   */
  @NonNull
  public static ItemInteractionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Views are checked in field order, so the error names the first missing one.
    missingId: {
      id = R.id.headImg;
      RoundImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.interactionInfo;
      TextView interactionInfo = rootView.findViewById(id);
      if (interactionInfo == null) {
        break missingId;
      }

      // time and title use com.beizi.ad R ids, so the layout must declare those exact ids for
      // these lookups to match.
      id = com.beizi.ad.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemInteractionBinding((ConstraintLayout) rootView, headImg, interactionInfo, time,
          title, userName);
    }
    // Reports the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
