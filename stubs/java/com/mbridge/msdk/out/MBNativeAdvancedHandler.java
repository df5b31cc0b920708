// Stand-in for the Mintegral SDK's MBNativeAdvancedHandler: its view is a plain placeholder.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;
import com.mbridge.msdk.StandIn;
import org.json.JSONObject;

public class MBNativeAdvancedHandler {
    private final MBridgeIds ids;
    private final ViewGroup adView;
    private NativeAdvancedAdListener listener;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        adView = StandIn.view(activity, () -> {
            if (listener != null) listener.onLogImpression(ids);
        });
    }

    public void setNativeViewSize(int width, int height) {}
    public void setCloseButtonState(MBMultiStateEnum state) {}
    public void setPlayMuteState(int state) {}
    public void autoLoopPlay(int mode) {}
    public void setViewElementStyle(JSONObject style) {}
    public ViewGroup getAdViewGroup() { return adView; }
    public void setAdListener(NativeAdvancedAdListener listener) { this.listener = listener; }

    public void load() {
        // Load always succeeds and never calls onLoadFailed, which the SDK does when no ad fills.
        StandIn.post(() -> listener.onLoadSuccessed(ids));
    }

    public void loadByToken(String token) {
        load();
    }
}
