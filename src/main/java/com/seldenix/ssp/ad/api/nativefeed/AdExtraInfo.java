/*
 * Six callbacks that follow a feed ad's video from loading through pause and resume to completion
 * or an error code.
 */
package com.seldenix.ssp.ad.api.nativefeed;

/** Video events of a native feed ad. */
public interface AdExtraInfo {
    void onVideoLoad();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onVideoError(int code, String msg);
}
