// Stand-in for the Sigmob SDK's native ad request.
package com.sigmob.windad.natives;

import java.util.Map;

public class WindNativeAdRequest {
    final String placementId;
    final int count;

    public WindNativeAdRequest(String placementId, String userId, int count, Map<String, Object> options) {
        this.placementId = placementId;
        this.count = count;
    }
}
