/*
 * A BaseVideoController that adds one full-size image, exposed by getThumb() for callers to load a
 * cover into. The player's state callback hides it only while playing, and clicks on the whole
 * controller go to an optional listener.
 */
package com.raldador.youzi.video;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yc.video.controller.BaseVideoController;
import com.yc.video.player.VideoPlayer;

/**
 * The controller laid over a list's video player: the cover image until the video plays, and a
 * tap on it reported to the listener.
 */
public class MyVideoController extends BaseVideoController {
    private final ImageView thumb;
    private OnSingleTapListener onSingleTapListener;

    public MyVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        // Center crop fills the controller whatever the cover's proportions.
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener is read at click time, so it may be set or replaced after construction.
        // With none set, a tap does nothing.
        setOnClickListener(v -> {
            if (onSingleTapListener != null) {
                onSingleTapListener.onSingleTap();
            }
        });
    }

    public ImageView getThumb() {
        return thumb;
    }

    public void setOnSingleTapListener(OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state other than playing, such as paused or completed, brings the cover back.
        thumb.setVisibility(playState == VideoPlayer.STATE_PLAYING ? GONE : VISIBLE);
    }

    public interface OnSingleTapListener {
        void onSingleTap();
    }
}
