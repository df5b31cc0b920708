/*
 * Every method here has an empty body, so a call returns at once and touches neither the callback
 * nor its strings; the on, notify and Info-named variants take the same arguments and behave the
 * same.
 */
package com.raldador.youzi.analysissdk;

/**
 * What an ad callback does with the ad's info on show and on error before its own handling: the
 * callers log the info themselves, so nothing more is done here.
 */
public final class AdCallbackHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private AdCallbackHelper() {
    }

    public static void onAdShow(FuseAdManager.AdCallback callback, String adInfo) {
    }

    public static void onError(FuseAdManager.AdCallback callback, String adErrorInfo, String code, String msg) {
    }

    public static void onAdShowInfo(FuseAdManager.AdCallback callback, String adInfo) {
    }

    public static void onAdErrorInfo(FuseAdManager.AdCallback callback, String adErrorInfo, String code, String msg) {
    }

    public static void notifyAdShow(FuseAdManager.AdCallback callback, String adInfo) {
    }

    public static void notifyAdError(FuseAdManager.AdCallback callback, String adErrorInfo, String code, String msg) {
    }
}
