// Stand-in for the Tencent GDT SDK's NativeUnifiedAD.
package com.qq.e.ads.nativ;

import android.app.Activity;
import com.qq.e.comm.StandIn;
import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Activity activity, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {}

    public void setMaxVideoDuration(int seconds) {}

    public void loadData(int count) {
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) ads.add(new NativeUnifiedADData());
        // Always succeeds, ignoring StandIn.fill, while the SDK can answer onNoAD.
        StandIn.post(() -> listener.onADLoaded(ads));
    }
}
