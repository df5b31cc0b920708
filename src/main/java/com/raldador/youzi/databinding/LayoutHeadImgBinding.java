/*
 * Wraps the layout_head_img layout, whose root is a LinearLayout, in an object holding typed
 * references to its included title layout, its RecyclerView, a TextView and a ZoomButton. Callers
 * either inflate the layout with one of the inflate methods or pass an already inflated root to
 * bind. Both paths end in bind, which looks up each child once and throws a NullPointerException
 * naming the first missing id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutHeadImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included title layout gets its own binding inside this class's bind, so a child missing
   * there raises that class's error instead of this one's.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  /**
   * No lookup is done for this field: bind sets it to the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectHeadImg;

  @NonNull
  public final ZoomButton sure;

  private LayoutHeadImgBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout, @NonNull LinearLayout parent,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectHeadImg,
      @NonNull ZoomButton sure) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.selectHeadImg = selectHeadImg;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means parent only supplies layout params, and the inflated view,
    // not the parent, is returned; attaching is then done by hand. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_head_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadImgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.activityTitleLayout;
      View activityTitleLayout = rootView.findViewById(id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectHeadImg;
      TextView selectHeadImg = (TextView) rootView.findViewById(id);
      if (selectHeadImg == null) {
        break missingId;
      }

      id = R.id.sure;
      ZoomButton sure = (ZoomButton) rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      return new LayoutHeadImgBinding((LinearLayout) rootView, binding_activityTitleLayout, parent,
          recyclerView, selectHeadImg, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
