// Stand-in for the GroMore SDK's GMAdSlotRewardVideo.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import java.util.Map;

public class GMAdSlotRewardVideo {
    /**
     * Every setting, custom data included, is dropped, and build returns an empty slot.
     */
    public static class Builder {
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) { return this; }
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) { return this; }
        public Builder setCustomData(Map<String, String> data) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public GMAdSlotRewardVideo build() { return new GMAdSlotRewardVideo(); }
    }
}
