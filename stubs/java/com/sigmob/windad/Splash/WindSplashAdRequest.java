// Stand-in for the Sigmob SDK's splash request.
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    final String placementId;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public void setDisableAutoHideAd(boolean disable) {
    }

    /**
     * Ignored here, as is setDisableAutoHideAd, unlike the SDK.
     */
    public void setFetchDelay(int seconds) {
    }
}
