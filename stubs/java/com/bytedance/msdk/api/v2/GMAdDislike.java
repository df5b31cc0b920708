// Stand-in for the GroMore SDK's GMAdDislike.
package com.bytedance.msdk.api.v2;

public class GMAdDislike {
    private GMDislikeCallback callback;

    public void setDislikeCallback(GMDislikeCallback callback) { this.callback = callback; }

    /**
     * No dialog appears; only onShow is called.
     */
    public void showDislikeDialog() {
        if (callback != null) callback.onShow();
    }
}
