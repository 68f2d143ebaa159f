/*
 * Backs the after-sales product selection screen: it uploads images, submits or updates a refund
 * request, loads reason tags, and picks the requested products out of an order's detail. Submit
 * and update share one flow: show loading, then either hide it, toast and show the error state, or
 * hide it, pass the response string to applySuccess and show content. Product lookup reuses the
 * order detail request with an empty key and filters locally by product id.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidbase.utils.ResultFloodTypeCallback;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.base.bean.RefrundReasonTagBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.control.BidUploadFileControl;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.upload.library.JiujiUpload;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 申请售后--选择商品
 */
public class RefunProductPresenter implements BidMainContract.IRefunProductPresenter{
    private BidMainContract.IRefunProductView mView;
    private DataControl mDataControl;
    /**
     * Upload helper built from the constructor's context; only postImg uses it.
     */
    private BidUploadFileControl uploadControl;

    public RefunProductPresenter(BidMainContract.IRefunProductView mView, Context context) {
        this.mView = mView;
        this.mDataControl = new DataControl();
        this.uploadControl=new BidUploadFileControl(context);
    }

    @Override
    public void detachView(Context context) {
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void postImg(Uri uri, JiujiUpload.UploadCallback uploadCallback) {
        // Passes the fixed string "paimai" with the image Uri; progress and result go to the
        // caller's callback, not to the view.
        uploadControl.uploadFileUri("paimai", uri, uploadCallback);
    }
    @Override
    public void applyRefund(Context context, String content) {
        mView.showLoading();
        mDataControl.applyRefund(context, content, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.hideLoading();
                mView.showToastMessage(e.getMessage());
                mView.stateErrorView();
            }

            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                mView.hideLoading();
                // The view gets the raw response string, not the parsed result.
                mView.applySuccess(resultStr);
                mView.stateContentView();
            }
        });
    }

    @Override
    public void updateRefundInfo(Context context, String content) {
        mView.showLoading();
        mDataControl.updateRefundInfo(context, content, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.hideLoading();
                mView.showToastMessage(e.getMessage());
                mView.stateErrorView();
            }

            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                mView.hideLoading();
                // An update reports success through the same applySuccess callback as a new
                // application.
                mView.applySuccess(resultStr);
                mView.stateContentView();
            }
        });
    }

    @Override
    public void getRefundReasonTag(Context context){
        mDataControl.getRefundReasonTagInfo(context, new ResultCallback<RefrundReasonTagBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                mView.getReasonTagSuss((RefrundReasonTagBean)result);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void queryRefundProducts(Context context, String orderId, String productId) {
        mDataControl.getMyOrderDetailNew(context, orderId, "", new ResultFloodTypeCallback<NewOrderDetailBean>(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the view still gets an empty product list and an empty receiver name,
                // so the screen can render an empty selection.
                List<NewOrderDetailBean.ProductInfoListBean> list = new ArrayList<>();
                mView.onProductsShow(list, "");
            }

            @Override
            public void onSucc(NewOrderDetailBean result, String msg, String resultStr, int errorCode) {
                List<NewOrderDetailBean.ProductInfoListBean> list = new ArrayList<>();
                List<String> productIds = new ArrayList<>();
                // productId may be a comma-separated list: "12,15" becomes ["12","15"], "12"
                // becomes a one-item list, and null or "" leaves the list empty so nothing
                // matches. Parts are not trimmed, so "12, 15" yields " 15", which matches no
                // product.
                if (!TextUtils.isEmpty(productId)){
                    if (productId.contains(",")){
                        productIds = Arrays.asList(productId.split(","));
                    } else {
                        productIds.add(productId);
                    }
                }
                // Output follows the order of the requested ids, not the order's item list; a
                // repeated id such as "12,12" adds the same product twice.
                for (String id : productIds){
                    for (NewOrderDetailBean.ProductInfoListBean bean : result.getProductInfoList()){
                        // Ids are compared as strings, so each product id is converted with
                        // String.valueOf before matching.
                        if (String.valueOf(bean.getProductId()).equals(id)){
                            list.add(bean);
                        }
                    }
                }
                NewOrderDetailBean.OrderBaseInfoBean orderBaseInfoBean = result.getOrderBaseInfo();
                // The receiver name falls back to "" when the order has no base info.
                String receiverName = orderBaseInfoBean!=null?orderBaseInfoBean.getUserName():"";
                mView.onProductsShow(list, receiverName);

            }
        });
    }





}
