package com.seldenix.ssp.ad.splash;

//白青藤 闪屏广告
public class SplashAdSession extends AbstractSplashAd {
    }
