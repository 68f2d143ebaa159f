/*
 * Loads one default detail record by item number. It reports the outcome through a single view
 * callback whose boolean flag says whether the request succeeded. detachView cancels calls tagged
 * with the context.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.DefaultDetailBean;
import com.ch999.bidlib.base.contract.DefaultDetailContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class DefaultDetailPresenter implements DefaultDetailContract.IDefaultDetailPresenter {

    private DefaultDetailContract.IDefaultDetailView view;

    private DataControl dataControl;

    public DefaultDetailPresenter(DefaultDetailContract.IDefaultDetailView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.cancelTag(context);
    }

    @Override
    public void getDetail(Context context, String itemNo) {
        dataControl.getDefaultInfo(context, itemNo, new ResultCallback<DefaultDetailBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                // On success the view gets true, the bean cast from the result, and an empty
                // message.
                view.onGetInfo(true, (DefaultDetailBean) result,"");
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure the bean is null, so the view must check the flag before using it.
                // The message is the exception's, which may itself be null.
                view.onGetInfo(false, null ,e.getMessage());
            }
        });
    }

}
