/*
 * Contract for an ad provider covering the interstitial, splash, reward video and express feed
 * formats. Every method takes an AdMacros of ad settings, and results come back through
 * format-specific listener types. Several of those types are named AdEventListener in different
 * packages, so they are written with fully qualified names.
 */
package com.seldenix.ssp.ad.api;

import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.reward.RewardListener;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;

public interface AdProvider {
    void loadInterstitial(AdMacros adMacros, com.seldenix.ssp.ad.api.interstitial.AdEventListener listener);

    void loadSplash(AdMacros adMacros, ViewGroup container, int timeout, AdStrategyConfig config);

    void showSplash(AdMacros adMacros, ViewGroup container, int timeout, AdStrategyConfig config);

    void loadRewardVideo(AdMacros adMacros, RewardListener listener);

    void showExpressFeed(AdMacros adMacros, ViewGroup container, com.seldenix.ssp.ad.api.express.AdEventListener listener);

    void showRewardVideo(AdMacros adMacros, com.seldenix.ssp.ad.api.reward.AdEventListener listener);

    void playRewardVideo(AdMacros adMacros, com.seldenix.ssp.ad.api.reward.AdEventListener listener);
}
