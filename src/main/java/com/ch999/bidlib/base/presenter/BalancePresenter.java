/*
 * Loads the user's auction account info through DataControl and passes it to the view as the
 * balance to show. The reply is also kept in a private field, and a failure leaves the view as it
 * was.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AuctionBean;
import com.ch999.bidlib.base.contract.BalanceContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class BalancePresenter implements BalanceContract.IBidListPresenter {

    /**
     * Holds the last successful account info; requestGetAuctionInfo writes it, and nothing else in
     * this class reads it.
     */
    private AuctionBean auctionBean;

    private BalanceContract.IBidListView view;

    private DataControl dataControl;

    public BalancePresenter(BalanceContract.IBidListView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void requestGetAuctionInfo(Context mContext) {
        dataControl.getAuctionInfo(mContext, new ResultCallback<AuctionBean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                auctionBean = (AuctionBean) data;
                view.showBalance(auctionBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Detaching does nothing here, so this presenter does not cancel the requests it started.
     */
    @Override
    public void detachView(Context mContext) {

    }
}
