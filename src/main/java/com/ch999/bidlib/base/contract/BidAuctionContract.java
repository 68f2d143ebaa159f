/*
 * Pairs the auction-history presenter, which starts fetching the user's auction log, with the view
 * that receives the parsed bean or an error message.
 */
package com.ch999.bidlib.base.contract;

import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidlib.base.bean.AuctionHistoryBean;

public interface BidAuctionContract {

    interface IAuctionHistoryPresenter{
        void getAuctionLogByUserId();
    }

    interface IAuctionHistoryView extends BaseView {

        void getAuctionLogByUserIdSucc(AuctionHistoryBean auctionHistoryBean);
        void getAuctionLogByUserIdFail(String errorMsg);

    }
}
