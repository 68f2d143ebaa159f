/*
 * Declares bank-card binding: the presenter loads banks, adds or edits a card for an order, and
 * submits raw fields.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.bidlib.base.bean.BankInfo;

import java.util.List;

public interface NewBindBankCardContract {

    interface INewBindBankCardPresenter {

        void getBankList(Context context);

        void addOrEditBankCard(Context context, String easyOrderId);

        /**
         * Fields arrive as a fastjson JSONObject, so their keys are not checked by this signature.
         */
        void bindBankCard(JSONObject fields);

    }

    interface INewBindBankCardView {

        void onGetBankListResult(boolean isSuccess, List<BankInfo> data, String msg);

        void onAddOrEditCardResult(boolean isSuccess, String msg, String name);
    }

}
