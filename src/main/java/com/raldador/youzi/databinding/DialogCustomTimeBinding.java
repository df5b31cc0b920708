/*
 * Binds the custom time dialog layout, whose root is a FrameLayout, to ten typed child views: six
 * WheelViews, a TextView, two LinearLayouts and a ZoomButton. Both inflate overloads end in bind.
 * bind looks the children up in field order (day, hour, ll_bg, min, month, second,
 * text_constellation, timepicker, year, zoom_button_sure), not year-to-second order. The first
 * missing view stops the search and is named in the thrown exception.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class DialogCustomTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TextView textConstellation;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  @NonNull
  public final ZoomButton zoomButtonSure;

  private DialogCustomTimeBinding(@NonNull FrameLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull LinearLayout llBg, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull TextView textConstellation,
      @NonNull LinearLayout timepicker, @NonNull WheelView year,
      @NonNull ZoomButton zoomButtonSure) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.llBg = llBg;
    this.min = min;
    this.month = month;
    this.second = second;
    this.textConstellation = textConstellation;
    this.timepicker = timepicker;
    this.year = year;
    this.zoomButtonSure = zoomButtonSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which leaves the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout's root, not the parent, so the inflater is told not to attach and
    // addView runs separately. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTimeBinding bind(@NonNull View rootView) {
    int id;
    // Ten searches run inside the labeled block, and each sets id first. A break therefore leaves
    // id on the ID that failed, and the later searches never run.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.text_constellation;
      TextView textConstellation = rootView.findViewById(id);
      if (textConstellation == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      id = R.id.zoom_button_sure;
      ZoomButton zoomButtonSure = rootView.findViewById(id);
      if (zoomButtonSure == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all ten searches succeed; a different root type
      // throws ClassCastException here.
      return new DialogCustomTimeBinding((FrameLayout) rootView, day, hour, llBg, min, month,
          second, textConstellation, timepicker, year, zoomButtonSure);
    }
    // If year were missing, the eight searches from day through timepicker would pass and id would
    // end as R.id.year, so the message gives that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
