package com.seldenix.ssp.ad.api.splash;

/**
 * 开屏广告展示事件回调接口
 */
public interface SplashListener {

    /**
     * 广告展示.
     */
    void onAdShow();

    /**
     * 广告跳过时回调.
     */
    void onAdSkip();

    /**
     * 广告点击时回调.
     */
    void onAdClick();

    /**
     * 广告超时时回调.
     */
    void onAdTimeOver();

    /**
     * 广告加载失败时回调.
     */
    void onAdError(int code);
}
