package com.seldenix.ssp.ad.api.feed;

import java.util.List;

import com.seldenix.ssp.ad.api.ErrorListener;

/**
 * Feed load result given as an untyped list, or an error through ErrorListener.
 */
public interface AdCallbackHolder extends ErrorListener {
    void onAdLoad(List<?> ads);
}
