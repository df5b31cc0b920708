// Stands in for the yc video player's controller base (com.yc.video.controller): the view laid
// over the player, told each change of the player's state.
package com.yc.video.controller;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        super(context);
    }

    /** Called with one of VideoPlayer's STATE_* values. */
    public void onPlayStateChanged(int playState) {
    }
}
