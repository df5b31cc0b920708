// Stand-in for the AnyThink (TopOn) SDK's extended view binding info.
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
    /**
     * The views are dropped here, unlike in the AnyThink SDK.
     */
    public void setCreativeClickViewList(List<View> views) {
    }
}
