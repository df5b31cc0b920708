// Stand-in for the GroMore SDK's TTViewBinder.
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

public class TTViewBinder extends GMViewBinder {
    /**
     * The builder drops every id it is given, whereas the SDK's binder keeps them to bind the ad's
     * views.
     */
    public static class Builder {
        public Builder(int layoutId) {}
        public Builder titleId(int id) { return this; }
        public Builder descriptionTextId(int id) { return this; }
        public Builder sourceId(int id) { return this; }
        public Builder mainImageId(int id) { return this; }
        public Builder logoLayoutId(int id) { return this; }
        public Builder callToActionId(int id) { return this; }
        public Builder iconImageId(int id) { return this; }
        public Builder groupImage1Id(int id) { return this; }
        public Builder groupImage2Id(int id) { return this; }
        public Builder groupImage3Id(int id) { return this; }
        public TTViewBinder build() { return new TTViewBinder(); }
    }
}
