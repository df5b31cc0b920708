/*
 * Debounces scroll changes. Every change removes the pending stopTask and posts it again
 * STOP_DELAY_MS later, so the listener runs only once the offset has stayed unchanged for that
 * long. Detaching from the window drops any pending task.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ScrollView that tells its listener once scrolling has stopped and the position has stayed for
 * two seconds (used to report what is exposed on screen).
 */
public class ObservableScrollView extends ScrollView {
    private static final long STOP_DELAY_MS = 2000;
    private OnScrollStop2SecListener scrollStop2SecListener;
    /**
     * The listener is read when the task runs, so setting it after scrolling began still takes
     * effect. A null listener skips the call.
     */
    private final Runnable stopTask = () -> {
        if (scrollStop2SecListener != null) {
            scrollStop2SecListener.onScrollStop2Sec();
        }
    };

    public interface OnScrollStop2SecListener {
        void onScrollStop2Sec();
    }

    public ObservableScrollView(@NonNull Context context) {
        super(context);
    }

    public ObservableScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollStop2SecListener(OnScrollStop2SecListener listener) {
        scrollStop2SecListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(stopTask);
        postDelayed(stopTask, STOP_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a posted task could still fire after the view has left the window.
        removeCallbacks(stopTask);
        super.onDetachedFromWindow();
    }
}
