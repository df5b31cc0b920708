// Stand-in for the Baidu SDK's request parameters.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        /**
         * Drops the extra, unlike the Baidu SDK's builder.
         */
        public Builder addExtra(String key, String value) {
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
