// Stand-in for the GroMore SDK's TTNativeAdAppInfo.
package com.bytedance.msdk.api.nativeAd;

import java.util.Map;

public interface TTNativeAdAppInfo {
    String getAppName();
    String getAuthorName();
    long getPackageSizeBytes();
    String getPermissionsUrl();
    String getPrivacyAgreement();
    String getVersionName();
    Map<String, String> getPermissionsMap();
}
