/*
 * Declares the bid cart contract. The presenter gets, deletes or buys cart entries, with the ids
 * passed as a single String, and the view receives the cart or a tip text.
 */
package com.ch999.bidlib.base.contract;

import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidlib.base.bean.CartInfoBean;

public interface BidCartContract {
    interface ICartInfoView extends BaseView {
        void getCartInfoSucc(CartInfoBean cartInfo);

        void deleteCartSucc(String tip);

        void cartBuySucc(String tip);


    }

    interface ICartInfoPresenter {
        void getCartInfo();

        void deleteCart(String recIds);

        void buyCart(int buttype, String cartIds);
    }
}
