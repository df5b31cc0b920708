/*
 * Holds SDK settings built through AdConfigBuilder. build passes the builder to the private
 * constructor, which copies the builder's debug flag and TTAdConfig reference, and the getters
 * expose them. The class has no setters, so its values are fixed once build returns.
 */
package com.seldenix.ssp.ad.api;

import com.bytedance.sdk.openadsdk.TTAdConfig;

/**
 * 广告配置类
 */
public final class AdConfig {


    private  TTAdConfig ttConfig = null;

    /**
     * 是否开启调试模式.
     */
    private boolean debugEnabled;

    public boolean getDebugEnabled(){
        return  debugEnabled;
    }


    public TTAdConfig getTtConfig(){
        return  ttConfig;
    }

    private AdConfig(AdConfigBuilder builder) {
        this.debugEnabled = builder.debugEnabled;
        this.ttConfig = builder.ttConfig;
    }


    public static class AdConfigBuilder {
        private boolean debugEnabled = false;
        private TTAdConfig ttConfig = null;

        public AdConfigBuilder setDebugEnabled(boolean enabled) {
            this.debugEnabled = enabled;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
