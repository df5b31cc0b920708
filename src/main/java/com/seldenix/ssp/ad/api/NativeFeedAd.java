package com.seldenix.ssp.ad.api;

import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.nativefeed.AdExtraInfo;
import com.seldenix.ssp.ad.api.nativefeed.AdOption;
import com.qq.e.ads.nativ.MediaView;

import java.util.List;

/** A loaded native feed ad, handed to the app through api.nativefeed.AdCallback. */
public interface NativeFeedAd {
    /** Receives the ad's show, click and error events. */
    void setAdOption(AdOption adOption);

    /** Receives the ad's video events. */
    void setExtraInfo(AdExtraInfo extraInfo);

    /** The container the ad is bound to; the loader binds it right after onAdLoad returns. */
    void setContainer(ViewGroup container);

    /** The views registered for clicks, bound together with the container. */
    void setViews(List<View> views);

    /** The view that plays a video ad; the loader binds it right after onAdLoad returns. */
    void setMediaView(MediaView mediaView);
}
