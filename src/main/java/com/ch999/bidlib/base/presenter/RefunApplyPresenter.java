/*
 * Loads the new-style order detail for the after-sales application screen and passes it to the
 * view. On failure the loading indicator is hidden and the exception message toasted. On success
 * the indicator is hidden, the detail passed on, and then the view is asked to check for more
 * data. ResultFloodTypeCallback hands onSucc the typed bean directly, so no cast is needed.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultFloodTypeCallback;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;

import okhttp3.Call;

/**
 * 申请售后
 */
public class RefunApplyPresenter implements BidMainContract.IRefunApplyPresenter {
    private BidMainContract.IRefunApplyView mView;
    private DataControl mDataControl;

    public RefunApplyPresenter(BidMainContract.IRefunApplyView mView) {
        this.mView = mView;
        this.mDataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void getMyOrderDetailNew(Context context, String orderId, String key) {
        mDataControl.getMyOrderDetailNew(context, orderId, key, new ResultFloodTypeCallback<NewOrderDetailBean>(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.hideLoading();
                mView.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(NewOrderDetailBean result, String message, String resultStr, int errorCode) {
                mView.hideLoading();
                mView.refreshDataSuccess(result);
                // Runs after refreshDataSuccess, so the load-more check sees the freshly applied
                // detail.
                mView.checkLoadMore();
            }
        });
    }
}
