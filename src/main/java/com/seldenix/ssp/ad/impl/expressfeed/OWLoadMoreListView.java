/*
 * A ListView that detects when scrolling stops at the bottom and then asks a LoadMoreListener for
 * more rows, without taking the scroll listener slot away from callers. It registers itself with
 * the base ListView and overrides setOnScrollListener so that a caller's listener is only stored.
 * Each scroll event goes to that stored listener first and is then used for its own end-of-list
 * check. There is no footer, and loadingMore stays set until resetLoading clears it.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 在ListView基础上添加滑动到底部自动加载更多的Listener
 */
public class OWLoadMoreListView extends ListView implements AbsListView.OnScrollListener
{

    /**
     * 加载更多 Listener
     */
    private LoadMoreListener loadMoreListener;

    /**
     * 原始的 ScrollListener
     */
    private OnScrollListener scrollListener;

    /**
     * 是否正在加载更多的标志
     */
    private boolean loadingMore = false;

    /**
     * 最后可见位置
     */
    private int visibleEndIndex;

    /**
     * 列表总条数
     */
    private int totalItemCount;

    public OWLoadMoreListView(Context context)
    {
        super(context);
        initScrollListener(context);
    }

    public OWLoadMoreListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initScrollListener(context);
    }

    public OWLoadMoreListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initScrollListener(context);
    }

    /**
     * 在构造里执行 super.setOnScrollListener(this)，把自身注册为滚动监听
     */
    private void initScrollListener(Context context)
    {
        // This must be the super call: the overridden setOnScrollListener only stores the listener
        // in a field, so this view would never be registered and would get no events.
        super.setOnScrollListener(this);
    }

    /**
     * 重置状态
     */
    public void resetLoading()
    {
        loadingMore = false;
    }

    /**
     * 获取 LoadMoreListener
     *
     * @return 加载更多的Listener
     */
    public LoadMoreListener getLoadMoreListener()
    {
        return loadMoreListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // The caller's listener sees every event before this class's own checks, exactly as if it
        // had been registered directly.
        if (scrollListener != null)
        {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        visibleEndIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

        if (scrollListener != null)
        {
            scrollListener.onScrollStateChanged(view, scrollState);
        }

        // Example: with rows 20 to 29 visible out of 30, visibleEndIndex is 30 and equals the
        // total, so stopping there triggers a load.
        if (visibleEndIndex == totalItemCount && scrollState == OnScrollListener.SCROLL_STATE_IDLE)
        {
            if (loadMoreListener != null && !loadingMore)
            {

                // The flag is set before the callback, so nothing triggers again until
                // resetLoading, even if onLoadMore returns at once.
                loadingMore = true;

                loadMoreListener.onLoadMore();

            }
        }
    }

    /**
     * 设置加载更多的监听器
     */
    public void setLoadMoreListener(LoadMoreListener listener)
    {

        loadMoreListener = listener;

    }


    /**
     * 保存用户设置的ScrollListener，在接收到滚动事件的时候再派发给它
     */
    @Override
    public void setOnScrollListener(OnScrollListener l)
    {
        // Passing null removes only the forwarded listener; load-more detection keeps working
        // because the view itself stays registered with the base class.
        scrollListener = l;
    }

    /**
     * 加载更多 Listener
     */
    public interface LoadMoreListener
    {

        void onLoadMore();

    }


}
