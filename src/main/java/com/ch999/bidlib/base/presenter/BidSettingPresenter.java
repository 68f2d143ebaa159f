/*
 * Loads the bid settings list from DataControl and passes it to the view. Results can come from a
 * cached copy through onCache and from the network response through onSucc, and both call
 * askSuccess. Errors go to askFail with the exception text.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.BidSettingBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

/**
 * 竞价设置列表加载
 */
public class BidSettingPresenter implements BidMainContract.IBidSettingPresenter {

    private BidMainContract.IBidSettingView mSettingView;
    private DataControl mControl;


    public BidSettingPresenter(BidMainContract.IBidSettingView mSettingView) {
        this.mSettingView = mSettingView;
        this.mControl = new DataControl();
    }

    @Override
    public void getSupport(Context context) {

        mControl.getSetting(context, new ResultCallback<List<BidSettingBean>>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                List<BidSettingBean> bean = (List<BidSettingBean>) data;
                // false is passed for both cached and network results, so this flag does not tell
                // the view which source the list came from.
                mSettingView.askSuccess(bean, false);
            }

            @Override
            public void onError(Call call, Exception e, int postId) {
                mSettingView.askFail(e.getMessage());

            }

            // Runs the base handler first, then shows cached data only when it is present, so a
            // missing cache leaves the view as it is until the network answers.
            @Override
            public void onCache(Object data, String tag, int postId) {
                super.onCache(data, tag, postId);
                if (data != null) {
                    List<BidSettingBean> bean = (List<BidSettingBean>) data;
                    mSettingView.askSuccess(bean, false);
                }
            }
        });
    }
}
