// Stand-in for the GroMore SDK's GMAdOptionUtil.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class GMAdOptionUtil {
    /** A network option the project only passes on (Baidu's, and AdMob's native options). */
    public static class Option {
        public Option build() { return this; }
    }

    public static GMAdSlotGDTOption.Builder getGMAdSlotGDTOption() { return new GMAdSlotGDTOption.Builder(); }

    public static Option getGMAdSlotBaiduOption() { return new Option(); }

    public static Option getAdmobNativeAdOptions() { return new Option(); }
}
