/*
 * Declares a contract in which a presenter bound to IBidListView requests auction info, and the
 * view receives an AuctionBean through showBalance.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidlib.base.bean.AuctionBean;

public interface BalanceContract {


    interface IBidListPresenter extends BasePresenter<IBidListView> {
          void requestGetAuctionInfo(Context context);

    }

    interface IBidListView extends BaseView {
        void showBalance(AuctionBean auctionBean);

    }

}
