// Stand-in for the GroMore SDK's GMViewBinder.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    /**
     * Every id is dropped, and build returns a binder that holds nothing.
     */
    public static class Builder {
        public Builder(int layoutId) {}
        public Builder titleId(int id) { return this; }
        public Builder descriptionTextId(int id) { return this; }
        public Builder sourceId(int id) { return this; }
        public Builder mainImageId(int id) { return this; }
        public Builder callToActionId(int id) { return this; }
        public Builder logoLayoutId(int id) { return this; }
        public Builder iconImageId(int id) { return this; }
        public Builder mediaViewIdId(int id) { return this; }
        public GMViewBinder build() { return new GMViewBinder(); }
    }
}
