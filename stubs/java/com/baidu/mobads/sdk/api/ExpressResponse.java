// Stand-in for the Baidu SDK's feed ad: a placeholder view that reports its exposure once attached.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressResponse extends BaiduBidding {

    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdUnionClick();

        void onAdClick();
    }

    public interface ExpressAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyClick();

        void onADPermissionShow();

        void onADPermissionClose();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeWindowClose();

        void onDislikeItemClick(String reason);
    }

    private final View view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        view = new View(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped here, so no download or privacy window is ever reported.
     */
    public void setAdPrivacyListener(ExpressAdDownloadWindowListener listener) {
    }

    /**
     * The listener is dropped here, so no dislike window is ever reported.
     */
    public void setAdDislikeListener(ExpressDislikeListener listener) {
    }

    public void render() {
        post(() -> listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight()));
    }
}
