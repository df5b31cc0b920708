// Stand-in for the Tencent GDT SDK's NativeUnifiedADData: an image ad with empty texts.
package com.qq.e.ads.nativ;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData {
    private NativeADEventListener eventListener;

    public int getAdPatternType() { return AdPatternType.NATIVE_2IMAGE_2TEXT; }
    public String getTitle() { return ""; }
    public String getDesc() { return ""; }
    public String getIconUrl() { return ""; }
    public String getImgUrl() { return ""; }
    /**
     * Always an empty list, while the SDK lists the ad's images.
     */
    public List<String> getImgList() { return new ArrayList<>(); }
    public boolean isAppAd() { return false; }
    public String getButtonText() { return ""; }
    public String getCTAText() { return ""; }
    public int getECPM() { return StandIn.ecpm; }
    public int getECPMLevel() { return 0; }

    public void setNativeAdEventListener(NativeADEventListener listener) { eventListener = listener; }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {}

    /** Binding shows the ad: the event listener hears the exposure. */
    public void bindAdToView(Activity activity, NativeAdContainer container, Object params, List<View> clickViews) {
        StandIn.post(() -> {
            if (eventListener != null) eventListener.onADExposed();
        });
    }

    public void bindAdToView(Activity activity, NativeAdContainer container, Object params,
                             List<View> clickViews, List<View> customViews) {
        bindAdToView(activity, container, params, clickViews);
    }

    /**
     * These bind and video calls do nothing here, whereas the SDK loads images, plays video and
     * wires click targets.
     */
    public void bindImageViews(List<ImageView> views, int defaultImage) {}
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {}
    public void bindCTAViews(List<View> views) {}
    public void startVideo() {}
    public void pauseVideo() {}
    public void stopVideo() {}
    public void setVideoMute(boolean mute) {}
}
