package com.seldenix.ssp.ad.api.express;

import com.seldenix.ssp.ad.api.AdCallback;

/**
 * Express ad handle to which an ExpressListener is attached for its events.
 */
public interface AdCallbacks  extends AdCallback {
    void setExpressListener(ExpressListener listener);
}
