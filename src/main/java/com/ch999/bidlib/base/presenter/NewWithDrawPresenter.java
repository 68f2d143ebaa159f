/*
 * Supports a withdrawal screen. getBalance and getBankCardList load what the form shows, and
 * applyWithdraw submits the chosen card id, amount and password. Each call goes through one
 * DataControl and reports a success flag, a payload and a message to its own view callback. The
 * payload is null on failure.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.ch999.bidlib.base.bean.NewBalanceInfo;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class NewWithDrawPresenter implements BidMainContract.INewWithDrawPresenter {

    private DataControl mDataControl;

    private BidMainContract.INewWithDrawView mView;

    public NewWithDrawPresenter(BidMainContract.INewWithDrawView view){
        mDataControl = new DataControl();
        this.mView = view;
    }

    @Override
    public void detachView(Context context) {

    }

    @Override
    public void applyWithdraw(Context context,int cardId,String money,String password) {
        // The Boolean payload is not read. Success means onSucc was called, and only the server
        // message is forwarded.
        mDataControl.newWithDraw(context, cardId, money, password, new ResultCallback<Boolean>(context,new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object bean, String json, String msg, int code) {
                mView.onWithdrawResult(true,msg);
            }

            @Override
            public void onError(Call call, Exception e, int errCode) {
                mView.onWithdrawResult(false,e.getMessage());
            }
        });

    }

    @Override
    public void getBankCardList(Context context) {
        mDataControl.getBankCardList(context, new ResultCallback<List<BankCardInfo>>(context,new JsonGenericsSerializator()) {

            @Override
            public void onSucc(Object bean, String json, String msg, int code) {
                // The untyped bean is cast to the list type the callback was declared with.
                mView.onGetBankCardListResult(true, (List<BankCardInfo>) bean,msg);
            }

            @Override
            public void onError(Call call, Exception e, int errCode) {
                mView.onGetBankCardListResult(false,null,e.getMessage());
            }

        });
    }

    @Override
    public void getBalance(Context context, int id) {
        mDataControl.getBalance(context,id,new ResultCallback<NewBalanceInfo>(context,new JsonGenericsSerializator() ) {
            // This third parameter, named id, shadows the outer id inside this method and carries
            // the error code.
            @Override
            public  void onError (Call call, Exception e,int id){
                mView.onGetBalanceInfo(false,null,e.getMessage());
            }
    
            @Override
            public  void onSucc (Object bean, String json, String msg,int code){
                // The bean is cast to NewBalanceInfo. The outer id is only passed through to
                // DataControl.
                mView.onGetBalanceInfo(true,(NewBalanceInfo) bean,msg);
            }
        });
    }

}
