// Stand-in for the Tencent GDT SDK's ServerSideVerificationOptions.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static class Builder {
        /**
         * Data is dropped and build gives an empty options object, unlike the SDK.
         */
        public Builder setCustomData(String data) { return this; }
        public Builder setUserId(String userId) { return this; }
        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(); }
    }
}
