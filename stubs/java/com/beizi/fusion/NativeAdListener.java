// Stand-in for the Beizi SDK's native ad listener.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdLoaded(View view);

    void onAdFailed(int code);

    void onAdShown();

    void onAdClosed(View view);

    void onAdClick();

    void onAdClosed();
}
