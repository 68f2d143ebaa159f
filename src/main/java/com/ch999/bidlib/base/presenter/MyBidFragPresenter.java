/*
 * Loads the user's own auction batches page by page for the given screen value and pushes them to
 * the view, refreshing on page 1 and appending on later pages. Every reply, success or error,
 * re-enables load-more. detachView cancels requests tagged with the context.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AuctionHallBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class MyBidFragPresenter implements BidMainContract.IMyBidFragPresenter {

    private BidMainContract.IMyBidFragView view;
    private DataControl dataControl;

    public MyBidFragPresenter(BidMainContract.IMyBidFragView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void requestMyBatchList(Context context, String screen, int page) {
        dataControl.requestMyBatchList(context, screen, page, new ResultCallback<AuctionHallBean>(context, new JsonGenericsSerializator()) {

            @Override
            public void onSucc(Object response, String msg, String errorCode, int id) {
                // On page 1 the content state is set, then replaced by the empty state when the
                // list is null or has no items.
                if (page == 1) {
                    view.refreshData((AuctionHallBean) response);
                    view.stateContentView();
                    if (((AuctionHallBean) response).getData() == null || ((AuctionHallBean) response).getData().size() == 0) {
                        view.stateEmptyView();
                    }
                } else {
                    view.loadMoreData((AuctionHallBean) response);
                }
                view.loadMoreEnable();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed later page keeps the current list; only a failed first page shows the
                // error state.
                if (page == 1) {
                    view.stateErrorView();
                }
                view.loadMoreEnable();
            }
        });
    }
}
