// Stand-in for the Mintegral SDK's NativeAdvancedAdListener.
package com.mbridge.msdk.out;

public interface NativeAdvancedAdListener {
    void onLoadSuccessed(MBridgeIds ids);
    void onLoadFailed(MBridgeIds ids, String message);
    void onClick(MBridgeIds ids);
    void onLeaveApp(MBridgeIds ids);
    void onClose(MBridgeIds ids);
    void showFullScreen(MBridgeIds ids);
    void closeFullScreen(MBridgeIds ids);
    void onLogImpression(MBridgeIds ids);
}
