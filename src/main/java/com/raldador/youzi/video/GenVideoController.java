/*
 * Adds nothing to MyVideoController, so it behaves exactly like that controller.
 */
package com.raldador.youzi.video;

import android.content.Context;

/**
 * The full-screen player's controller: the same cover image over the video.
 */
public class GenVideoController extends MyVideoController {

    public GenVideoController(Context context) {
        super(context);
    }
}
