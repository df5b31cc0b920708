/*
 * Binds the Gromore variant of the native-ad list item: the inflated tree must have a
 * TTNativeAdView at its root and seventeen required children, each kept in a final typed field.
 * The inflate overloads build the tree from its layout resource and pass it to bind; bind resolves
 * the ids in sequence, stops at the first that is absent, and constructs the binding only when all
 * are found. Compared with LayoutNativeAdItemFindBinding it adds a TTMediaView, binds
 * channel_ad_logo as a RelativeLayout, and has neither media_layout nor native_ad_logo fields.
 * getRoot returns the root typed as TTNativeAdView rather than as a generic View.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutNativeAdItemFindGromoreBinding implements ViewBinding {
  /**
   * Typed as TTNativeAdView; bind casts the root to that class only after every child lookup
   * succeeds.
   */
  @NonNull
  private final TTNativeAdView rootView;

  @NonNull
  public final View adBg;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final ZoomButton btnCta;

  @NonNull
  public final RelativeLayout channelAdChoice;

  /**
   * A RelativeLayout here, unlike the ImageView bound to the same id in
   * LayoutNativeAdItemFindBinding.
   */
  @NonNull
  public final RelativeLayout channelAdLogo;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final ZoomButton ivDislike;

  /**
   * A required TTMediaView; a layout lacking iv_listitem_video makes bind throw.
   */
  @NonNull
  public final TTMediaView ivListitemVideo;

  @NonNull
  public final LinearLayout native3imgAdContainer;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private LayoutNativeAdItemFindGromoreBinding(@NonNull TTNativeAdView rootView,
      @NonNull View adBg, @NonNull Barrier barrier, @NonNull View bottomLayoutBg,
      @NonNull ZoomButton btnCta, @NonNull RelativeLayout channelAdChoice,
      @NonNull RelativeLayout channelAdLogo, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull RoundImageView imgLogo, @NonNull ImageView imgPoster,
      @NonNull ZoomButton ivDislike, @NonNull TTMediaView ivListitemVideo,
      @NonNull LinearLayout native3imgAdContainer, @NonNull FrameLayout nativeAdImage,
      @NonNull TextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.adBg = adBg;
    this.barrier = barrier;
    this.bottomLayoutBg = bottomLayoutBg;
    this.btnCta = btnCta;
    this.channelAdChoice = channelAdChoice;
    this.channelAdLogo = channelAdLogo;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgLogo = imgLogo;
    this.imgPoster = imgPoster;
    this.ivDislike = ivDislike;
    this.ivListitemVideo = ivListitemVideo;
    this.native3imgAdContainer = native3imgAdContainer;
    this.nativeAdImage = nativeAdImage;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdItemFindGromoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdItemFindGromoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView attaches when requested and
    // requires parent to be non-null then.
    View root = inflater.inflate(R.layout.layout_native_ad_item_find_gromore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdItemFindGromoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Tracking id before each lookup means a break leaves the failing id in place; if btn_cta is
      // absent, the earlier three lookups have run and the message names btn_cta.
      id = R.id.ad_bg;
      View adBg = rootView.findViewById(id);
      if (adBg == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomLayoutBg;
      View bottomLayoutBg = rootView.findViewById(id);
      if (bottomLayoutBg == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      ZoomButton btnCta = rootView.findViewById(id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.channel_ad_choice;
      RelativeLayout channelAdChoice = rootView.findViewById(id);
      if (channelAdChoice == null) {
        break missingId;
      }

      id = R.id.channel_ad_logo;
      RelativeLayout channelAdLogo = rootView.findViewById(id);
      if (channelAdLogo == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      RoundImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ZoomButton ivDislike = rootView.findViewById(id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_listitem_video;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // iv_listitem_video throws ClassCastException rather than a missing-view error.
      TTMediaView ivListitemVideo = rootView.findViewById(id);
      if (ivListitemVideo == null) {
        break missingId;
      }

      id = R.id.native_3img_ad_container;
      LinearLayout native3imgAdContainer = rootView.findViewById(id);
      if (native3imgAdContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = rootView.findViewById(id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast runs only here, after all seventeen lookups, so a root that is not a
      // TTNativeAdView fails at this point even with every child present.
      return new LayoutNativeAdItemFindGromoreBinding((TTNativeAdView) rootView, adBg, barrier,
          bottomLayoutBg, btnCta, channelAdChoice, channelAdLogo, img1, img2, img3, imgLogo,
          imgPoster, ivDislike, ivListitemVideo, native3imgAdContainer, nativeAdImage, textDesc,
          textTitle);
    }
    // Turns the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
