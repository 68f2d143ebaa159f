/*
 * Fetches the progress log for an order type id and maps the outcome onto the view. A failure
 * gives the error state. Otherwise the view is refreshed and shown as content, then set to the
 * empty state when the result or its log list is missing or empty.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.OrderDetailLogBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

/**
 * 订单状态
 */
public class OrderStatePresenter implements BidMainContract.IOrderStatePresenter{
    private BidMainContract.IOrderStateView view;
    private DataControl dataControl;

    public OrderStatePresenter(BidMainContract.IOrderStateView view) {
        this.view = view;
        this.dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void getOrderProcess(Context context, String typeId) {
        dataControl.getOrderProcess(context, typeId, new ResultCallback<OrderDetailLogBean>(context, new JsonGenericsSerializator()){

            @Override
            public void onError(Call call, Exception e, int id) {
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                // The view receives the result before the null check, so refreshData must handle a
                // null bean.
                view.refreshData((OrderDetailLogBean) result);
                view.stateContentView();
                // Zero log entries count as empty just like a null list, so an order with no
                // history still ends in the empty state.
                if (result==null||((OrderDetailLogBean) result).getLogs()==null||((OrderDetailLogBean) result).getLogs().size()<1){
                    view.stateEmptyView();
                }
            }
        });
    }
}
