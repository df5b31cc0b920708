package com.seldenix.ssp.ad.api.banner;

import com.seldenix.ssp.ad.api.AdCallback;

/**
 * Marker subtype of AdCallback for banner ads; it adds no methods.
 */
public interface BannerAdCallback extends AdCallback {

}
