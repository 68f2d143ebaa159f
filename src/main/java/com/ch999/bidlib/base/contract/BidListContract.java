/*
 * Declares the bid list contract. The presenter requests brands for a category, categories for a
 * batch, and paged batch data filtered by batchno, mkcid, brand, category, filter and mybid. The
 * view receives each result and also answers isMyBidList and loadMoreEnable, which the presenter
 * can read before it makes a request.
 */
package com.ch999.bidlib.base.contract;

import android.content.Context;

import com.ch999.bidbase.contract.base.BasePresenter;
import com.ch999.bidbase.contract.base.BaseView;
import com.ch999.bidlib.base.bean.BatchCategoryBean;
import com.ch999.bidlib.base.bean.BatchDetailBean;
import com.ch999.bidlib.base.bean.BrandBean;

import java.util.List;

public interface BidListContract {
    interface IBidListView extends BaseView {
        boolean isMyBidList();


        void loadMoreBatchData(BatchDetailBean batchDetailBean);

        void refreshBatchData(BatchDetailBean batchDetailBean);

        void loadBatchBrand(List<BrandBean> brands);

        void loadBatchCategoryBean(List<BatchCategoryBean> categoryBeans);

        boolean loadMoreEnable();
    }


    interface IBidListPresenter extends BasePresenter<IBidListView> {
        void requestFilterBatchBrand(Context context, String categoryId);

        void requestBatchData(Context context, String batchno, String mkcid, String brand, String categoryid, int page, int count, String filter, int mybid);

        void requestBatchCategorys(Context context, String batchno);
    }

}
