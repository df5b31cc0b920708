// Stand-in for the Beizi SDK's native ad: it loads a placeholder view that reports shown once attached.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeAd {
    private final Context context;
    private final NativeAdListener listener;

    public NativeAd(Context context, String adUnitId, NativeAdListener listener, long timeoutMillis, int count) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The size is ignored here; the view takes whatever size its parent gives it.
     */
    public void loadAd(float width, float height) {
        new Handler(Looper.getMainLooper()).post(() -> {
            View view = new View(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShown();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onAdLoaded(view);
        });
    }
}
