/*
 * Serves a fixed-price product detail page. getProductDetail parses a bundled asset file with Gson
 * and hands the bean straight to the view. addCart sends an add-to-cart request through
 * DataControl. The context given at construction is kept and used by both calls.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.OnePriceDetailBean;
import com.ch999.bidlib.base.contract.OnePriceContract;
import com.ch999.bidlib.base.request.DataControl;
import com.google.gson.Gson;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Tools;

import okhttp3.Call;

public class OnePriceDetailPresenter implements OnePriceContract.IOnePriceDetailPresenter {
    private OnePriceContract.IOnePriceDetailView mView;
    private Context context;
    private DataControl dataControl;
    public OnePriceDetailPresenter(OnePriceContract.IOnePriceDetailView view,Context context) {

        this.mView = view;
        this.context = context;
        dataControl = new DataControl();

    }
    @Override
    public void getProductDetail(int id) {
        // Runs synchronously on the calling thread, so the view has the bean before this method
        // returns.
        mView.getProductDetailSucc(new Gson().fromJson(Tools.getJsonForAssets(context,"testhonepricedetail.json"), OnePriceDetailBean.class));
    }

    @Override
    public void addCart(final int id) {
        dataControl.addCart(context, id, new ResultCallback<String>(context,new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object bean, String json, String msg, int code) {
                mView.addCartSucc(msg);
            }
            @Override
            public void onError(Call call, Exception e, int errCode) {}
        });
    }
}
