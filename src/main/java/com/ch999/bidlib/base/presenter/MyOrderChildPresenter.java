/*
 * Fetches the user's order list by page, type and order ID, and separately fetches buyer info,
 * passing each result to the view. The order list follows the same rule as the other list
 * presenters: page 1 refreshes, later pages append, and failures show the error state only on page
 * 1. detachView cancels requests tagged with the context, and it also unsubscribes subscription
 * when that is not null.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.MyOrderBean;
import com.ch999.bidlib.base.bean.UserBuyerInfoData;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

import rx.Subscription;

public class MyOrderChildPresenter implements BidMainContract.IMyOrderChildPresenter {

    private BidMainContract.IMyOrderChildView view;
    private DataControl dataControl;
    private Subscription subscription;

    public MyOrderChildPresenter(BidMainContract.IMyOrderChildView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        new OkHttpUtils().cancelTag(context);
        if(null!=subscription){
            subscription.unsubscribe();
        }
    }

    @Override
    public void getMyOrderList(Context context, int page, int type, String orderID) {
        dataControl.getMyOrderList(context, page, type, orderID, new ResultCallback<MyOrderBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object response, String msg, String errorCode, int id) {
                // Load-more is re-enabled before the view gets the new data, and it happens on
                // every successful reply.
                view.loadMoreEnable();
                if (page == 1) {
                    view.refreshData((MyOrderBean) response);
                    view.stateContentView();
                    // The content state is shown first, then switched to the empty state when page
                    // 1 returns no orders.
                    if (((MyOrderBean) response).getOrderData().size() == 0) {
                        view.stateEmptyView();
                    }
                } else {
                    view.loadMoreData((MyOrderBean) response);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (page == 1) {
                    view.stateErrorView();
                }
                view.loadMoreEnable();
            }
        });
    }

    @Override
    public void getBuyerInfo(Context context) {
        dataControl.getBuyerInfo(context, new ResultCallback<UserBuyerInfoData>(context, new JsonGenericsSerializator()){
            @Override
            public void onSucc(Object response, String msg, String errorCode, int id) {
                view.loadBuyerInfo((UserBuyerInfoData) response);
            }

            // Failures here make no view call, so the buyer info keeps whatever it last showed.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

}
