/*
 * Runs a withdrawal screen. It loads account information and the user's bank cards, sends a
 * verification code for a chosen bank, and submits the withdrawal. Each public method makes one
 * request through the shared DataControl and turns the callback into view calls. The two user
 * actions show a loading indicator before the request and hide it in both the success and error
 * callbacks. detachView cancels any request still pending under the context tag.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;
import android.util.Log;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AuctionBean;
import com.ch999.bidlib.base.bean.BidBankCardBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class WithdrawCashPresenter implements BidMainContract.IWithdrawCashPresenter {
    private BidMainContract.IWithdrawCashView view;
    private DataControl dataControl;

    public WithdrawCashPresenter(BidMainContract.IWithdrawCashView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        // Only network requests are cancelled, because this presenter holds no subscriptions.
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void getAuctionInfo(Context context) {
        dataControl.getAuctionInfo(context, new ResultCallback<AuctionBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any failure here switches the whole screen to the error state.
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object data, String desc, String baiduPic, int appType) {
                AuctionBean auctionBean = (AuctionBean) data;
                view.getAuctionInfoSuccess(auctionBean);
            }
        });
    }

    @Override
    public void getAuctionBankBean(Context context) {

        dataControl.getAuctionBankList(context, new ResultCallback<List<BidBankCardBean>>(context, new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure loading the bank cards also puts the whole screen in the error state.
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object data, String desc, String baiduPic, int appType) {
                // Content is shown even when no card came back. Only the first card is forwarded,
                // and getAuctionBankSuccess is not called when the list is null or empty.
                view.stateContentView();
                if (data != null) {
                    List<BidBankCardBean> bankCardBeanList = (List<BidBankCardBean>) data;
                    if (bankCardBeanList.size() > 0) {
                        view.getAuctionBankSuccess(bankCardBeanList.get(0));
                    }
                }
            }
        });
    }

    @Override
    public void sendPayCode(Context context, String bankId) {
        // Loading is shown before the request. Both callbacks hide it, so the indicator clears on
        // either outcome.
        view.showLoading();
        dataControl.sendChangePhoneSafeCode(context,"",bankId, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception message is shown as a toast before the indicator is hidden.
                view.showToastMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onSucc(Object data, String desc, String baiduPic, int appType) {
                view.hideLoading();
                view.showToastMessage("发送成功");
                view.sendPayCodeSuccess();
            }
        });
    }

    @Override
    public void auctionRecharge(Context context, String refundMoney, String remark, String refundType, String headBankId, String bankNumber, String bankName) {
        view.showLoading();
        // All form values are forwarded unchanged without checks here. Success hides the
        // indicator, shows a toast and notifies the view. An error shows the message as a toast,
        // logs it, then hides the indicator.
        dataControl.auctionRefund(context, refundMoney, remark, refundType, headBankId, bankNumber, bankName, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object data, String desc, String baiduPic, int appType) {
                view.hideLoading();
                view.showToastMessage("操作成功");
                view.auctionRechargeSuccess();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showToastMessage(e.getMessage());
                // String.valueOf keeps a null message from breaking Log.e by logging the text
                // "null" instead.
                Log.e("QHC", String.valueOf(e.getMessage()));
                view.hideLoading();
            }
        });
    }
}
