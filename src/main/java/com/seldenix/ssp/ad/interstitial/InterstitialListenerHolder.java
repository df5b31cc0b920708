/*
 * Holds the listeners of a loaded interstitial so a loader's SDK callbacks can forward show, click
 * and dismiss events to whoever registered through setInterstitialListener. Both listeners start
 * null, so callers check before forwarding.
 */
package com.seldenix.ssp.ad.interstitial;

import com.seldenix.ssp.ad.api.interstitial.AdVideoListener;
import com.seldenix.ssp.ad.api.interstitial.InterstitialListener;
import com.seldenix.ssp.ad.api.interstitial.ListenerAware;
import com.seldenix.ssp.ad.loader.AbstractAdLoader;

public abstract class InterstitialListenerHolder extends AbstractAdLoader implements ListenerAware {
    private InterstitialListener adListener = null;
    private AdVideoListener extraListener = null;

    @Override
    public void setInterstitialListener(InterstitialListener adListener) {
        this.adListener = adListener;
    }


    public InterstitialListener getAdListener() {
        return adListener;
    }

    public AdVideoListener getExtraListener() {
        return extraListener;
    }
}
