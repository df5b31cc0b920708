// Stand-in for the GroMore SDK's GMAdSlotNative.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class GMAdSlotNative {
    /**
     * Every setting is dropped, and build returns an empty slot.
     */
    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) { return this; }
        public Builder setAdmobNativeAdOptions(GMAdOptionUtil.Option options) { return this; }
        public Builder setAdStyleType(int type) { return this; }
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setAdCount(int count) { return this; }
        public GMAdSlotNative build() { return new GMAdSlotNative(); }
    }
}
