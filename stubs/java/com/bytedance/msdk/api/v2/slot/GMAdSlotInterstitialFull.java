// Stand-in for the GroMore SDK's GMAdSlotInterstitialFull.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class GMAdSlotInterstitialFull {
    /**
     * Every setting is dropped, and build returns an empty slot.
     */
    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) { return this; }
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public GMAdSlotInterstitialFull build() { return new GMAdSlotInterstitialFull(); }
    }
}
