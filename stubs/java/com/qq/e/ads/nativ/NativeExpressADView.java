// Stand-in for the Tencent GDT SDK's NativeExpressADView: a plain placeholder view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.listeners.NegativeFeedbackListener;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public int getECPM() { return StandIn.ecpm; }

    /** The ad data behind the view; the view answers for it. */
    public NativeExpressADView getBoundData() { return this; }

    public int getAdPatternType() { return AdPatternType.NATIVE_2IMAGE_2TEXT; }

    /**
     * Feedback and media listeners are dropped, so no video or complaint callbacks ever come,
     * unlike with the SDK.
     */
    public void setNegativeFeedbackListener(NegativeFeedbackListener l) {}

    public void setMediaListener(NativeExpressMediaListener l) {}

    public void preloadVideo() {}

    /** Renders, then reports the view shown. */
    public void render() {
        StandIn.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }
}
