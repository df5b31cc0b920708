/*
 * Three callbacks for when a feed ad is displayed, tapped, or fails with a code.
 */
package com.seldenix.ssp.ad.api.nativefeed;

/** Show, click and error events of a native feed ad. */
public interface AdOption {
    void onAdShow();

    void onAdClick();

    void onAdError(int code, String msg);
}
