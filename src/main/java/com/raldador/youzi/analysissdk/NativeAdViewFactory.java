/*
 * createView inflates the item layout and fills its text and images from the ad. It then sorts the
 * views into click and creative lists, and passes both lists to registerView with a GMViewBinder
 * that names the same layout's ids, before returning the root. The caller adds that root to its
 * own container.
 */
package com.raldador.youzi.analysissdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.raldador.youzi.databinding.LayoutNativeAdItemFindGromoreBinding;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the view of a self-rendered GroMore native ad: title, description, icon, action button,
 * and either its three images or its one big image; then registers the views with the ad.
 */
final class NativeAdViewFactory {

    private NativeAdViewFactory() {
    }

    static View createView(Activity activity, GMNativeAd ad) {
        LayoutNativeAdItemFindGromoreBinding binding = LayoutNativeAdItemFindGromoreBinding.inflate(activity.getLayoutInflater());
        binding.textTitle.setText(ad.getTitle());
        binding.textDesc.setText(ad.getDescription());
        binding.btnCta.setText(ad.getActionText());
        CommonUtils.loadImageUrl(activity, ad.getIconUrl(), binding.imgLogo);
        List<View> creativeViews = new ArrayList<>();
        List<String> images = ad.getImageList();
        // Three or more images fill img1 to img3 and the rest are ignored. With two images, for
        // example, or none, the single getImageUrl goes into the poster and the three-image row is
        // hidden.
        if (images != null && images.size() >= 3) {
            CommonUtils.loadImageUrl(activity, images.get(0), binding.img1);
            CommonUtils.loadImageUrl(activity, images.get(1), binding.img2);
            CommonUtils.loadImageUrl(activity, images.get(2), binding.img3);
            binding.imgPoster.setVisibility(View.GONE);
            creativeViews.add(binding.native3imgAdContainer);
        } else {
            CommonUtils.loadImageUrl(activity, ad.getImageUrl(), binding.imgPoster);
            binding.native3imgAdContainer.setVisibility(View.GONE);
            creativeViews.add(binding.imgPoster);
        }
        List<View> clickViews = new ArrayList<>();
        clickViews.add(binding.textTitle);
        clickViews.add(binding.textDesc);
        clickViews.add(binding.imgLogo);
        // The action button joins the creative list, not the click list, alongside whichever image
        // area is shown.
        creativeViews.add(binding.btnCta);
        // The ids here must match views in layout_native_ad_item_find_gromore, the same layout the
        // binding inflated.
        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.layout_native_ad_item_find_gromore)
                .titleId(R.id.text_title)
                .descriptionTextId(R.id.text_desc)
                .iconImageId(R.id.img_logo)
                .mainImageId(R.id.img_poster)
                .mediaViewIdId(R.id.iv_listitem_video)
                .callToActionId(R.id.btn_cta)
                .logoLayoutId(R.id.channel_ad_logo)
                .build();
        ad.registerView(binding.getRoot(), clickViews, creativeViews, viewBinder);
        return binding.getRoot();
    }
}
