/*
 * getUniqueId asks DeviceUtil for its device id. When that is null or empty, as TextUtils.isEmpty
 * judges, it returns DeviceUtil's Android id instead, without checking that value.
 */
package com.raldador.youzi.analysissdk;

import android.content.Context;
import android.text.TextUtils;

import com.seldenix.ssp.ad.utils.DeviceUtil;

/**
 * The device's own id: its IMEI where the system still gives it, else its Android id.
 */
public final class UniqueIdHelper {

    private UniqueIdHelper() {
    }

    public static String getUniqueId(Context context) {
        String deviceId = DeviceUtil.getDeviceId2(context);
        return TextUtils.isEmpty(deviceId) ? DeviceUtil.getAndroidId(context) : deviceId;
    }
}
