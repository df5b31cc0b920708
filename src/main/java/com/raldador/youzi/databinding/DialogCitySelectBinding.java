/*
 * Binds the city selection dialog layout, whose root is a FrameLayout, to typed fields: three
 * WheelViews, two LinearLayouts and a ZoomButton. Instances come only from bind, which the inflate
 * overloads call after inflating. bind checks the views in declaration order and throws on the
 * first one absent.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogCitySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final ZoomButton sure;

  private DialogCitySelectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBg,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull ZoomButton sure) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.sure = sure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater and the root is added by hand just below,
    // so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySelectBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the labeled block early. Only a full run of six successful lookups returns;
    // otherwise control falls to the exception below, with id set to the lookup that failed.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.sure;
      ZoomButton sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException even when all six
      // children were found.
      return new DialogCitySelectBinding((FrameLayout) rootView, llBg, options1, options2, options3,
          optionspicker, sure);
    }
    // For example, a layout without options3 breaks out with id equal to R.id.options3, and the
    // message shows that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
