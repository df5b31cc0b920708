/*
 * Builds the player screen in code: a black FrameLayout holding a full-size VideoView and a close
 * label in the top-end corner. The ad comes from the Intent and the owner from the static
 * rewardAd, which must be set before the Activity starts. If either is missing, or the ad has no
 * material, the Activity finishes without showing anything. Every close, tap, completion and error
 * is forwarded to the owner, with this Activity passed along, and onDestroy reports a close
 * through rewardAd again.
 */
package com.seldenix.ssp.ad.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.reward.RewardVideoAd2;

/**
 * Plays the SDK's own reward video full screen and tells the ad that started it (rewardAd) about
 * show, click, end, failure and close.
 */
public class NMRewardVideoActivity extends Activity {
    public static RewardVideoAd2 rewardAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SAAllianceAdData ad = (SAAllianceAdData) getIntent().getSerializableExtra("extra_name_land_page_ad_data");
        // The owner is copied into a local, so the listeners below keep reporting to the ad seen
        // at creation even if the static field is replaced later.
        RewardVideoAd2 owner = rewardAd;
        if (owner == null || ad == null || ad.getMaterial() == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(20);
        close.setPadding(30, 30, 30, 30);
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);

        // The close label reports the close but does not call finish itself.
        close.setOnClickListener(v -> owner.handleAdClose(this));
        video.setOnClickListener(v -> owner.handleAdClick(this));
        video.setOnCompletionListener(mp -> owner.onVideoFinished(this));
        video.setOnErrorListener((mp, what, extra) -> {
            owner.onVideoFailed(this);
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and does not go on to call the completion listener.
            return true;
        });
        video.setVideoPath(ad.getMaterial().getVideourl());
        video.start();
        // The show is reported as soon as playback is requested, before the video has rendered a
        // frame.
        owner.handleAdShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This reads the static field rather than the captured owner, so the close goes to
        // whichever ad is set when the Activity is destroyed.
        if (rewardAd != null) {
            rewardAd.onAdClosed();
        }
    }
}
