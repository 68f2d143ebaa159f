/*
 * Declares a detail lookup by id whose view gets one callback carrying a success flag, the
 * DefaultDetailBean and a message.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidlib.base.bean.DefaultDetailBean;

public interface DefaultDetailContract {

    interface IDefaultDetailPresenter extends BasePresenter {

        void getDetail(Context context, String id);

    }

    interface IDefaultDetailView {

        void onGetInfo(boolean isSuccess, DefaultDetailBean data, String msg);

    }

}
