/*
 * Loads logistics tracking, either for an order or for a refund's return shipment, through
 * DataControl and moves the bound view between error, content and empty states. Both requests
 * decode into an OrderLogisticsBean and share the same success handling. The view is refreshed
 * with the result and shown as content, then switched to the empty state when there are no traces.
 * Any failure only puts the view in its error state.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.OrderLogisticsBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

/**
 * 订单物流
 */
public class OrderLogisticsPresenter implements BidMainContract.IOrderLogisticsPresenter {
    private BidMainContract.IOrderLogisticsView view;
    private DataControl dataControl;

    public OrderLogisticsPresenter(BidMainContract.IOrderLogisticsView view) {
        this.view = view;
        this.dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        // Cancels requests registered under this context's tag through a new OkHttpUtils instance,
        // so pass the same context that was used to start them.
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void getOrderLogistics(Context context, String expressId, String orderId, Integer type) {
        // The type value and both ids are passed to DataControl as they stand; the view is only
        // touched from the callback.
        dataControl.getOrderLogistics(context, expressId, orderId, type, new ResultCallback<OrderLogisticsBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                view.refreshData((OrderLogisticsBean) result);
                view.stateContentView();
                // Empty covers three cases: a null result, a null trace list, or zero traces; e.g.
                // a bean whose traces list is empty is shown as content and then as empty.
                if (result==null||((OrderLogisticsBean) result).getTraces()==null||((OrderLogisticsBean) result).getTraces().size()<1){
                    view.stateEmptyView();
                }
            }
        });
    }

    @Override
    public void getRedundDeliveryInfo(Context context, String orderNo){
        // Same success and error handling as getOrderLogistics, but the request is keyed only by
        // the order number.
        dataControl.getRefundDeliveryInfo(context, orderNo, new ResultCallback<OrderLogisticsBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                view.refreshData((OrderLogisticsBean) result);
                view.stateContentView();
                if (result==null||((OrderLogisticsBean) result).getTraces()==null||((OrderLogisticsBean) result).getTraces().size()<1){
                    view.stateEmptyView();
                }
            }
        });
    }
}
