// Stand-in for the Baidu SDK's feed ad loader: it loads one ad at once (none while fill is cleared), on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String message);

        void onNativeFail(int code, String message);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    /** Whether the network has ads; a test may clear it, and a load then answers no ad. */
    public static boolean fill = true;

    private final Context context;

    /**
     * The ad place id is not kept, so every load answers the same kind of ad.
     */
    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
            else listener.onNoAd(40300, "no ad");
        });
    }
}
