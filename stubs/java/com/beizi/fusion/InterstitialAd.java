// Stand-in for the Beizi SDK's interstitial ad: it behaves as the full screen video stand-in does.
package com.beizi.fusion;

import android.app.Activity;

public class InterstitialAd extends FullScreenVideoAd {
    public InterstitialAd(Activity activity, String adUnitId, InterstitialAdListener listener, long timeoutMillis) {
        super(activity, adUnitId, listener, timeoutMillis);
    }
}
