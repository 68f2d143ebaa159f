/*
 * Loads the personal center data for the current user and hands it to the view from both the cache
 * and the network. It also issues an Alipay recharge-info request whose outcome is only logged. A
 * network failure for the center info only hides the loading indicator.
 */
package com.ch999.bidlib.base.presenter;

import android.app.Activity;
import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.UserCenterBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Logs;

import okhttp3.Call;

/**
 * 我的订拍
 */
public class PersonPresenter implements BidMainContract.IPersonPresenter {
    private BidMainContract.IPersonView view;
    private DataControl dataControl;

    public PersonPresenter(BidMainContract.IPersonView view) {
        this.view = view;
        this.dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void getMyCenterInfo(Context context) {

        dataControl.getMyCenterInfo(context, new ResultCallback<UserCenterBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                view.getMyCenterInfoSuccess((UserCenterBean) result);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The view gets no error state or message here, only the loading indicator is
                // dismissed.
                view.hideLoading();
            }

            // Cached data goes through the same view method as fresh data, so
            // getMyCenterInfoSuccess can run twice: once from cache and again on success.
            @Override
            public void onCache(Object result, String message, int errorCode) {
                super.onCache(result, message, errorCode);
                view.getMyCenterInfoSuccess((UserCenterBean) result);
            }
        });
    }

    @Override
    public void getAliPayRechargeInfo(Context context, Activity activity) {
        // Sends the fixed arguments "1" and "0.01"; neither outcome reaches the view, both are
        // only written to the debug log.
        dataControl.getAliPayRechargeInfo(context, "1", "0.01", new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.Debug("getAliPayRechargeInfoFail:" + e.toString());
            }

            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                Logs.Debug("getAliPayRechargeInfoSucc:" + result);
            }
        });
    }
}
