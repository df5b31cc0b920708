// Stand-in for the Baidu SDK's reward video: it loads at once and answers on the main looper.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class RewardVideoAd extends BaiduBidding {

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onRewardVerify(boolean verified);

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onAdLoaded();
    }

    private final RewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        // Play, reward and close fire at once here; the Baidu SDK follows real playback.
        post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }
}
