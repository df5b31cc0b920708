/*
 * Wraps a GDT UnifiedBannerView so it can be passed on as a BannerAdWrapper.
 */
package com.seldenix.ssp.ad.banner;

import com.qq.e.ads.banner2.UnifiedBannerView;

public class GdtBannerHolder extends BannerAdWrapper {
	
	private UnifiedBannerView bannerView = null;

    public GdtBannerHolder(UnifiedBannerView bannerView) {
        super();
        this.bannerView = bannerView;
    }

}
