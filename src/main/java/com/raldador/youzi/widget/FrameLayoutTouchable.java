/*
 * Because interception returns true from the first ACTION_DOWN, the framework delivers the whole
 * gesture to this layout's own onTouchEvent. As a result, click or touch listeners set on children
 * never fire.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 拦截所有触摸事件，子View收不到触摸事件，由本布局自己处理。
 */
public class FrameLayoutTouchable extends FrameLayout {
    public FrameLayoutTouchable(@NonNull Context context) {
        this(context, null);
    }

    public FrameLayoutTouchable(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutTouchable(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return true;	/*消化这个事件*/
    }
}
