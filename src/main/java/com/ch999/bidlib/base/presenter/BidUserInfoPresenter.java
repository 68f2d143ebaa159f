/*
 * Loads the user's personal info from DataControl and passes it to the view. Results can come from
 * a cached copy through onCache and from the network response through onSucc, and both call
 * getPersonalInfoSuccess. Failures go to getPersonalInfoFail with the exception text.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.SettingUserInfoBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

/**
 * 竞价个人信息加载
 */
public class BidUserInfoPresenter implements BidMainContract.IBidUserInfoPresenter {

    private BidMainContract.IBidUserInfoView mSettingView;
    private DataControl mControl;


    public BidUserInfoPresenter(BidMainContract.IBidUserInfoView mSettingView) {
        this.mSettingView = mSettingView;
        this.mControl = new DataControl();
    }

    @Override
    public void getPersonalInfo(Context context) {

        mControl.getPersonalInfo(context, new ResultCallback<SettingUserInfoBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                SettingUserInfoBean bean = (SettingUserInfoBean) data;
                // false is passed here just as on the cached path below, so the flag does not tell
                // the two sources apart.
                mSettingView.getPersonalInfoSuccess(bean, false);
            }

            @Override
            public void onError(Call call, Exception e, int postId) {
                mSettingView.getPersonalInfoFail(e.getMessage());

            }

            // The base handler runs first; a null cache entry is skipped, so the view waits for
            // the network result.
            @Override
            public void onCache(Object data, String tag, int postId) {
                super.onCache(data, tag, postId);
                if (data != null) {
                    mSettingView.getPersonalInfoSuccess((SettingUserInfoBean) data, false);
                }
            }
        });
    }
}
