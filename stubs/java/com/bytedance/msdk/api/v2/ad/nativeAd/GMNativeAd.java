// Stand-in for the GroMore SDK's GMNativeAd: an express ad whose view is a plain placeholder.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.StandIn;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import java.util.ArrayList;
import java.util.List;

public class GMNativeAd {
    private final View expressView;
    private GMNativeAdListener listener;

    GMNativeAd(Context context) {
        expressView = new FrameLayout(context);
    }

    public boolean isExpressAd() { return true; }
    public boolean hasDislike() { return false; }
    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {}
    public GMAdDislike getDislikeDialog(Activity activity) { return new GMAdDislike(); }
    public void setNativeAdListener(GMNativeAdListener listener) { this.listener = listener; }
    /**
     * The video listener is dropped, so no video callback ever fires.
     */
    public void setVideoListener(GMVideoListener listener) {}
    public View getExpressView() { return expressView; }
    public GMAdEcpmInfo getShowEcpm() { return new GMAdEcpmInfo(); }
    public List<String> getImageList() { return new ArrayList<>(); }
    public String getImageUrl() { return ""; }
    public String getTitle() { return ""; }
    public String getDescription() { return ""; }
    public String getSource() { return ""; }
    public String getIconUrl() { return ""; }
    public String getActionText() { return ""; }
    public int getInteractionType() { return 0; }
    /**
     * Always the same mode here, whereas the SDK reports the mode of the loaded ad.
     */
    public int getAdImageMode() { return 3; }
    public TTNativeAdAppInfo getNativeAdAppInfo() { return null; }

    /** Renders the express view, then reports it shown. */
    public void render() {
        StandIn.post(() -> {
            if (listener instanceof GMNativeExpressAdListener) {
                ((GMNativeExpressAdListener) listener).onRenderSuccess(0, 0);
            }
            if (listener != null) listener.onAdShow();
        });
    }

    /** Registering the views shows the ad. */
    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        StandIn.post(() -> {
            if (listener != null) listener.onAdShow();
        });
    }
}
