// Stand-in for the Oneway SDK's reward video listener.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface OWRewardedAdListener {
    void onAdReady();

    void onAdShow(String tag);

    void onAdFinish(String tag, OnewayAdCloseType closeType, String extra);

    void onSdkError(OnewaySdkError error, String message);

    void onAdClick(String tag);

    void onAdClose(String tag, OnewayAdCloseType closeType);
}
