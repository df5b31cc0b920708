// Stand-in for the Mintegral SDK's MBridgeSDKFactory; the factory also answers for the SDK it hands out.
package com.mbridge.msdk.out;

import android.app.Activity;
import java.lang.ref.WeakReference;

public class MBridgeSDKFactory {
    private static final MBridgeSDKFactory SDK = new MBridgeSDKFactory();

    /**
     * Returns the factory itself, while the SDK returns a separate MBridgeSDK object.
     */
    public static MBridgeSDKFactory getMBridgeSDK() { return SDK; }

    public void updateDialogWeakActivity(WeakReference<Activity> activity) {}
}
