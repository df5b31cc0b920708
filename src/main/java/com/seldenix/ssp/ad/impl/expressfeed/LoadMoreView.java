/*
 * A FrameLayout that LoadMoreListView adds as its footer. Every constructor chains to the
 * three-argument one, which calls initView. The list calls showLoading when a load starts and
 * reset from resetLoading.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LoadMoreView extends FrameLayout
{
    public LoadMoreView(Context context)
    {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrSet)
    {
        this(context, attrSet, 0);
    }

    public LoadMoreView(Context context, AttributeSet attrSet, int

            defStyle)
    {
        super(context, attrSet, defStyle);

        initView(context);
    }

    private void initView(Context context)
    {

    }

    public void showLoading()
    {

    }

    public void reset()
    {

    }
}
