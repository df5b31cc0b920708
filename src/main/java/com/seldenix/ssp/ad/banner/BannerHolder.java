/*
 * Keeps the inflated banner view as the BannerAdWrapper that load callbacks receive.
 */
package com.seldenix.ssp.ad.banner;

import android.view.View;

/**
 * 横幅广告holder
 */
public class BannerHolder extends BannerAdWrapper {
    private View view = null;

    protected BannerHolder(View view) {
        this.view = view;
    }
}
