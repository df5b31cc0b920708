// Stand-in for the Pangle SDK's TTFeedAd: an image ad with empty texts.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.util.Collections;
import java.util.List;

public class TTFeedAd extends TTNativeAd {
    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay(TTFeedAd ad);
        void onVideoAdPaused(TTFeedAd ad);
        void onVideoAdContinuePlay(TTFeedAd ad);
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete(TTFeedAd ad);
    }

    /**
     * Texts are empty, the logo null and the image URL empty here.
     */
    public String getTitle() { return ""; }

    public String getDescription() { return ""; }

    public Bitmap getAdLogo() { return null; }

    public int getImageMode() { return 3; }

    public List<TTImage> getImageList() { return Collections.singletonList(new TTImage()); }

    public void setVideoAdListener(VideoAdListener listener) {}

    /** Registering the views shows the ad. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, Object creativeViews,
                                           TTNativeAd.AdInteractionListener listener) {
        // Reports the ad shown at once, not on exposure as in the SDK.
        StandIn.post(() -> listener.onAdShow(this));
    }
}
