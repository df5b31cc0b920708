/*
 * Gives a button press feedback by scaling it. On press it grows to 1.1 times its size in both
 * axes over 100 ms. On release or cancel it shrinks back to 1.0 over 100 ms. Every event is then
 * passed to AppCompatButton, so click handling and the return value stay as the superclass
 * decides.
 */
package com.raldador.youzi.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class ZoomButton extends AppCompatButton {
    public ZoomButton(@NonNull Context context) {
        super(context);
    }

    public ZoomButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ZoomButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction is compared without masking, so only single-pointer down, up and cancel start
        // animations; other actions fall to default.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.1f);
                ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.1f);
                scaleXDown.setDuration(100);
                scaleYDown.setDuration(100);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleXDown, scaleYDown);
                scaleDown.start();
                break;
            // Cancel shares the release animation, so a gesture taken over by a parent still
            // returns the button to normal size.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The animation starts from a fixed 1.1 rather than the current scale. A release
                // within 100 ms of the press therefore jumps to 1.1 before shrinking.
                ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(this, "scaleX", 1.1f, 1.0f);
                ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(this, "scaleY", 1.1f, 1.0f);
                scaleXUp.setDuration(100);
                scaleYUp.setDuration(100);
                AnimatorSet scaleUp = new AnimatorSet();
                scaleUp.playTogether(scaleXUp, scaleYUp);
                scaleUp.start();
                break;
            default:
                break;
        }
        // Returning the superclass result keeps pressed state and click listeners working. The
        // scaling is purely visual.
        return super.onTouchEvent(ev);
    }
}
