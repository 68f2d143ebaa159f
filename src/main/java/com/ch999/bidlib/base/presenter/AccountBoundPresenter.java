/*
 * Drives a bound-bank-account screen: it asks DataControl for auction account info and the bound
 * card list, and to delete a card, then turns each async result into view calls. Every request
 * gets a ResultCallback built with the same context and a JSON serializer, and success data
 * arrives as Object cast to the type the callback was declared with. Load failures switch the view
 * to its error state, while a deletion failure only shows the exception message as a toast.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AuctionBean;
import com.ch999.bidlib.base.bean.BidBankCardBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class AccountBoundPresenter implements BidMainContract.IAccountBoundPresenter {

    private BidMainContract.IAccountBoundView view;
    private DataControl dataControl;

    public AccountBoundPresenter(BidMainContract.IAccountBoundView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context mContext) {
        new OkHttpUtils().cancelTag(mContext);
    }

    @Override
    public void getAuctionInfo(Context mContext) {
        dataControl.getAuctionInfo(mContext, new ResultCallback<AuctionBean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                view.getAuctionInfoSuccess((AuctionBean) data);
            }
        });
    }

    @Override
    public void getAuctionBankList(Context mContext) {
        dataControl.getAuctionBankList(mContext, new ResultCallback<List<BidBankCardBean>>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Loading is hidden on both outcomes, so the indicator comes down whichever way
                // the list request ends.
                view.hideLoading();
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                view.hideLoading();
                view.getAuctionBankListSuccess((List<BidBankCardBean>) data);
                view.stateContentView();
            }

        });
    }

    @Override
    public void deleteBankCard(Context mContext, int bankCardId, final int position) {
        // Loading is shown before the request, and both callbacks below hide it again.
        view.showLoading();
        dataControl.deleteBankCard(mContext, bankCardId, new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                view.hideLoading();
                view.showToastMessage("操作成功");
                // The list position, not the card id, goes back to the view so it can drop that
                // row; it is captured as final for use inside the anonymous callback.
                view.deleteBankCardSuccess(position);

            }
        });
    }
}
