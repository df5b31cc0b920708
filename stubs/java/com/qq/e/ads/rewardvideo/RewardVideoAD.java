// Stand-in for the Tencent GDT SDK's RewardVideoAD.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (!StandIn.fill) {
                listener.onError(new AdError(102006, "no ad"));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /**
     * Every show reports completion and reward, whereas the SDK reports them only when the video
     * plays through.
     */
    public void showAD(Activity activity) {
        StandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }

    public int getECPM() { return StandIn.ecpm; }

    public int getECPMLevel() { return 0; }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
}
