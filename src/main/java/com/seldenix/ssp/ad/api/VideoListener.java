package com.seldenix.ssp.ad.api;

/**
 * 视频播放回调
 */
public interface VideoListener {
    /**
     * 播放开始回调
     */
    void onVideoStart();

    /**
     * 播放完成回调
     */
    void onVideoComplete();


    /**
     * 视频缓存成功回调
     */
    void onVideoLoad();

    /**
     * 视频播放失败回调
     */
    void onError(int code,String msg);

    /**
     * 视频暂停回调
     */
    void onVideoPause();

}
