/* Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), handing the pull gestures to the served SmartRefreshLayout 2.x kernel. */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * Pull down to refresh, pull up to load more. Its children are found by their ids, as the
 * library's: swipe_refresh_header, swipe_target (the content) and swipe_load_more_footer.
 */
public class SwipeToLoadLayout extends SmartRefreshLayout {
    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    /**
     * The library's own XML attributes are not read here; attrs go only to SmartRefreshLayout.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        View header = child("swipe_refresh_header"), target = child("swipe_target"), footer = child("swipe_load_more_footer");
        removeAllViews();
        super.onFinishInflate();
        if (target != null) setRefreshContent(target);
        if (header != null) {
            setRefreshHeader(header instanceof RefreshHeader ? (RefreshHeader) header : new RefreshHeaderWrapper(header));
        }
        if (footer != null) {
            setRefreshFooter(footer instanceof RefreshFooter ? (RefreshFooter) footer : new RefreshFooterWrapper(footer));
        }
    }

    private View child(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(layout -> listener.onRefresh());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(layout -> listener.onLoadMore());
    }

    public void setRefreshEnabled(boolean enable) {
        setEnableRefresh(enable);
    }

    public void setLoadMoreEnabled(boolean enable) {
        setEnableLoadMore(enable);
    }

    /** true starts a refresh (the listener is called), false ends the one running. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) autoRefresh(); else finishRefresh();
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) autoLoadMore(); else finishLoadMore();
    }

    public boolean isLoadingMore() {
        return getState() == RefreshState.Loading;
    }
}
