/*
 * Declares an account-detail lookup with two overloads and one result callback carrying a success
 * flag, data and message.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidlib.base.bean.AccountDetailBean;

public interface NewAccountDetailContract {

    interface INewAccountDetailPresenter {

        void getAccountDetail(Context context, int type, int state, int page);

        /**
         * This overload drops Context and adds easyOrderId, an isAll flag and a month string.
         */
        void getAccountDetail(int easyOrderId, int state, int page, boolean isAll, String month);

    }

    interface INewAccountDetailView {

        void onGetAccountDetailResult(boolean isSuccess, AccountDetailBean data, String msg);

    }

}
