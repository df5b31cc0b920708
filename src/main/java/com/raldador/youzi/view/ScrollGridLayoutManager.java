/*
 * A GridLayoutManager whose vertical scrolling can be switched off at construction; when scrolling
 * is allowed, it defers to the normal grid behavior for its orientation.
 */
package com.raldador.youzi.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class ScrollGridLayoutManager extends GridLayoutManager {
    private boolean mCanVerticalScroll;

    public ScrollGridLayoutManager(Context context, int spanCount, boolean canVerticalScroll) {
        super(context, spanCount);
        mCanVerticalScroll = canVerticalScroll;
    }

    @Override
    public boolean canScrollVertically() {
        if (!mCanVerticalScroll) {
            return false;
        }
        return super.canScrollVertically();
    }
}
