// Stand-in for the Sigmob SDK's native ad: binding it to the project's view reports the exposure.
package com.sigmob.windad.natives;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class WindNativeAdData {

    public interface DislikeInteractionCallback {
        void onShow();

        void onCancel();

        void onSelected(int position, String value, boolean enforce);
    }

    public void bindViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                       View view, NativeADEventListener listener) {
        // Exposure is reported at once, without the view being shown, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(listener::onAdExposed);
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
    }
}
