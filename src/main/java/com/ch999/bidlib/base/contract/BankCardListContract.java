/*
 * Declares the bank card list contract. The presenter fetches the card list, deletes a card and
 * fetches the binding note, and the view gets each result through a matching callback. Neither
 * interface extends BaseView or BasePresenter.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidlib.base.bean.BankCardInfo;
import com.ch999.bidlib.base.bean.BindBankNoteEntity;

import java.util.List;

public interface BankCardListContract {
    interface IBankCardListView {
        /**
         * 获取银行卡列表
         */
        void onGetBankCardListResult(boolean isSuccess, List<BankCardInfo> list, String message);

        /**
         * 删除银行卡
         */
        void onDelBankCardResult(boolean isSuccess, String message);

        /**
         * 获取提现银行卡必填项资料说明
         */
        void onBindBankNote(BindBankNoteEntity note);
    }

    interface IBankCardListPresenter {
        /**
         * 获取银行卡列表
         */
        void getBankCardList();

        void getBankCardList(Context context);

        /**
         * 删除银行卡
         */
        void delBankCard(String banknoid);

        /**
         * 删除银行卡
         */
        void delBankCard(Context context, int cardId);

        /**
         * 获取提现银行卡必填项资料说明
         */
        void getBindBankNote();
    }
}
