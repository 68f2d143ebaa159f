/*
 * Loads the detail of one refund order and sets the view state: error on failure, content after
 * refreshing with a non-null result, and empty when the result is null. Unlike the logistics
 * presenters, the view is refreshed only when there is data, so refreshData never receives null
 * here.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.MyRefundOrderDetailBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class RefundDetailPresenter implements BidMainContract.IRefundDetailPresenter {
    private BidMainContract.IRefundDetailView view;
    private DataControl dataControl;

    public RefundDetailPresenter(BidMainContract.IRefundDetailView view) {
        this.view = view;
        this.dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        // Cancels requests tagged with this context through a new OkHttpUtils instance; use the
        // same context that started the detail request.
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void getMyRefundOrderDetail(Context context, String orderId) {
        dataControl.getMyRefundOrderDetail(context, orderId, new ResultCallback<MyRefundOrderDetailBean>(context, new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                // A null result goes straight to the empty state without calling refreshData or
                // showing content first.
                if (result!=null) {
                    view.refreshData((MyRefundOrderDetailBean) result);
                    view.stateContentView();
                }else {
                    view.stateEmptyView();
                }
            }
        });
    }
}
