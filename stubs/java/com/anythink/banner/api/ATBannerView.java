// Stand-in for the AnyThink (TopOn) SDK's banner: an empty placeholder view that loads and shows at once, on the main looper.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

/**
 * Banner stub that renders nothing: loadAd always reports loaded then shown and never failure,
 * unlike the real SDK, which fetches an ad and can fail.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo(placementId));
        });
    }
}
