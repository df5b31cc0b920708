// Stand-in for the Kuaishou SDK's KsScene.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public static class Builder {
        /**
         * The builder ignores every value here.
         */
        public Builder(long posId) {}
        public Builder adNum(int count) { return this; }
        public Builder screenOrientation(int orientation) { return this; }
        public Builder needShowMiniWindow(boolean show) { return this; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { return this; }
        public KsScene build() { return new KsScene(); }
    }
}
