/*
 * Abstract base for banner holders that joins the loader base with AdCallback and exposes a
 * FeedListener.
 */
package com.seldenix.ssp.ad.banner;

import com.seldenix.ssp.ad.api.AdCallback;
import com.seldenix.ssp.ad.api.feed.FeedListener;
import com.seldenix.ssp.ad.loader.AbstractAdLoader;

public abstract class BannerAdWrapper extends AbstractAdLoader implements AdCallback {

    private FeedListener listener = null;

    public FeedListener getListener() {
        return listener;
    }
    
}
