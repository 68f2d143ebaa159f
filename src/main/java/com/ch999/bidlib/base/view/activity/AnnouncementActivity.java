/*
 * Shows a paged list of notices in a pull-to-refresh layout, and opens a notice's link through
 * MDRouters when it has one. The presenter is asked for page 1 on the first load, on refresh and
 * when the loading layout is tapped, and it replies through refreshData. Pulling up asks for mPage
 * + 1, and that reply comes through loadMoreData. mPage and mHasMore hold the paging state: a
 * refresh resets the page to 1, and an empty page stops further loading. The presenter's state
 * callbacks switch the loading layout between its layers.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.view.View;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.NoticeBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.AnnouncementPresenter;
import com.ch999.bidlib.databinding.BidActivityAnnouncementBinding;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;

import java.util.ArrayList;

/**
 * 平台公告：分页列表（下拉刷新、上拉加载），点击有链接的公告按链接打开。
 */
public class AnnouncementActivity extends BaseActivity implements BidMainContract.IAnnouncementView {

    private BidActivityAnnouncementBinding mBinding;
    private BidMainContract.IAnnouncementPresenter mPresenter;
    private BaseQuickAdapter<NoticeBean.NoticeMessageBean, BaseViewHolder> mAdapter;
    /**
     * Last page shown. It starts at 1, so the first load-more asks for page 2.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = BidActivityAnnouncementBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        findViewById();
        setUp();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView(context);
        super.onDestroy();
    }

    @Override
    public void findViewById() {
        mBinding.bidActivityAnnouncementCustomTool.setCenterTitle("平台公告");
        mBinding.bidActivityAnnouncementCustomTool.getLeftImageButton().setOnClickListener(v -> finish());
        mAdapter = new BaseQuickAdapter<NoticeBean.NoticeMessageBean, BaseViewHolder>(R.layout.bid_item_announcement, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, NoticeBean.NoticeMessageBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_time, item.getTime());
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The notice is read from the adapter's own data at the clicked position. A notice
            // with an empty link does nothing when tapped.
            String link = mAdapter.getData().get(position).getLink();
            if (!Tools.isEmpty(link)) {
                new MDRouters.Builder().build(link).create(context).go();
            }
        });
        mBinding.bidActivityAnnouncementRecycler.setAdapter(mAdapter);
        mBinding.bidActivityAnnouncementRefresh.setOnRefreshListener(refreshLayout -> refreshView());
        mBinding.bidActivityAnnouncementRefresh.setOnLoadMoreListener(refreshLayout -> {
            // loadMoreEnable gates the request. When nothing is left, it also marks the footer as
            // no-more-data and ends the pending load-more.
            if (loadMoreEnable()) mPresenter.getNoticeList(context, mPage + 1);
        });
        mBinding.bidFragmentMessageLoadinglayout.prepare();
        mBinding.bidFragmentMessageLoadinglayout.setOnClickListener(v -> {
            // Layer 4 is the one stateContentView sets, so a tap reloads page 1 only while any
            // other layer is shown.
            if (mBinding.bidFragmentMessageLoadinglayout.getDisplayViewLayer() != 4) refreshView();
        });
    }

    @Override
    public void setUp() {
        // The presenter must exist before refreshView runs below. The listeners set in
        // findViewById only reach it later, on user action.
        mPresenter = new AnnouncementPresenter(this);
        mBinding.bidFragmentMessageLoadinglayout.setDisplayViewLayer(0);
        refreshView();
    }

    @Override
    public void refreshView() {
        mPresenter.getNoticeList(context, 1);
    }

    @Override
    public void refreshData(NoticeBean data) {
        mPage = 1;
        // An empty or null first page turns off loading more until the next refresh.
        mHasMore = data.getList() != null && !data.getList().isEmpty();
        mAdapter.setList(data.getList());
        mBinding.bidActivityAnnouncementRefresh.finishRefresh();
    }

    @Override
    public void loadMoreData(NoticeBean data) {
        mHasMore = data.getList() != null && !data.getList().isEmpty();
        if (mHasMore) {
            // The page only advances when the reply had items. Example: with mPage 2, page 3
            // returns 5 notices and mPage becomes 3. If page 4 then comes back empty, mPage stays
            // 3 and further pulls are refused.
            mPage++;
            mAdapter.addData(data.getList());
        }
        mBinding.bidActivityAnnouncementRefresh.finishLoadMore();
    }

    /** The notice list carries no page count: loading goes on until a page comes back empty. */
    private boolean mHasMore = true;

    @Override
    public boolean loadMoreEnable() {
        mBinding.bidActivityAnnouncementRefresh.setNoMoreData(!mHasMore);
        // Ends the load-more spinner the pull just started, since no request is sent that would
        // end it.
        if (!mHasMore) mBinding.bidActivityAnnouncementRefresh.finishLoadMore();
        return mHasMore;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToastMessage(String msg) {
        BidCustomMsgDialog.showToastDilaog(context, msg);
    }

    @Override
    public void stateEmptyView() {
        mBinding.bidFragmentMessageLoadinglayout.setDisplayViewLayer(1);
        // Only the refresh indicator is ended here; load-more ends in loadMoreData or
        // loadMoreEnable.
        mBinding.bidActivityAnnouncementRefresh.finishRefresh();
    }

    @Override
    public void stateErrorView() {
        mBinding.bidFragmentMessageLoadinglayout.setDisplayViewLayer(2);
        mBinding.bidActivityAnnouncementRefresh.finishRefresh();
    }

    @Override
    public void stateContentView() {
        mBinding.bidFragmentMessageLoadinglayout.setDisplayViewLayer(4);
    }
}
