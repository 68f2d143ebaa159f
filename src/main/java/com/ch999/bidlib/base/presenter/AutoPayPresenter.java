/*
 * Handles the auto-pay setting: it requests a verification code for a pay type, then either opens
 * auto-pay with that type and the entered code or closes it with the type alone. Each result
 * reaches the view as a success flag plus text, using the server message on success and the
 * exception message on failure, so the view never receives the response data itself.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class AutoPayPresenter implements BidMainContract.IAutoPayPresenter {

    private BidMainContract.IAutoPayView mView;

    private DataControl mDataControl;

    public AutoPayPresenter(BidMainContract.IAutoPayView view) {
        mView = view;
        mDataControl = new DataControl();
    }


    @Override
    public void sendAutoPayCode(Context context, int type) {
        // Code-sending results go to getVerifyCode, while open and close share onSetResult, so
        // from that callback alone the view cannot tell which of the two finished.
        mDataControl.sendAutoPayCode(context, type, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.getVerifyCode(false, e.getMessage());
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                mView.getVerifyCode(true, msg);
            }

        });
    }

    @Override
    public void openAutoPay(Context context, int type, String checkCode) {
        mDataControl.openAutoPay(context, type, checkCode, (new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.onSetResult(false, e.getMessage());
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                mView.onSetResult(true, msg);
            }
        }));
    }

    @Override
    public void closeAutoPay(Context context, int type) {
        // Closing needs no verification code, only the pay type.
        mDataControl.closeAutoPay(context, type, (new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.onSetResult(false, e.getMessage());
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                mView.onSetResult(true, msg);
            }
        }));
    }
}
