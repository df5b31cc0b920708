// Stand-in for the Kuaishou SDK's KsNativeAd: a single-image ad with no images or texts.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdShow(KsNativeAd ad);
        void onAdClicked(View view, KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();
        void onVideoPlayError(int what, int extra);
        void onVideoPlayResume();
        void onVideoPlayComplete();
        void onVideoPlayPause();
        void onVideoPlayReady();
    }

    public int getMaterialType() { return 2; }
    public int getInteractionType() { return 0; }
    /**
     * Every ad reports the shared StandIn.ecpm, and setBidEcpm is ignored.
     */
    public int getECPM() { return StandIn.ecpm; }
    public void setBidEcpm(int ecpm) {}
    /**
     * Empty list and empty strings here, and a blank video view.
     */
    public List<KsImage> getImageList() { return new ArrayList<>(); }
    public View getVideoView(Context context, KsAdVideoPlayConfig config) { return new FrameLayout(context); }
    public void setVideoPlayListener(VideoPlayListener listener) {}
    public void setDownloadListener(KsAppDownloadListener listener) {}

    /** Registering the views shows the ad. */
    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews,
                                           AdInteractionListener listener) {
        // Reports shown at once, not on exposure.
        StandIn.post(() -> listener.onAdShow(this));
    }

    public String getAdDescription() { return ""; }
    public String getAppIconUrl() { return ""; }
    public String getActionDescription() { return ""; }
    public String getProductName() { return ""; }
    public String getAdSource() { return ""; }
    public String getAdSourceLogoUrl(int style) { return ""; }
    public String getAppName() { return ""; }
    public String getAppPackageName() { return ""; }
    public String getAppVersion() { return ""; }
    public String getCorporationName() { return ""; }
    public long getAppPackageSize() { return 0; }
    public String getAppPrivacyUrl() { return ""; }
    public String getPermissionInfo() { return ""; }
    public String getPermissionInfoUrl() { return ""; }
    public float getAppScore() { return 0; }
    public String getAppDownloadCountDes() { return ""; }
}
