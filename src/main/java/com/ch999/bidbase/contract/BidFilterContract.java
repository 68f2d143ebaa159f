/*
 * Pairs a view and a presenter for a filtered product list. The presenter's getProductList loads
 * products by category, brand and attribute string, and the view's getProductlistSucc receives the
 * result with an isRefresh flag.
 */
package com.ch999.bidbase.contract;

import android.content.Context;

import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidbase.data.BrandProductBean;

public interface BidFilterContract {
    interface IBidFilterView extends BaseView {
        void getProductlistSucc(BrandProductBean brandProductBean, boolean isRefresh);
    }

    interface IBidFilterPresenter extends BasePresenter<IBidFilterView> {
        /**
         * 获取商品列表
         */
        void getProductList(Context context, int cate, int brand, boolean fromCache, String attributes);
    }
}
