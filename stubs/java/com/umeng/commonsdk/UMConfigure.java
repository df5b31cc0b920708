// Stands in for Umeng's UMConfigure (com.umeng.commonsdk), an analytics service that is not
// rebuilt here: the device ids come from the platform where it has them.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    /** The device's id: here the platform's ANDROID_ID. */
    public static String getUMIDString(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The OAID needs the device vendor's id service, which this host lacks: reports null. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }
}
