/*
 * Defines two restype codes and predicates over them. showsTextLabel and showsLogoLabel simply
 * delegate to isTextAd and isLogoAd. For example, restype 2 makes isLogoAd and showsLogoLabel true
 * and both text checks false, while 0 or 3 makes all four false.
 */
package com.seldenix.ssp.ad.config;

/**
 * The label an own (SSP) ad carries, from its restype: a text label ("广告") or the logo label
 * ("广"); other values keep the layout's own image.
 */
public final class AdTemplateType {
    public static final int TEXT = 1;
    public static final int LOGO = 2;

    public static boolean isTextAd(int restype) {
        return restype == TEXT;
    }

    public static boolean isLogoAd(int restype) {
        return restype == LOGO;
    }

    public static boolean showsTextLabel(int restype) {
        return isTextAd(restype);
    }

    public static boolean showsLogoLabel(int restype) {
        return isLogoAd(restype);
    }

    private AdTemplateType() {
    }
}
