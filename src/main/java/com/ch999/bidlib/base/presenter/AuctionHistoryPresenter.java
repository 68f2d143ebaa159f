/*
 * Fetches the auction log through DataControl, passing only the context, and forwards the result
 * to the view. A ResultCallback with a JsonGenericsSerializator parses the response into an
 * AuctionHistoryBean. Success casts the response and calls the view's success method, and errors
 * pass the exception message to the failure method. Both paths write a debug log first and skip
 * the view when it is null.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AuctionHistoryBean;
import com.ch999.bidlib.base.contract.BidAuctionContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Logs;

import okhttp3.Call;

public class AuctionHistoryPresenter implements BidAuctionContract.IAuctionHistoryPresenter {

    private DataControl dataControl;
    private Context context;
    private BidAuctionContract.IAuctionHistoryView mView;

    public AuctionHistoryPresenter(Context context, BidAuctionContract.IAuctionHistoryView mView) {
        this.context = context;
        this.dataControl = new DataControl();
        this.mView = mView;
    }

    @Override
    public void getAuctionLogByUserId() {
        dataControl.getAuctionLogByUserId(context, new ResultCallback<AuctionHistoryBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.Debug("getAuctionLogFail" + ":" + e.getLocalizedMessage());
                if (mView != null) {
                    // getMessage can be null, so the view may receive a null error text.
                    mView.getAuctionLogByUserIdFail(e.getMessage());
                }
            }

            @Override
            public void onSucc(Object response, String msg, String tag, int id) {
                Logs.Debug("getAuctionLogSucc" + ":" + msg);
                if (mView != null) {
                    // The response arrives as Object. If it is not an AuctionHistoryBean, this
                    // cast throws ClassCastException.
                    AuctionHistoryBean bean = (AuctionHistoryBean) response;
                    mView.getAuctionLogByUserIdSucc(bean);
                }
            }
        });
    }
}
