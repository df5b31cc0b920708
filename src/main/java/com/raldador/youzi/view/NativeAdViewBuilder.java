/*
 * Builds one native ad card from an ATNativeMaterial by inflating a fixed layout and filling its
 * slots: title, icon, call-to-action, media, ad-choice logo. Each slot is shown only when the
 * material supplies data for it, and is hidden otherwise. Filled views are registered on the
 * ATNativePrepareInfo by role and gathered into one click list, which is attached at the end.
 * dpToPx converts the fixed dp sizes used for the media height and the choice-view box.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.bumptech.glide.Glide;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdViewBuilder {
    /**
     * material must be non-null, since it is read without a check. Each call inflates a new view
     * tree. prepareInfo is filled as a side effect, and the inflated root is returned.
     */
    public static View buildNativeAdView(Context context, ATNativeMaterial material, ATNativePrepareInfo prepareInfo) {
        // A missing prepareInfo is replaced with a fresh instance so the many setter calls below
        // cannot hit null.
        if (prepareInfo == null) {
            prepareInfo = new ATNativePrepareInfo();
        }

        View adView = View.inflate(context, R.layout.layout_native_ad_item_find, null);

        FrameLayout mediaView = adView.findViewById(R.id.media_layout);
        TextView titleTv = adView.findViewById(R.id.text_title);
        ZoomButton ctaButton = adView.findViewById(R.id.btn_cta);
        FrameLayout adIconView = adView.findViewById(R.id.native_ad_image);
        ImageView adLogoView = adView.findViewById(R.id.channel_ad_logo);
        View adBgView = adView.findViewById(R.id.ad_bg);
        TextView descTv = adView.findViewById(R.id.text_desc);
        ATNativeImageView nativeLogoView = adView.findViewById(R.id.native_ad_logo);
        View closeImg = adView.findViewById(R.id.iv_dislike);

        nativeLogoView.setVisibility(View.GONE);


        // Every branch that shows a slot adds its view here. The list is attached in one call near
        // the end, so all slot handling must come before that call.
        List<View> clickViewList = new ArrayList<>();

        /**
         * title 标题
         */
        String str_title = material.getTitle();
        if (!TextUtils.isEmpty(str_title)) {
            titleTv.setText(str_title);
            prepareInfo.setTitleView(titleTv);
            clickViewList.add(titleTv);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        /**
         * icon 图标
         */
        View adIconViewFromNetwork = material.getAdIconView();
        String str_iconUrl = material.getIconImageUrl();
        // Old children are cleared first so the icon slot holds at most one icon view.
        adIconView.removeAllViews();
        ATNativeImageView iconImageView = new ATNativeImageView(context);
        // A ready-made icon view from the network wins over an icon URL.
        if (adIconViewFromNetwork != null) {
            adIconView.addView(adIconViewFromNetwork);
            prepareInfo.setIconView(adIconViewFromNetwork);
            clickViewList.add(adIconViewFromNetwork);
            adIconView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(str_iconUrl)) {
            adIconView.addView(iconImageView);
            iconImageView.setImage(str_iconUrl);
            prepareInfo.setIconView(iconImageView);
            clickViewList.add(iconImageView);
            adIconView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no
            // icon.
            adIconView.setVisibility(View.INVISIBLE);
        }


        /**
         * cta 按钮文字按钮
         */
        String ctaText = material.getCallToActionText();
        if (!TextUtils.isEmpty(ctaText)) {
            ctaButton.setText(ctaText);
            prepareInfo.setCtaView(ctaButton);
            clickViewList.add(ctaButton);
            ctaButton.setVisibility(View.VISIBLE);
        } else {
            ctaButton.setVisibility(View.GONE);
        }

        /**
         * 大图视图，显示广告自带的媒体视图或主图。
         */
        View mediaViewFromNetwork = material.getAdMediaView(mediaView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is fixed at 260dp, replacing WRAP_CONTENT. At density 3.0 that is 780 px.
        layoutParams.height = dpToPx(context, 260);

        mediaView.removeAllViews();
        if (mediaViewFromNetwork != null) {
            // addView throws IllegalStateException for a child that already has a parent, so the
            // network view is detached from any previous container first.
            if (mediaViewFromNetwork.getParent() != null) {
                ((ViewGroup) mediaViewFromNetwork.getParent()).removeView(mediaViewFromNetwork);
            }
            layoutParams.gravity = Gravity.CENTER;
            mediaViewFromNetwork.setLayoutParams(layoutParams);
            mediaView.addView(mediaViewFromNetwork, layoutParams);
            // The network media view is only made clickable. Unlike the main-image fallback, it is
            // not registered through setMainImageView.
            clickViewList.add(mediaViewFromNetwork);
            mediaView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(material.getMainImageUrl())) {
            ATNativeImageView imageView = new ATNativeImageView(context);
            imageView.setImage(material.getMainImageUrl());
            imageView.setLayoutParams(layoutParams);
            mediaView.addView(imageView, layoutParams);
            prepareInfo.setMainImageView(imageView);
            clickViewList.add(imageView);
            mediaView.setVisibility(View.VISIBLE);
        } else {
            mediaView.removeAllViews();
            mediaView.setVisibility(View.GONE);
        }


        /*
         * 广告标识：优先使用图标地址，其次使用位图，都没有时隐藏标识区域。
         */
        String adChoiceIconUrl = material.getAdChoiceIconUrl();
        Bitmap adChoiceIconBitmap = material.getAdLogo();
        // An ad-choice icon URL is loaded asynchronously into the logo via Glide. Otherwise the
        // bitmap is used. The logo, its background and the description are shown or hidden
        // together.
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            Glide.with(context).load(adChoiceIconUrl).into(adLogoView);
            prepareInfo.setAdLogoView(adLogoView);
            adLogoView.setVisibility(View.VISIBLE);
            adBgView.setVisibility(View.VISIBLE);
            descTv.setVisibility(View.VISIBLE);
        } else if (adChoiceIconBitmap != null) {
            nativeLogoView.setImageBitmap(adChoiceIconBitmap);
            adLogoView.setImageBitmap(adChoiceIconBitmap);
            adLogoView.setVisibility(View.VISIBLE);
            adBgView.setVisibility(View.VISIBLE);
            descTv.setVisibility(View.VISIBLE);
        } else {
            adLogoView.setImageBitmap(null);
            adLogoView.setVisibility(View.GONE);
            adBgView.setVisibility(View.GONE);
            descTv.setVisibility(View.GONE);
        }

        String mixAdFrom = material.getAdFrom();
        if (!TextUtils.isEmpty(mixAdFrom)) {
            ctaButton.setText(mixAdFrom);
            prepareInfo.setAdFromView(ctaButton);
        }

        // The choice view gets a 40x20dp box pinned to the bottom-right corner. At density 1.5
        // that is 60x30 px.
        FrameLayout.LayoutParams chioceLp = new FrameLayout.LayoutParams(dpToPx(context, 40), dpToPx(context, 20));
        chioceLp.gravity = Gravity.RIGHT | Gravity.BOTTOM;

        prepareInfo.setChoiceViewLayoutParams(chioceLp);


        /**
         * "关闭"按钮
         */
        prepareInfo.setCloseView(closeImg);
        prepareInfo.setClickViewList(clickViewList);
        // Only the extended prepare-info type has a creative click list. The CTA button is its
        // only entry, and it is added whether or not the button is visible.
        if (prepareInfo instanceof ATNativePrepareExInfo) {
            List<View> creativeClickList = new ArrayList<>();
            creativeClickList.add(ctaButton);
            ((ATNativePrepareExInfo) prepareInfo).setCreativeClickViewList(creativeClickList);
        }


        return adView;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. For example,
     * 20dp at density 2.625 gives 52.5, plus 0.5 is 53.0, so 53 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
