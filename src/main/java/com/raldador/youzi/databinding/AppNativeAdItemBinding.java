/*
 * Binds the app_native_ad_item layout to final fields. The layout is a RelativeLayout holding
 * TextViews, FrameLayouts, a LinearLayout and two image views. inflate creates the tree and hands
 * the root to bind. bind looks up ten ids in a fixed order and throws NullPointerException naming
 * the first one absent. nativeAdLogo is typed as the ad library's ATNativeImageView, so the view
 * under that id must be of that class.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeImageView;
import com.raldador.zgyjlxs.R;

public final class AppNativeAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields are public and final, so callers may change what a view shows but cannot swap the
   * view itself.
   */
  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final TextView nativeAdFrom;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView nativeAdInstallBtn;

  /**
   * Typed as ATNativeImageView. The assignment from findViewById in bind casts, so a plain
   * ImageView under native_ad_logo throws ClassCastException there.
   */
  @NonNull
  public final ATNativeImageView nativeAdLogo;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final TextView nativeAdVersion;

  @NonNull
  public final LinearLayout nativeAdVersionArea;

  /**
   * Declared as a plain ImageView, unlike nativeAdLogo, so any ImageView subclass under
   * native_self_adlogo is accepted.
   */
  @NonNull
  public final ImageView nativeSelfAdlogo;

  private AppNativeAdItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout nativeAdContentImageArea, @NonNull TextView nativeAdDesc,
      @NonNull TextView nativeAdFrom, @NonNull FrameLayout nativeAdImage,
      @NonNull TextView nativeAdInstallBtn, @NonNull ATNativeImageView nativeAdLogo,
      @NonNull TextView nativeAdTitle, @NonNull TextView nativeAdVersion,
      @NonNull LinearLayout nativeAdVersionArea, @NonNull ImageView nativeSelfAdlogo) {
    this.rootView = rootView;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdVersion = nativeAdVersion;
    this.nativeAdVersionArea = nativeAdVersionArea;
    this.nativeSelfAdlogo = nativeSelfAdlogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added with addView when requested. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_native_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNativeAdItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ids are checked in declaration order. With several missing, only the first in this order
      // appears in the exception. Example: if native_ad_title and native_ad_version are both
      // absent, id is R.id.native_ad_title at the break.
      id = R.id.native_ad_content_image_area;
      FrameLayout nativeAdContentImageArea = rootView.findViewById(id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = rootView.findViewById(id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_from;
      TextView nativeAdFrom = rootView.findViewById(id);
      if (nativeAdFrom == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = rootView.findViewById(id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      TextView nativeAdInstallBtn = rootView.findViewById(id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_logo;
      ATNativeImageView nativeAdLogo = rootView.findViewById(id);
      if (nativeAdLogo == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_version;
      TextView nativeAdVersion = rootView.findViewById(id);
      if (nativeAdVersion == null) {
        break missingId;
      }

      id = R.id.native_ad_version_area;
      LinearLayout nativeAdVersionArea = rootView.findViewById(id);
      if (nativeAdVersionArea == null) {
        break missingId;
      }

      id = R.id.native_self_adlogo;
      ImageView nativeSelfAdlogo = rootView.findViewById(id);
      if (nativeSelfAdlogo == null) {
        break missingId;
      }

      // Reached only after all ten views are found. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new AppNativeAdItemBinding((RelativeLayout) rootView, nativeAdContentImageArea,
          nativeAdDesc, nativeAdFrom, nativeAdImage, nativeAdInstallBtn, nativeAdLogo, nativeAdTitle,
          nativeAdVersion, nativeAdVersionArea, nativeSelfAdlogo);
    }
    // id holds the lookup that broke out of the block. Its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
