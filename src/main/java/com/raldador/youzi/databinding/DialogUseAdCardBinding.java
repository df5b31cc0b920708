/*
 * Binds a dialog layout holding two ZoomButtons, two images and a title label, all under a
 * ConstraintLayout root that is also exposed as the field layout. inflate builds the tree and
 * passes it to bind, which looks up the children in a fixed order and throws, naming the first id
 * it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogUseAdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomButton back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView coupon;

  /**
   * layout is not a separate child; bind fills it with the root itself, so layout and getRoot()
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ZoomButton use;

  private DialogUseAdCardBinding(@NonNull ConstraintLayout rootView, @NonNull ZoomButton back,
      @NonNull ImageView background, @NonNull ImageView coupon, @NonNull ConstraintLayout layout,
      @NonNull TextView title, @NonNull ZoomButton use) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.coupon = coupon;
    this.layout = layout;
    this.title = title;
    this.use = use;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseAdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_use_ad_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseAdCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ZoomButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.coupon;
      ImageView coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      // No lookup happens here, because the root is reused as layout. id keeps its previous value,
      // and this step can fail only on the cast, never on the null check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // This id comes from a library package's R class instead of the app's own, but findViewById
      // still searches this root's tree for that integer. The layout must therefore use that same
      // id on its title view, or bind throws here.
      id = com.beizi.ad.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use;
      ZoomButton use = rootView.findViewById(id);
      if (use == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout a second time and becomes the same object already
      // stored in layout.
      return new DialogUseAdCardBinding((ConstraintLayout) rootView, back, background, coupon,
          layout, title, use);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
