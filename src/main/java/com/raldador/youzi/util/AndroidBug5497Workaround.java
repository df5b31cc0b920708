/*
 * Sets the activity's first content child to the visible window height whenever the layout
 * changes.
 */
package com.raldador.youzi.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * In a full-screen window adjustResize does not shrink the content when the soft keyboard shows:
 * this resizes the content view to the visible frame instead.
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    /**
     * Call after setContentView, because this takes the first child of android.R.id.content, which
     * must already exist.
     */
    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        // The observer keeps a reference to this object, so callers need not hold the instance.
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Only a changed height calls requestLayout. The layout pass it causes fires this listener
        // again, and the now-equal height ends the loop. The field starts at 0, so the first pass
        // always applies.
        if (usableHeightNow != usableHeightPrevious) {
            childOfContent.getLayoutParams().height = usableHeightNow;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
