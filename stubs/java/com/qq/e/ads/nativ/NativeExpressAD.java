// Stand-in for the Tencent GDT SDK's NativeExpressAD.
package com.qq.e.ads.nativ;

import android.app.Activity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Activity activity;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onNoAD(AdError error);
        void onADLoaded(List<NativeExpressADView> views);
        void onRenderSuccess(NativeExpressADView view);
        void onRenderFail(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
    }

    public NativeExpressAD(Activity activity, ADSize size, String posId, NativeExpressADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The video option and the duration limits below are ignored, while the SDK applies them to
     * the ads it loads.
     */
    public void setVideoOption(VideoOption option) {}

    public void setMinVideoDuration(int seconds) {}

    public void setMaxVideoDuration(int seconds) {}

    public void loadAD(int count) {
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) views.add(new NativeExpressADView(activity, listener));
        StandIn.post(() -> {
            if (StandIn.fill) listener.onADLoaded(views);
            else listener.onNoAD(new AdError(102006, "no ad"));
        });
    }
}
