/*
 * Shows a full-screen splash ad over a logo and closes its task when the ad ends or fails.
 * initViewBefore goes full screen, takes the FuseAdManager singleton and initializes the SDK if no
 * position ids are loaded yet. initView then builds a callback that logs show, click and error
 * events tagged with the splash key and id. That callback ends the task on skip, close or error.
 * initViewBefore must run first, since initView uses the manager it sets.
 */
package com.raldador.youzi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.bean.AdFuseIds;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

public class ForegroundAdActivity extends BaseActivity {
    public ImageView ivLogo;
    public RelativeLayout mSplashContainer;
    private FuseAdManager mADAllianceSDK;

    @Override
    public void initView() {
        ivLogo = findViewById(R.id.ivLogo);
        mSplashContainer = findViewById(R.id.mSplashContainer);

        ivLogo.setImageResource(R.mipmap.logo_splash);

        FuseAdManager.AdCallback tmpSplashAdCallback = new FuseAdManager.AdCallback() {
            // Both values are read once, when the callback is built, so every logged event carries
            // them; splashAdId becomes an empty string when no position ids are loaded.
            String adKey = FuseAdManager.firstSplashAdKey;
            String splashAdId;

            {
                AdFuseIds.PosIdBean posIdBean = FuseAdManager.posIdBean;
                splashAdId = posIdBean == null ? "" : posIdBean.getSplashAd();
            }

            @Override
            public void onAdShow() {
                CommonUtils.logAdEvent(ForegroundAdActivity.this, "s", "o", -1, adKey, splashAdId);
            }

            @Override
            public void onAdClick() {
                CommonUtils.logAdEvent(ForegroundAdActivity.this, "s", "d", -1, adKey, splashAdId);
            }

            @Override
            public void onAdSkip() {
                // finishAndRemoveTask closes this activity and also removes its task from recents.
                finishAndRemoveTask();
            }

            @Override
            public void onAdClose() {
                finishAndRemoveTask();
            }

            @Override
            public void onError(String code, String message) {
                finishAndRemoveTask();
                CommonUtils.logAdEvent(ForegroundAdActivity.this, "s", "e", -1, adKey, splashAdId);
            }

            @Override
            public void onAdShow(String platform) {
                CommonUtils.logAdEventInfo(ForegroundAdActivity.this, "s", "o", -1, platform, adKey, splashAdId);
            }

            @Override
            public void onError(String platform, String code, String message) {
                finishAndRemoveTask();
                CommonUtils.logAdEventWithError(ForegroundAdActivity.this, "s", "e", -1, platform, adKey, splashAdId);
            }

            @Override
            public void onLoadSuccess(View view) {
            }
        };

        mADAllianceSDK.showSplashAd(ForegroundAdActivity.this, mSplashContainer, tmpSplashAdCallback);
    }

    @Override
    public void initViewBefore() {
        setFullScreen();
        mADAllianceSDK = FuseAdManager.getInstance();
        // The SDK is initialized only while no position ids are loaded; otherwise the existing
        // instance is reused as is.
        if (FuseAdManager.posIdBean == null) {
            mADAllianceSDK.initSdk(getApplication());
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_foreground_ad;
    }

}
