/*
 * Holds a flat set of configuration values, mostly about ads, each exposed through a getter and a
 * setter with no validation or derived logic. Several rules are kept as raw Strings,
 * adKeyBehaviorRule among them, and nothing in this class converts that String into the nested
 * AdKeyBehaviorRule type.
 */
package com.raldador.youzi.bean;

public class NormalConfig {
    /**
     * Primitive fields default to 0 or false, so a value that was never set reads the same as one
     * explicitly set to 0 or false.
     */
    private int secSplashTime;
    private String nativeAdExit;
    private boolean adMyFlag;
    private int adPlate;
    private String insertAdAfterExit;
    private String insertAdAfterReward;
    private String insertAdAfterSplash;
    /**
     * Kept as text; nothing in this class turns it into an AdKeyBehaviorRule.
     */
    private String adKeyBehaviorRule;
    private boolean adInsertScreen; // true为开启插屏广告

    public String getAdKeyBehaviorRule() {
        return adKeyBehaviorRule;
    }

    public int getAdPlate() {
        return adPlate;
    }

    public String getInsertAdAfterExit() {
        return insertAdAfterExit;
    }

    public String getInsertAdAfterReward() {
        return insertAdAfterReward;
    }

    public String getInsertAdAfterSplash() {
        return insertAdAfterSplash;
    }

    public String getNativeAdExit() {
        return nativeAdExit;
    }

    public int getSecSplashTime() {
        return secSplashTime;
    }

    public boolean isAdInsertScreen() {
        return adInsertScreen;
    }

    public boolean isAdMyFlag() {
        return adMyFlag;
    }

    public void setAdInsertScreen(boolean adInsertScreen) {
        this.adInsertScreen = adInsertScreen;
    }

    public void setAdKeyBehaviorRule(String adKeyBehaviorRule) {
        this.adKeyBehaviorRule = adKeyBehaviorRule;
    }

    public void setAdMyFlag(boolean adMyFlag) {
        this.adMyFlag = adMyFlag;
    }

    public void setAdPlate(int adPlate) {
        this.adPlate = adPlate;
    }

    public void setInsertAdAfterExit(String insertAdAfterExit) {
        this.insertAdAfterExit = insertAdAfterExit;
    }

    public void setInsertAdAfterReward(String insertAdAfterReward) {
        this.insertAdAfterReward = insertAdAfterReward;
    }

    public void setInsertAdAfterSplash(String insertAdAfterSplash) {
        this.insertAdAfterSplash = insertAdAfterSplash;
    }

    public void setNativeAdExit(String nativeAdExit) {
        this.nativeAdExit = nativeAdExit;
    }

    public void setSecSplashTime(int secSplashTime) {
        this.secSplashTime = secSplashTime;
    }

    /**
     * An inner class, not a static one, so every instance holds a reference to an enclosing
     * NormalConfig and has to be created as config.new AdKeyBehaviorRule().
     */
    public class AdKeyBehaviorRule {
        int countAd;
        /**
         * float values keep only about seven significant digits, so large averages or sums lose
         * precision.
         */
        float avgEcpm;
        float sumLtv;

        public float getAvgEcpm() {
            return avgEcpm;
        }

        public int getCountAd() {
            return countAd;
        }

        public float getSumLtv() {
            return sumLtv;
        }

        public void setAvgEcpm(float avgEcpm) {
            this.avgEcpm = avgEcpm;
        }

        public void setCountAd(int countAd) {
            this.countAd = countAd;
        }

        public void setSumLtv(float sumLtv) {
            this.sumLtv = sumLtv;
        }
    }
}
