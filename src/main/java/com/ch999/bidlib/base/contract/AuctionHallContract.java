/*
 * Declares the auction hall contract. A presenter bound to IAuctionHallView requests paged data by
 * key, did and page, and sends a follow reminder for an id. The view takes an AuctionHallBean
 * either to refresh or to load more.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidlib.base.bean.AuctionHallBean;

public interface AuctionHallContract {


    interface IAuctionHallPresenter extends BasePresenter<IAuctionHallView> {
        void requestAuctionHallData(Context context, String key, String did, int page);

        void remindFollow(Context context,String id);

    }

    interface IAuctionHallView extends BaseView {
        void refreshView(AuctionHallBean bidBean);

        void loadMore(AuctionHallBean bidBean);
    }

}
