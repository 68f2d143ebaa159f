/*
 * Runs the password reset flow. First it requests an SMS verification code for a phone number,
 * then it submits the new password, its confirmation and that code. Both steps show loading first.
 * Both toast the exception message and hide loading on error. Each method uses the context passed
 * to it rather than the stored field.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class ForagePasswordPresenter implements BidMainContract.IForagePasswordPresenter {

    private BidMainContract.IForgetPasswordView view;

    private DataControl dataControl;

    private Context context;

    public ForagePasswordPresenter(BidMainContract.IForgetPasswordView view, Context context) {
        this.view = view;
        this.context = context;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.cancelTag(context);
    }

    @Override
    public void getChangePwdCode(Context context, String phone) {
        view.showLoading();
        // The passed context is used both to send the request and to build the callback.
        dataControl.findPasswordSendVerify(context,phone, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.showToastMessage(e.getMessage());
            }
            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                view.hideLoading();
                // On success loading is hidden, a fixed message is toasted, and then
                // getCodeSuccess is called, in that order.
                view.showToastMessage("请查看短信");
                view.getCodeSuccess();
            }
        });
    }

    @Override
    public void changePwd(Context mContext, String newPsw, String confirmPsw, String verifcode) {
        view.showLoading();
        // mContext serves both the request and the callback, the same way the code request uses
        // its context.
        dataControl.resetPassword(mContext, newPsw,confirmPsw,verifcode, new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.showToastMessage(e.getMessage());
            }
            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                // On success only changePasswordSuccess is called. hideLoading runs on the error
                // path alone.
                view.changePasswordSuccess();
            }
        });
    }
}
