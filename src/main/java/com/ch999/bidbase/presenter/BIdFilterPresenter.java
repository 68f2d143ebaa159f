/*
 * Presenter that asks BidBaseControl for one brand's product list and passes the parsed
 * BrandProductBean to the filter view, together with the caller's isEcho flag. onError has an
 * empty body, so a failed request leads to no view call, and detachView does nothing.
 */
package com.ch999.bidbase.presenter;

import android.content.Context;

import com.ch999.bidbase.contract.BidFilterContract;
import com.ch999.bidbase.data.BrandProductBean;
import com.ch999.bidbase.request.BidBaseControl;
import com.ch999.bidbase.utils.ResultCallback;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class BIdFilterPresenter implements BidFilterContract.IBidFilterPresenter {

    private BidBaseControl dataControl;
    private BidFilterContract.IBidFilterView filterView;

    public BIdFilterPresenter(BidFilterContract.IBidFilterView filterView) {
        this.dataControl = new BidBaseControl();
        this.filterView = filterView;
    }

    @Override
    public void getProductList(Context mContext, int brandId, int category, boolean isEcho,String  batchId) {

        // The batchId goes into getBrandList's layoutTag slot, which puts it in the request body
        // as batchId. The argument order here is brandId, batchId and then category.
        dataControl.getBrandList(mContext, brandId, batchId, category ,new ResultCallback<BrandProductBean>(mContext , new JsonGenericsSerializator() ) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucc(Object bean, String msg, String code, int showapi_res_code) {
                // isEcho is never sent to the server. The closure only carries it through to the
                // view so the view can tell which kind of load produced the list.
                filterView.getProductlistSucc((BrandProductBean) bean , isEcho );
            }
        });

    }
    @Override
    public void detachView(Context mContext) {

    }
}
