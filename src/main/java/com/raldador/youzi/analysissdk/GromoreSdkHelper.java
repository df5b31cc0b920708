/*
 * init writes one debug line with the app id and package name under the tag GromoreSdkHelper and
 * returns; calling it again simply logs again.
 */
package com.raldador.youzi.analysissdk;

import android.app.Application;

import com.raldador.youzi.util.CommonUtils;

/**
 * Starts GroMore for the app. The GroMore SDK here loads its config by itself
 * (GMMediationAdSdk.configLoadSuccess / registerConfigCallback), so only the app id is logged.
 */
final class GromoreSdkHelper {

    private GromoreSdkHelper() {
    }

    static void init(Application application, String appId, String packageName) {
        CommonUtils.logDebugTagged("GromoreSdkHelper", "init appId=" + appId + " package=" + packageName);
    }
}
