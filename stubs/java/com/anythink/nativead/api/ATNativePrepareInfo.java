// Stand-in for the AnyThink (TopOn) SDK's view binding info: the stand-in binds no clicks, so it keeps nothing.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class ATNativePrepareInfo {
    public void setTitleView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setCtaView(View view) {
    }

    public void setMainImageView(View view) {
    }

    public void setAdLogoView(View view) {
    }

    public void setAdFromView(View view) {
    }

    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams params) {
    }

    public void setCloseView(View view) {
    }

    public void setClickViewList(List<View> views) {
    }
}
