// Stand-in for the Beizi SDK's splash listener.
package com.beizi.fusion;

public interface AdListener {
    void onAdShown();

    void onAdLoaded();

    void onAdFailedToLoad(int code);

    void onAdTick(long millisUntilFinished);

    void onAdClicked();

    void onAdClosed();
}
