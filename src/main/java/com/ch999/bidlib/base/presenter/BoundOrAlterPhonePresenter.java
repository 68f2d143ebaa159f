/*
 * Sends phone-binding, refund-mobile change and SMS safe-code requests from the view to
 * DataControl, then reports each outcome back to the view. Every request method shows the loading
 * indicator and passes the stored token with its own arguments. On failure it toasts the exception
 * message and hides loading. Because the token starts as an empty string, setToken must be called
 * before any request that needs a real token. detachView asks OkHttpUtils to cancel calls tagged
 * with the given context.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class BoundOrAlterPhonePresenter implements BidMainContract.IBoundOrAlterPhonePresenter {
    private BidMainContract.IBoundOrAlterPhoneView view;

    private DataControl dataControl;

    /**
     * Every request reads this field at call time, so a token set after a request starts does not
     * affect that request.
     */
    private String token = "";

    public BoundOrAlterPhonePresenter(BidMainContract.IBoundOrAlterPhoneView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        // A new OkHttpUtils instance is created only to call cancelTag, which cancels calls tagged
        // with this context.
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.cancelTag(context);
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void changeRefundMobile(Context context, String newMobile, String newCode, String oldCode) {
        this.view.showLoading();
        dataControl.changeRefundMobile(context, token, newMobile, newCode, oldCode, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // e.getMessage() can be null for exceptions built without a message, and that null
                // is passed to the toast.
                view.showToastMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                // Loading is hidden before the success callback here, but after it in the
                // safe-code senders.
                view.hideLoading();
                view.changeRefundMobileSuccess();
            }
        });
    }

    @Override
    public void sendChangePhoneSafeCode(Context context, String mobile) {
        this.view.showLoading();
        dataControl.sendChangePhoneSafeCode(context, token, mobile, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.showToastMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                // This call and sendBindUserCode both report success through
                // requestSafeCodeSuccess, so that callback alone does not tell the view which
                // request finished.
                view.requestSafeCodeSuccess();
                view.hideLoading();
            }
        });
    }

    @Override
    public void sendBindUserCode(Context context, String mobile) {
        this.view.showLoading();
        dataControl.sendBindUserCode(context, token, mobile, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.showToastMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                view.requestSafeCodeSuccess();
                view.hideLoading();
            }
        });
    }

    @Override
    public void bindAuctionUser(Context context, String smsCode, String userName, String phoneNum) {
        this.view.showLoading();
        dataControl.bindAuctionUser(context, token, smsCode, userName, phoneNum, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.showToastMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                view.hideLoading();
                // Binding success is reported through changeRefundMobileSuccess, the same callback
                // that changeRefundMobile uses.
                view.changeRefundMobileSuccess();
            }
        });
    }

}
