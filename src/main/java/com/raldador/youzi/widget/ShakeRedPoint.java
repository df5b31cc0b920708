/*
 * Draws a filled red circle, 8dp square unless the parent fixes its size, and makes it wobble on a
 * timer. A single Runnable reposts itself every PERIOD_MS on this View's own message queue and
 * starts the rotation animator only while the view is VISIBLE. Attaching schedules the first run
 * two seconds later. Detaching, or calling stopShakeAnimationTask, removes the pending run,
 * cancels any wobble in progress and sets the rotation back to 0.
 */
package com.raldador.youzi.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A red dot that shakes every two seconds while it is shown, until stopShakeAnimationTask.
 */
public class ShakeRedPoint extends View {
    private static final long PERIOD_MS = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keyframes are in degrees on the View's rotation property. The last keyframe is 0, so each
     * finished run leaves the dot upright.
     */
    private final ObjectAnimator shake = ObjectAnimator.ofFloat(this, "rotation", 0, 15, -15, 10, -10, 0);
    private final Runnable shakeTask = new Runnable() {
        @Override
        public void run() {
            // While the view is hidden the task still reposts itself and only skips the animation.
            // The dot therefore shakes again on the first tick after it becomes visible.
            if (getVisibility() == VISIBLE) {
                shake.start();
            }
            postDelayed(this, PERIOD_MS);
        }
    };

    public ShakeRedPoint(@NonNull Context context) {
        this(context, null);
    }

    public ShakeRedPoint(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        shake.setDuration(500);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 8dp in pixels, for example 8 × 2.0 density = 16 px. resolveSize lets an EXACTLY spec
        // replace this value and an AT_MOST spec cap it.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so a non-square size still gives a circle that
        // touches the shorter edges.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any pending post is cleared first, so attaching twice never leaves two chains of the
        // task running.
        removeCallbacks(shakeTask);
        postDelayed(shakeTask, PERIOD_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShakeAnimationTask();
        super.onDetachedFromWindow();
    }

    public void stopShakeAnimationTask() {
        removeCallbacks(shakeTask);
        shake.cancel();
        // A cancelled animator can stop mid-swing, so the rotation is reset explicitly.
        setRotation(0);
    }
}
