package com.seldenix.ssp.ad.api;

import android.app.Activity;

/**
 * Creates an AdProvider bound to a given Activity; AdSdk.createProvider returns one
 * implementation.
 */
public interface AdProviderFactory {
    AdProvider createProvider(Activity activity);
}
