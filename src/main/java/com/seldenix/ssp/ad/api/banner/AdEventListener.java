package com.seldenix.ssp.ad.api.banner;

import com.seldenix.ssp.ad.api.ErrorListener;

/**
 * Banner load callback that receives a BannerAdCallback handle, or an error through ErrorListener.
 */
public interface AdEventListener extends ErrorListener {
    void setBannerListener(BannerAdCallback adSlot);
}
