/*
 * Backs an order detail screen. getMyOrderDetail loads one order and sets the content, empty or
 * error state. getAddressInfo loads a list of addresses. changeAddressInfo sends a new address id
 * for an order and then reloads the detail. Both address calls show the caller's progress dialog
 * before the request and dismiss it in both callbacks. detachView cancels requests tagged with the
 * context.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.View.MDProgressDialog;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AddressBean;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class OrderDetailPresenter implements BidMainContract.IOrderDetailPresenter {


    private BidMainContract.IOrderDetailView view;
    private DataControl dataControl;

    public OrderDetailPresenter(BidMainContract.IOrderDetailView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.cancelTag(context);
    }

    @Override
    public void getMyOrderDetail(Context context, String orderId) {
        dataControl.getMyOrderDetail(context, orderId, new ResultCallback<NewOrderDetailBean>(context,new JsonGenericsSerializator() ) {
            @Override
            public void onSucc(Object bean, String json, String msg, int code) {
                // refreshData and stateContentView run even when the bean is null. A null bean
                // then switches to the empty state, so the final state is empty.
                view.refreshData((NewOrderDetailBean) bean);
                view.stateContentView();
                if(bean == null ){
                    view.stateEmptyView();
                }

            }

            @Override
            public void onError(Call call, Exception e, int errCode) {
                view.stateErrorView();
            }
        });
    }

    @Override
    public void getAddressInfo(Context context, MDProgressDialog progressDialog) {
        // Shown before the request starts. Both callbacks dismiss it, and nothing else here does.
        progressDialog.show();
        dataControl.getAddress(context, new ResultCallback<List<AddressBean>>(context,new JsonGenericsSerializator()) {


            @Override
            public void onSucc(Object bean, String json, String msg, int code) {
                progressDialog.dismiss();
                view.refreshAddress((List<AddressBean>) bean);
            }

            @Override
            public void onError(Call call, Exception e, int errCode) {
                progressDialog.dismiss();
                view.showToastMessage(e.getMessage());
            }
        });
    }

    @Override
    public void changeAddressInfo(final Context context, final String orderNo, String addressId, final MDProgressDialog progressDialog) {
        progressDialog.show();

        // The request body is a fastjson object with orderNo and addressId keys.
        JSONObject object = new JSONObject();
        object.put("orderNo",orderNo);
        object.put("addressId",addressId);

        dataControl.changeAddressInfo(object, new SimpleRequestCallback<Object>(){

            @Override
            public void onSuccess(Object data) {
                // The superclass handler runs first. After the dialog is dismissed, the detail is
                // requested again, which drives refreshData and the state views once more.
                super.onSuccess(data);
                progressDialog.dismiss();
                getMyOrderDetail(context,orderNo);
            }

            @Override
            public void onError(Throwable err) {
                // On failure, only a toast with the error message is shown; the displayed order is
                // not reloaded.
                super.onError(err);
                progressDialog.dismiss();
                view.showToastMessage(err.getMessage());
            }
        });

    }
}
