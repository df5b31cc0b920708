/*
 * Holds an inflated interstitial view along with the listener support inherited from
 * InterstitialListenerHolder.
 */
package com.seldenix.ssp.ad.interstitial;

import android.view.View;

public class InterstitialViewHolder extends InterstitialListenerHolder {

    private View view = null;

    public InterstitialViewHolder(View view) {
        this.view = view;
    }
}
