/*
 * Fetches data for a conversation list screen through IMBidControl and reports each result to the
 * ICLView given at construction. getIMUserInfo and getHistoryConv each start one asynchronous
 * request. The request's ResultCallback logs the outcome and calls the matching success or failure
 * method on the view. A fetched user record is also written to the Realm store after the view has
 * received it.
 */
package com.ch999.imbid.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.IMBidHelper;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.imbid.helper.IMBidControl;
import com.ch999.imbid.model.IMMyConversation;
import com.ch999.imbid.realm.object.IMUserInfo;
import com.ch999.imbid.realm.operation.IMUserInfoRealmOperation;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Logs;

import java.util.List;

import okhttp3.Call;

public class IMConversationListPresenter {

    private Context mContext;
    private ICLView iclView;

    /**
     * One control instance, built from the same context, carries every request this presenter
     * makes.
     */
    private IMBidControl imOaControl;

    public IMConversationListPresenter(Context mContext, ICLView iclView) {
        this.mContext = mContext;
        this.imOaControl = new IMBidControl(mContext);
        this.iclView = iclView;
    }

    public interface ICLView {
        void getHistoryConvSucc(List<IMMyConversation> mMyConversationBeanList);
        void getHistoryConvFail(String errorMsg);
        void getUserInfoSucc(IMUserInfo userInfo);
        void getUserInfoFail(String errorMsg);
    }

    /**
     * Both ids are passed to the lookup unchanged. On failure the view receives the exception's
     * localized message, not the error code.
     */
    public void getIMUserInfo(String inner_id, String staffId) {

        imOaControl.getUserInfoByUsername(mContext, inner_id, staffId, new ResultCallback<IMUserInfo>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "getUserInfoByUsernameFail:" + e.getLocalizedMessage());
                iclView.getUserInfoFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "getUserInfoByUsernameSucc:" + result);
                iclView.getUserInfoSucc((IMUserInfo) data);
                // The view gets the record before it is cached, so at that moment the Realm copy
                // may still hold the older value.
                IMUserInfoRealmOperation.getInstance().insertOrUpdate((IMUserInfo) data);
            }
        });

    }

    public void getHistoryConv() {

        imOaControl.getHistoryConv(new ResultCallback<List<IMMyConversation>>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "getHistoryConvFail:" + e.getLocalizedMessage());
                iclView.getHistoryConvFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String result, String extraData, int statusCode) {
                Logs.Debug(IMBidHelper.IMOA_LOG_TAG, "getHistoryConvSucc:" + result);

                // Data arrives as Object and is cast to the list type named in the callback's
                // generic parameter.
                iclView.getHistoryConvSucc((List<IMMyConversation>) data);
            }
        });

    }

}
