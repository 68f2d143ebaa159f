/*
 * Gives its subclasses one load cycle. bindPage stores the loading and refresh layouts and sends
 * pulls to refreshView; loadPage stores the presenter, shows layer 0 and runs refreshView. The
 * presenter reports back through the BaseView state methods, which switch the loading layout's
 * layer. bindPage must run before loadPage, which reads the stored loading layout.
 */
package com.ch999.bidlib.base.view.activity;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.commonUI.UITools;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * What the order progress and logistics screens share: one page behind a loading layout that a pull,
 * or a tap on the layout, loads again; the presenter is released when the screen goes.
 */
public abstract class OrderTrackActivity extends BaseActivity implements BaseView {
    private LoadingLayout loading;
    private SmartRefreshLayout refresh;
    /**
     * Kept only so that onDestroy can detach it.
     */
    private BasePresenter<?> presenter;

    /** Takes the page's views: a pull loads the page again, loading more is off. */
    protected void bindPage(LoadingLayout loading, SmartRefreshLayout refresh) {
        this.loading = loading;
        this.refresh = refresh;
        // The whole page loads in one request, so only pull-to-refresh is active.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(layout -> refreshView());
    }

    /** Loads the page through the presenter, behind the loading layer. */
    protected void loadPage(BasePresenter<?> presenter) {
        this.presenter = presenter;
        loading.prepare();
        loading.setDisplayViewLayer(0);
        // Tapping the layout, for example on the error layer, shows layer 0 again and reloads.
        loading.setOnClickListener(v -> {
            loading.setDisplayViewLayer(0);
            refreshView();
        });
        refreshView();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the screen goes.
        if (presenter != null) presenter.detachView(context);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToastMessage(String msg) {
        BidToastUtils.shortToast(context, msg);
    }

    @Override
    public void stateEmptyView() {
        loading.setImgSize(1, UITools.dip2px(context, 88), UITools.dip2px(context, 88), "#000000", 12, UITools.dip2px(context, 16));
    }

    @Override
    public void stateErrorView() {
        // An error also ends a running pull here, so a failed refresh stops its spinner.
        refresh.finishRefresh();
        loading.setDisplayViewLayer(2);
    }

    @Override
    public void stateContentView() {
        loading.setDisplayViewLayer(4);
    }
}
