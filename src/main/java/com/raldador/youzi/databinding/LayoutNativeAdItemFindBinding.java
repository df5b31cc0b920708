/*
 * Wraps the inflated native-ad list-item layout, rooted at a ConstraintLayout, in an object of
 * eighteen final typed references, one per required child id. Callers obtain it through either
 * inflate overload, which inflates the layout resource and delegates to bind, or call bind
 * directly on a tree inflated elsewhere. bind resolves the ids one after another, constructs the
 * binding only after the last succeeds, and otherwise throws with the first failing id. The
 * references are set once in the constructor and never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeImageView;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutNativeAdItemFindBinding implements ViewBinding {
  /**
   * Returned by getRoot; its ConstraintLayout type comes from the cast bind applies just before
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class declared under ad_bg satisfies the lookup.
   */
  @NonNull
  public final View adBg;

  /**
   * A ConstraintLayout Barrier is a layout helper rather than a drawn view, but bind still fails
   * without it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final ZoomButton btnCta;

  @NonNull
  public final RelativeLayout channelAdChoice;

  /**
   * An ImageView here, while LayoutNativeAdItemFindGromoreBinding binds the same channel_ad_logo
   * id as a RelativeLayout, so code handling this field cannot treat the two bindings alike.
   */
  @NonNull
  public final ImageView channelAdLogo;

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

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final LinearLayout native3imgAdContainer;

  @NonNull
  public final FrameLayout nativeAdImage;

  /**
   * Typed as ATNativeImageView; the layout must declare that class under native_ad_logo or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ATNativeImageView nativeAdLogo;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private LayoutNativeAdItemFindBinding(@NonNull ConstraintLayout rootView, @NonNull View adBg,
      @NonNull Barrier barrier, @NonNull View bottomLayoutBg, @NonNull ZoomButton btnCta,
      @NonNull RelativeLayout channelAdChoice, @NonNull ImageView channelAdLogo,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull RoundImageView imgLogo, @NonNull ImageView imgPoster, @NonNull ZoomButton ivDislike,
      @NonNull FrameLayout mediaLayout, @NonNull LinearLayout native3imgAdContainer,
      @NonNull FrameLayout nativeAdImage, @NonNull ATNativeImageView nativeAdLogo,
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
    this.mediaLayout = mediaLayout;
    this.native3imgAdContainer = native3imgAdContainer;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdLogo = nativeAdLogo;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdItemFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdItemFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false builds layout params from parent without attaching; addView
    // then attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_ad_item_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdItemFindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the view that failed;
      // if img_1 is found but img_2 is not, the message names img_2.
      id = R.id.ad_bg;
      // findViewById also matches the root itself if it carries the id, and searches all
      // descendants otherwise.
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
      ImageView channelAdLogo = rootView.findViewById(id);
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

      id = R.id.media_layout;
      FrameLayout mediaLayout = rootView.findViewById(id);
      if (mediaLayout == null) {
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

      id = R.id.native_ad_logo;
      ATNativeImageView nativeAdLogo = rootView.findViewById(id);
      if (nativeAdLogo == null) {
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

      // The root is cast only here, after all eighteen lookups, so a root of another class passes
      // every null check and fails at this cast.
      return new LayoutNativeAdItemFindBinding((ConstraintLayout) rootView, adBg, barrier,
          bottomLayoutBg, btnCta, channelAdChoice, channelAdLogo, img1, img2, img3, imgLogo,
          imgPoster, ivDislike, mediaLayout, native3imgAdContainer, nativeAdImage, nativeAdLogo,
          textDesc, textTitle);
    }
    // Converts the failing numeric id to its full resource name so the exception reports which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
