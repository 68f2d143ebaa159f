/*
 * Loads the user's balance and bank card list through DataControl and reports each outcome to the
 * view as a success flag, the typed data and a message string. On failure the data is null and the
 * message is the exception's message. On success the data is the cast result. detachView cancels
 * outstanding requests tagged with the context.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.ch999.bidlib.base.bean.NewBalanceInfo;
import com.ch999.bidlib.base.contract.PersonMoneyContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class PersonMoneyPresenter implements PersonMoneyContract.IPersonMoneyPresenter {

    private PersonMoneyContract.IPersonMoneyView view;
    private DataControl dataControl;

    public PersonMoneyPresenter(PersonMoneyContract.IPersonMoneyView view) {
        this.view = view;
        this.dataControl = new DataControl();
    }

    @Override
    public void getBalance(Context context, int type) {
        // The type value is forwarded to DataControl unchanged and decides which balance the
        // server returns.
        dataControl.getBalance(context, type, new ResultCallback<NewBalanceInfo>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onGetBalanceInfo(false, null, e.getMessage());
            }

            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                // Success always reports an empty message string for the balance.
                view.onGetBalanceInfo(true, (NewBalanceInfo) result, "");
            }
        });
    }

    @Override
    public void getBankCardList(Context context) {
        dataControl.getBankCardList(context, new ResultCallback<List<BankCardInfo>>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onGetBankCarListResult(false, null, e.getMessage());
            }

            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                // Unlike getBalance, success forwards the raw response string as the message, and
                // the result is cast unchecked to a list of cards.
                view.onGetBankCarListResult(true, (List<BankCardInfo>) result, resultStr);
            }
        });
    }

    @Override
    public void detachView(Context context) {
        new OkHttpUtils().cancelTag(context);
    }
}
