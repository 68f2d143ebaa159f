/*
 * Declares a paged money-record list filtered by trade type and payment method, whose view also
 * receives account info and recharge details separately.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidlib.base.bean.AuctionBean;
import com.ch999.bidlib.base.bean.MoneyRecordBean;

import java.util.List;

public interface MoneyOperateRecordContract {

    interface IBidListView extends BaseView {
        void refreshRecordData(MoneyRecordBean data);
        void updateAuctionInfo(AuctionBean data);
        void loadMoreRecordDate(MoneyRecordBean data);
        boolean loadMoreEnable();
        void loadRechargeInfoList(List<MoneyRecordBean.RechargeInfo> bidRechargeInfoBeans);
    }

    interface IBidListPresenter extends BasePresenter<IBidListView> {
        /**
         * tradeType and paymentMethod are strings passed with each page request, so changing a
         * filter means asking again from the page wanted.
         */
        void requestRecordData(Context context, String tradeType, int mPage, String paymentMethod);
        void requestGetAuctionInfo(Context context);
    }
}
