// Stand-in for the Oneway SDK's splash listener.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFinish();

    void onAdClick();

    void onAdError(OnewaySdkError error, String message);
}
