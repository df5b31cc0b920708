package com.seldenix.ssp.ad.api.express;

import com.seldenix.ssp.ad.api.VideoListener;

/**
 * VideoListener for express video ads, adding a resume event to pair with pause.
 */
public interface ExpressVideoListener extends VideoListener {
    /**
     * 视频恢复播放回调
     */
    void onVideoResume();
}
