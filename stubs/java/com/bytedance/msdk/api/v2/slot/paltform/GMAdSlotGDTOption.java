// Stand-in for the GroMore SDK's GMAdSlotGDTOption (package name as the project spells it).
package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

public class GMAdSlotGDTOption {
    public static class Builder {
        /**
         * Ignores the params, which the SDK's builder keeps.
         */
        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams params) { return this; }
        public GMAdSlotGDTOption build() { return new GMAdSlotGDTOption(); }
    }
}
