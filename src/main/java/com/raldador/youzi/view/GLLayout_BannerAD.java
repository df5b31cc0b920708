/*
 * Hosts a native ad inside a plate slot and counts the slot for exposure. bindPlate, run from the
 * base constructor, inflates the ad layout and requests an ad into its container through
 * FuseAdManager, whose callback logs each ad event. refreshAd requests again with the stored
 * context. collectExposure reports the plate id with an empty game list when enough of the slot is
 * visible.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.bean.AdFuseIds;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GLLayout_BannerAD extends GLLayout_Baase {

    /**
     * Set in bindPlate during the base constructor; there are no field initializers, so those
     * values survive after it.
     */
    Context context;
    FrameLayout adContainer;

    public GLLayout_BannerAD(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        this.context = context;
        View inflate = View.inflate(context, R.layout.layout_plate_banner_ad, null);
        adContainer = inflate.findViewById(R.id.adContainerBanner);
        // The context is cast here, so this layout must be built with an Activity.
        loadAd((Activity) context);
        CommonUtils.logError(this, "createLayout: 加载bannerAd");
        addView(inflate);
    }

    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        // Any exception, such as from a null plate, is printed and treated as no exposure.
        try {
            if (GLLayout_Baase.isViewVisible(GLLayout_BannerAD.this, 0.3f)) {
                CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
                HashMap<Long, List<Integer>> exposureIds = new HashMap<>();
                List<Integer> gids = new ArrayList<>();
                // The list stays empty because an ad slot has no game ids, only its plate id.
                exposureIds.put(plate.getId(), gids);
                return exposureIds;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void loadAd(Activity activity) {
        FuseAdManager.getInstance().showDialogBottomNativeAdC(activity, adContainer, new FuseAdManager.AdCallback() {
            // Read once when the callback is created, so each loadAd call uses the ad ids current
            // at that moment; a missing posIdBean logs an empty position id.
            AdFuseIds.PosIdBean posIdBean = FuseAdManager.posIdBean;
            String findGameFlowKey = FuseAdManager.findGameFlowKey;
            String adPosId = posIdBean == null ? "" : posIdBean.getNativeAdDialogBottom();

            @Override
            public void onLoadSuccess(View adView) {
                if (adView != null) {
                    // A View that still has a parent cannot be added elsewhere, so it is detached
                    // first, and clearing the container keeps one ad at a time.
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null) {
                        parent.removeView(adView);
                    }
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    adContainer.bringToFront();
                }
            }

            @Override
            public void onAdShow() {
                CommonUtils.logAdEvent(context, "f", "o", -1, findGameFlowKey, adPosId);
            }

            @Override
            public void onAdShow(String adSource) {
                CommonUtils.logAdEventInfo(context, "f", "o", -1, adSource, findGameFlowKey, adPosId);
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClose() {
                // Closing the ad empties the container, but the slot itself stays in the layout.
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
            }

            @Override
            public void onAdClick() {
                // A click also reports expo for the plate with a null gid, as a banner game click
                // does.
                CommonUtils.logAdEvent(context, "f", "d", -1, findGameFlowKey, adPosId);
                //上报 adclick
                reportPidGid(activity, "expo", String.valueOf(plate.getId()), null);
            }

            @Override
            public void onError(String type, String error) {
                CommonUtils.logAdEvent(context, "f", "e", -1, findGameFlowKey, adPosId);
            }

            @Override
            public void onError(String type, String error, String adSource) {
                // This overload logs the error type in place of the ad source.
                CommonUtils.logAdEventWithError(context, "f", "e", -1, type, findGameFlowKey, adPosId);
            }
        });
    }

    public void refreshAd() {
        // Relies on the context stored by bindPlate; each call starts a new request with a new
        // callback.
        loadAd((Activity) context);
        CommonUtils.logError(this, "onResume: 刷新bannerAd");
    }
}
