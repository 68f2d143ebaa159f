/*
 * Fetches the message counts for the bid main screen through DataControl and pushes them to the
 * view when a non-null result arrives. The Context is captured at construction and reused for
 * every request, and the lifecycle methods shown here have empty bodies.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.MainMessageData;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class BidMainPresenter implements BidMainContract.IBidMainPresenter {

    private BidMainContract.IBidMainView view;
    /**
     * Kept for the presenter's whole life, both to send requests and to bind their callbacks.
     */
    private Context mContext;
    private DataControl mDataControl;

    public BidMainPresenter(Context context, BidMainContract.IBidMainView view) {
        this.view = view;
        this.mContext = context;
        this.mDataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {

    }

    @Override
    public void refreshUserData() {

    }

    public void getFloorCount() {

        mDataControl.getFloorCount(mContext, new ResultCallback<MainMessageData>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int postId) {

            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                // A null result is skipped, so the view keeps the counts it already shows.
                MainMessageData messageData = (MainMessageData) data;
                if (messageData != null) {
                    view.refreshMessageCount(messageData);
                }
            }
        });
    }


}
