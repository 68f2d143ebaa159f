/*
 * Runs the add-bank-card flow against DataControl. It loads the selectable bank types and the
 * auction account info, sends a bind verification code to a phone number, and submits the new card
 * with holder name, bank code and phone. Results come back through ResultCallback instances built
 * with a JSON serializer, and each handler maps success or failure onto view calls. The two user
 * actions show loading first and hide it in both callbacks, while the two loads only switch
 * between content and error states.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AuctionBean;
import com.ch999.bidlib.base.bean.BidBankBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class AddBandCardPresenter implements BidMainContract.IAddBandCardPresenter {

    private BidMainContract.IAddBandCardView view;

    private DataControl dataControl;

    public AddBandCardPresenter(BidMainContract.IAddBandCardView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context mContext) {
        new OkHttpUtils().cancelTag(mContext);
    }

    @Override
    public void getAuctionBankType(Context mContext) {
        dataControl.getAuctionBankType(mContext, new ResultCallback<List<BidBankBean>>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                view.getBankInfoList((List<BidBankBean>) data);
                view.stateContentView();
            }

            @Override
            public void onCache(Object data, String state, int id) {
                // A cached bank-type list is rendered the same way as a fresh one; if both a
                // cached and a network result arrive, getBankInfoList and stateContentView run
                // once for each.
                super.onCache(data, state, id);
                view.getBankInfoList((List<BidBankBean>) data);
                view.stateContentView();
            }
        });
    }

    @Override
    public void addAuctionBank(Context mContext, String bankCardNo, String name, String bankCode, String phone) {
        // Loading is shown before the bind request and hidden in both callbacks; a failure
        // surfaces the exception message as a toast.
        view.showLoading();
        dataControl.addAuctionBank(mContext, bankCardNo, name, bankCode, phone, new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                view.hideLoading();
                view.showToastMessage("绑定成功");
                view.addActionBankSuccess();
            }
        });
    }


    @Override
    public void getAuctionInfo(Context mContext) {
        // Only failure changes the screen state here; success passes the account info on without
        // calling stateContentView.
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
    public void sendBankBindCode(Context mContext, String bankCardPhone) {
        // Requests a verification code for the card's phone number; on success,
        // sendBankBindCodeSuccess is called after the toast so the view can move to the code step.
        view.showLoading();
        dataControl.sendBankBindCode(mContext, bankCardPhone, new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                view.hideLoading();
                view.showToastMessage("发送成功");
                view.sendBankBindCodeSuccess();
            }
        });
    }

}
