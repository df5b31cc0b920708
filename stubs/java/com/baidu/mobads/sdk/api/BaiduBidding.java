// Stand-in part for the Baidu SDK (no such class there): the bidding members its ads share.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

public abstract class BaiduBidding {
    /** The eCPM level, in cents, that every Baidu stand-in ad bids; a test may set it. */
    public static String ecpmLevel = "0";

    public String getECPMLevel() {
        return ecpmLevel;
    }

    /**
     * Reports nothing here; the Baidu SDK sends the win notice.
     */
    public void biddingSuccess(String price) {
    }

    void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
