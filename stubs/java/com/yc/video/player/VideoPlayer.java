// Stands in for the yc video player view (com.yc.video.player.VideoPlayer). Video decoding and
// rendering are not rebuilt: the view takes the URL and its settings, holds the controller, and
// keeps and reports its play state.
package com.yc.video.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.kernel.inter.AbstractVideoPlayer;
import com.yc.video.controller.BaseVideoController;

public class VideoPlayer<P extends AbstractVideoPlayer> extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;

    private BaseVideoController controller;
    private String url;
    private int playState = STATE_IDLE;
    private boolean looping;
    private boolean mute;
    private int screenScaleType;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(playState);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Plays the URL set; without one the player is in error. */
    public void start() {
        // Goes straight from idle to playing with no preparing step, and nothing later moves it to
        // paused or completed, unlike the real player, whose state follows the video as it loads
        // and plays.
        setPlayState(TextUtils.isEmpty(url) ? STATE_ERROR : STATE_PLAYING);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    /** Releases the player, back to idle. */
    public void release() {
        setPlayState(STATE_IDLE);
    }

    private void setPlayState(int playState) {
        this.playState = playState;
        if (controller != null) {
            controller.onPlayStateChanged(playState);
        }
    }
}
