/*
 * Fetches auction hall listings through DataControl, filtered by goods and brand id strings and
 * paged, and registers follow reminders for products. The latest page reply is kept in the public
 * auctionHallBean field. Page 1 replaces the shown list or shows the empty state, and later pages
 * are handed to loadMore. Reminder requests show loading and report either the server's text or
 * the error message as a toast.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AuctionHallBean;
import com.ch999.bidlib.base.contract.AuctionHallContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class AuctionHallPresenter implements AuctionHallContract.IAuctionHallPresenter {

    private AuctionHallContract.IAuctionHallView iAuctionHallView;

    /**
     * Holds the most recent successful reply, from the first page or a later one; it is
     * overwritten on every page, not merged.
     */
    public AuctionHallBean auctionHallBean;

    private DataControl dataControl;

    public AuctionHallPresenter(AuctionHallContract.IAuctionHallView iAuctionHallView) {
        this.iAuctionHallView = iAuctionHallView;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context mContext) {
        // Cancellation errors are caught and printed, so detaching does not throw.
        try {
            new OkHttpUtils().cancelTag(mContext);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void requestAuctionHallData(final Context mContext, String goodsIds, String brandIds, final int page) {

        dataControl.requestAuctionHallData(mContext, goodsIds, brandIds, page, new ResultCallback<AuctionHallBean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A request failure on any page shows the empty state rather than an error state.
                iAuctionHallView.stateEmptyView();
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                AuctionHallBean item = (AuctionHallBean) data;
                if (page == 1) {
                    auctionHallBean = item;
                    // A page-1 reply whose data list is empty shows the empty state instead of
                    // refreshing the list.
                    if (!auctionHallBean.getData().isEmpty()) {
                        iAuctionHallView.refreshView(item);
                        iAuctionHallView.stateContentView();
                    } else {
                        iAuctionHallView.stateEmptyView();
                    }
                } else {
                    auctionHallBean = item;
                    // Later pages go straight to loadMore with no emptiness check, so the view
                    // decides what an empty page means.
                    iAuctionHallView.loadMore(auctionHallBean);
                }
            }

            @Override
            public void onCache(Object data, String code, int id) {
                // Cached replies are passed only to the base class and are not shown.
                super.onCache(data, code, id);
            }
        });
    }

    @Override
    public void remindFollow(Context mContext, String productId) {
        iAuctionHallView.showLoading();
        dataControl.remindFollow(mContext, productId, new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                iAuctionHallView.hideLoading();
                iAuctionHallView.showToastMessage(e.getMessage());

            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                iAuctionHallView.hideLoading();
                // On success, the returned string is used directly as the toast text.
                iAuctionHallView.showToastMessage((String) data);

            }
        });
    }
}
