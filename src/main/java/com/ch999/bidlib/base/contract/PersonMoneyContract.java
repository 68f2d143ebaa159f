/*
 * Links a personal-funds view to a presenter that fetches the balance for an integer type and
 * fetches the bound bank card list. Each result comes back to the view with a success flag and a
 * message.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.ch999.bidlib.base.bean.NewBalanceInfo;

import java.util.List;

public interface PersonMoneyContract {

    interface IPersonMoneyView {
        void onGetBalanceInfo(boolean isSuccess, NewBalanceInfo newBalanceInfo,String msg);

        void onGetBankCarListResult(boolean isSuccess, List<BankCardInfo> list, String msg);
    }

    interface IPersonMoneyPresenter extends BasePresenter {
        void getBalance(Context context, int type);

        void getBankCardList(Context context);
    }
}
