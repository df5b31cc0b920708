package com.seldenix.ssp.ad.api;

/** A loaded native feed ad, handed to the app through api.nativefeed.AdCallback. */
public interface NativeFeedAd {
}
