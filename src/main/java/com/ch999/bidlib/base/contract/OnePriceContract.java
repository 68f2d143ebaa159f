/*
 * Defines the callbacks between a fixed-price product detail screen and its presenter, which loads
 * a product by integer id and adds it to the cart.
 */
package com.ch999.bidlib.base.contract;

import com.ch999.bidlib.base.bean.OnePriceDetailBean;

/**
 * Describle:一口价详情页通信协议
 */

public interface OnePriceContract {

    interface IOnePriceDetailView {

        void getProductDetailSucc(OnePriceDetailBean data);

        void addCartSucc(String productId);

    }

    interface IOnePriceDetailPresenter{
        void getProductDetail(int productId);

        void addCart(int productId);
    }
}
