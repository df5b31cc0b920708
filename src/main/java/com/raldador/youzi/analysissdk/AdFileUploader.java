/*
 * startUpload builds one text line from its arguments and passes it to CommonUtils.logDebugTagged
 * under the tag AdFileUploader; nothing is stored or sent.
 */
package com.raldador.youzi.analysissdk;

import android.app.Application;

import com.raldador.youzi.util.CommonUtils;

/**
 * The ad start record of this install (ad platform, app, version, channel and device ids). No
 * server for it is known, so the record goes to the log only.
 */
public final class AdFileUploader {

    private AdFileUploader() {
    }

    public static void startUpload(Application application, String adType, String appName, String versionName,
                                   String channel, String oaid, String androidId, String deviceId) {
        // Each value appears as name=value, space-separated, in argument order; a null shows as
        // null.
        CommonUtils.logDebugTagged("AdFileUploader", "adType=" + adType + " app=" + appName + " version=" + versionName
                + " channel=" + channel + " oaid=" + oaid + " androidId=" + androidId + " deviceId=" + deviceId);
    }
}
