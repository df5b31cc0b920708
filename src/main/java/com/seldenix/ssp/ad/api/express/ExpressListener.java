package com.seldenix.ssp.ad.api.express;

import android.view.View;

/**
 * Express ad events; onAdRender hands over the rendered View for the caller to use.
 */
public interface ExpressListener {


    void onError(int code, String msg);


    void onAdShow();

    void onAdRender(View view);

    void onAdClick();

    void onAdClose();
}
