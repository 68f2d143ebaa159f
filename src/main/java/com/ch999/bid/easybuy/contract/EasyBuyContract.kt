/*
 * Declares presenter and view contracts for three screens: the main intention list, product
 * selection and recommendations. A Presenter interface lists the requests a screen can make. Its
 * View interface lists the success and error results delivered back, plus two navigation callbacks
 * on the main view.
 */
package com.ch999.bid.easybuy.contract

import com.ch999.bid.easybuy.bean.EasyBuyBrandProductListEntity
import com.ch999.bid.easybuy.bean.EasyBuyRecommendEntity
import com.ch999.bid.easybuy.bean.EasyShoppSelectEntity
import com.ch999.bid.easybuy.bean.ProductSkuListEntity
import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean
import com.ch999.bidbase.data.NewBrandBean

interface EasyBuyContract {

    interface MainView{
        fun ReminderMeSucc(msg: String)
        fun deleteSucc(msg:String)
        fun queryOneWeekBidsSucc()
        fun onError(error: String)
        /**
         * Carries no message, unlike onError, so the view cannot show a specific reason.
         */
        fun onIntentionsError()
        fun queryIntentionBrandsSucc(brands: ComprehensiveScreeningFiledBean)
        fun onIntentionProductShow(intentionEntity: EasyShoppSelectEntity)
        fun editProductsError(error: String)
        fun editProductsSucc()
        /**
         * Receives pic and ppids along with the SKU list, matching the pic and ppids arguments of
         * MainPresenter.getSkuList.
         */
        fun getSkuListSucc(sku: ProductSkuListEntity, pic: String, ppids: String?)
        fun getSkuListError()
        fun openAddIntentionPage()
        fun openRecommendPage()
    }

    interface MainPresenter{
        fun ReminderMe(ppids: String)
        fun queryOneWeekBids()
        fun deleteIntentionProduct(ppids: String)
        fun queryIntentionBrandsType()
        /**
         * currentPage defaults to 0, so calls made through this interface may omit it.
         */
        fun queryIntentionProductList(categId: Int,brandId: Int,ids: String,currentPage: Int = 0)
        fun updateIntentionProductInfo(ppid: String)
        fun getSkuList(pids: String,pic: String,ppids: String)
    }

    interface SelectionView{
        fun getBrandsSucc(brands: List<NewBrandBean>)
        fun getBrandsError(error: String)
        fun getProductsSucc(productList: EasyBuyBrandProductListEntity)
        fun getProductsError(error: String)
        fun getSkuListSucc(sku: ProductSkuListEntity, pic: String)
        /**
         * The error text may be null here, while MainView.getSkuListError takes no argument at
         * all.
         */
        fun getSkuListError(error: String?)
        fun addProductsSucc()
        fun addProductsError(error: String)
    }

    interface SelectionPresenter{
        fun getBrands()
        fun getProducts(keyWords: String, categoryId: Int, brandId: Int, pageNo: Int)
        fun getSkuList(pids: String,pic: String,)
        /**
         * The products to add go in as one JSON string rather than as typed objects.
         */
        fun addProducts(json: String)
    }

    interface RecommendPresenter{
        /**
         * Prices and the store and level filters are passed as strings, while sort and the ids for
         * category and brand are numbers.
         */
        fun getRecomendProductInfo(
            categoryId: Int,
            brandId: Int,
            ids: String,
            sort: Int,
            storeStr: String,
            minPrice: String,
            levelStr: String,
            maxPrice: String,
            currentPage: Int
        )

        fun getRecommendCategoryAndBrandInfo()
    }

    interface RecommendView{
        fun getRecomendProductInfoSucc(entity: EasyBuyRecommendEntity)
        fun getRecomendProductInfoError(error: String)
        /**
         * The bean may be null, unlike the non-null one in MainView.queryIntentionBrandsSucc, so
         * the view must handle a missing result.
         */
        fun getRecommendCategoryAndBrandInfoSucc(bean: ComprehensiveScreeningFiledBean?)
    }
}
