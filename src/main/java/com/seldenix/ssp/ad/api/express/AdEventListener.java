package com.seldenix.ssp.ad.api.express;

import java.util.List;

import com.seldenix.ssp.ad.api.ErrorListener;

/**
 * Express load result, either a list of AdCallbacks handles or an error code and message.
 */
public interface AdEventListener extends ErrorListener {
    void onAdLoad(List<AdCallbacks> ads);
}
