/*
 * A ListView that registers itself as its own scroll listener and adds a LoadMoreView footer
 * during construction. onScroll records the index just past the last visible row and the total row
 * count. When scrolling comes to rest with those two equal, it sets a loading flag, puts the
 * footer into its loading state and calls the listener. The flag blocks any further call until
 * resetLoading or finishLoading clears it.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener{

    private LoadMoreView footerView;

    private LoadMoreListener loadMoreListener;

    private boolean loadingMore = false;

    private int visibleEndIndex;

    private int totalItemCount;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        setupFooter();
    }

    private void setupFooter() {
        // ListView keeps a single scroll listener, so a later setOnScrollListener call from
        // outside replaces this one and load-more detection stops.
        setOnScrollListener(this);
        footerView = new LoadMoreView(getContext());
        addFooterView(footerView);
    }

    public void resetLoading() {
        loadingMore = false;
        // Unlike finishLoading, this also returns the footer to its idle state.
        footerView.reset();
    }

    public void finishLoading(){
        loadingMore = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 10 and 5 visible gives 15, so with 15 rows in total the last row
        // is on screen.
        visibleEndIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (visibleEndIndex == totalItemCount && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // Needs a listener, and no load may already be running, so each load is requested only
            // once until the flag is cleared.
            if (loadMoreListener != null && !loadingMore) {
                loadingMore  = true;
                footerView.showLoading();
                loadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * 设置加载更多的监听器
     */
    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface LoadMoreListener {

        void onLoadMore();
    }


}
