/*
 * Turns a dislike choice on a GroMore express native ad into onAdClose for the caller and ignores
 * which reason was picked. GromoreNativeLoadListener attaches it only when the ad reports
 * hasDislike.
 */
package com.raldador.youzi.analysissdk;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

class GromoreDislikeListener implements GMDislikeCallback {

    final GromoreNativeLoadListener loadListener;

    GromoreDislikeListener(GromoreNativeLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onSelected(int i, String s) {
        if (loadListener.callback != null) {
            loadListener.callback.onAdClose();
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
