/*
 * Drives a product picker: it loads a category list, shows each category as a tab and that
 * category's brands as a side list, and pages through the products of the chosen category and
 * brand, optionally narrowed by a typed keyword. The presenter does the requests and calls back
 * into the SelectionView methods here. setUp asks for brands, getBrandsSucc builds tabs and
 * brands, and each brand pick or search runs loadData, whose results return in getProductsSucc.
 * Tapping a product fetches its SKUs into a bottom dialog, and submitting the chosen SKUs calls
 * addProducts, whose success posts a bus event and closes the screen. keyWords, categoryId,
 * brandId, mCurrentPage and isLoadMore are shared by all of these paths and make up every product
 * query.
 */
package com.ch999.bid.easybuy.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ColorUtils
import com.ch999.baseres.BaseActivity
import com.ch999.bid.easybuy.R
import com.ch999.bid.easybuy.adapter.EasyBuySelectionBrandAdapter
import com.ch999.bid.easybuy.adapter.EasyBuySelectionProductAdapter
import com.ch999.bid.easybuy.adapter.EasyBuySelectionProductSkuAdapter
import com.ch999.bid.easybuy.bean.EasyBuyBrandProductListEntity
import com.ch999.bid.easybuy.bean.ProductSkuListEntity
import com.ch999.bid.easybuy.contract.EasyBuyContract
import com.ch999.bid.easybuy.databinding.DialogEasyBuyChoseSkuBinding
import com.ch999.bid.easybuy.databinding.LayoutBrandsTabBinding
import com.ch999.bid.easybuy.presenter.EasyBuySelectionPresenter
import com.ch999.bidbase.data.BrandListBean
import com.ch999.bidbase.data.NewBrandBean
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidbase.view.RoundButton
import com.ch999.commonUI.MDCoustomDialog
import com.ch999.util.FullScreenUtils
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding.widget.RxTextView
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.mylib.Tools.Logs
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.concurrent.TimeUnit

import rx.android.schedulers.AndroidSchedulers

class EasyBuySelectionActivity :BaseActivity() ,EasyBuyContract.SelectionView {
    private var presenter: EasyBuySelectionPresenter? = null
    /**
     * Search text sent with every product query; it starts empty and is replaced by each onSearch
     * call.
     */
    private var keyWords: String = ""
    fun getKeyWords(): String {
        return keyWords
    }

    fun setKeyWords(keyWords: String) {
        this.keyWords = keyWords
    }

    /**
     * Set from the id of the selected category tab, first in initTabLayout and then in
     * onTabSelected.
     */
    private var categoryId: Int = 0
    fun getCategoryId(): Int {
        return categoryId
    }

    fun setCategoryId(categoryId: Int) {
        this.categoryId = categoryId
    }

    private var brandId: Int = 0
    fun getBrandId(): Int {
        return brandId
    }

    fun setBrandId(brandId: Int) {
        this.brandId = brandId
    }

    /**
     * 1-based page of the last request; loadData moves it, initProductList overwrites it with the
     * server's current page, and getProductsError rolls it back.
     */
    private var mCurrentPage = 1
    /**
     * Remembers whether the pending request appends (true) or replaces (false) the list, because
     * the result callbacks get no such flag.
     */
    private var isLoadMore: Boolean = false
    private var listAdapter: EasyBuySelectionProductAdapter? = null
    private var mdCoustomDialog: MDCoustomDialog? = null
    /**
     * Category entries from getBrandsSucc, indexed by tab position; each entry's products list
     * holds the brands shown in the side list.
     */
    private var brands: List<NewBrandBean>? = null

    private var productList: MutableList<EasyBuyBrandProductListEntity.Result.Record> =
        mutableListOf()
    fun getProductList(): MutableList<EasyBuyBrandProductListEntity.Result.Record> {
        return productList
    }

    fun setProductList(productList: MutableList<EasyBuyBrandProductListEntity.Result.Record>) {
        this.productList = productList
    }

    fun getPresenter(): EasyBuySelectionPresenter? {
        return presenter
    }

    fun setPresenter(presenter: EasyBuySelectionPresenter?) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_easy_buy_selection)
        findViewById()
        setUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks OkHttpUtils to cancel requests tagged with this activity so late responses don't
        // reach a destroyed screen.
        OkHttpUtils().cancelTag(this)

    }

    override fun refreshView() {

    }

    /**
     * Wires the views once from onCreate: back button, pull-to-refresh and load-more, debounced
     * typing, the keyboard search action and the clear button.
     */
    override fun findViewById() {
        FullScreenUtils.setFullScreenDefault(this, findViewById<View>(R.id.fake_status_bar), true)
        findViewById<ImageView>(R.id.iv_auction_list_back).setOnClickListener {
            this.finish()
        }
        findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).setOnLoadMoreListener {
            loadData(true)
        }
        findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).setOnRefreshListener {
            loadData(false)
        }
        // skip(1) drops the value RxTextView emits on subscribe, so no query fires on open.
        // debounce waits for 500 ms of no typing and then emits off the main thread, so observeOn
        // moves the result back before onSearch touches views.
        RxTextView.textChanges(findViewById<EditText>(R.id.input_search_text))
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { charSequence -> onSearch(charSequence) },
                { throwable -> Logs.Error(throwable.message) }
            )

        // The keyboard search key triggers an immediate search, but only for non-empty text; an
        // empty field is left to the text watcher.
        findViewById<EditText>(R.id.input_search_text).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val searchKey = "${findViewById<EditText>(R.id.input_search_text).text}"
                    if (!TextUtils.isEmpty(searchKey)) {
                        onSearch(searchKey)
                    }
                }
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs.
            false
        }
        // Clearing the text fires textChanges, so after the debounce onSearch runs with an empty
        // key, hides this button and reloads without a keyword.
        findViewById<ImageView>(R.id.btn_clear_input).setOnClickListener {
            findViewById<EditText>(R.id.input_search_text).setText("")
        }
    }

    private fun onSearch(searchKey: CharSequence) {
        findViewById<ImageView>(R.id.btn_clear_input).visibility =
            if (searchKey.isNotEmpty()) View.VISIBLE else View.GONE
        keyWords = "$searchKey"
        loadData(false)
    }

    override fun setUp() {
        presenter=EasyBuySelectionPresenter(context,this)
        presenter!!.getBrands()
    }
    /**
     * Example: on page 3 a load-more requests page 4, while a refresh always requests page 1.
     */
    private fun loadData(loadMore:Boolean){
        isLoadMore=loadMore
        mCurrentPage = if (isLoadMore) mCurrentPage + 1 else 1
        presenter?.getProducts(keyWords,categoryId,brandId,mCurrentPage)
    }

    /**
     * initTabLayout sets categoryId and selects tab 0, and initBrandList(0) then sets brandId and
     * starts the first product load.
     */
    override fun getBrandsSucc(brands: List<NewBrandBean>) {
        this.brands=brands
        initTabLayout()
        initBrandList(0)
    }

    /**
     * Builds the brand list for one category and loads the first brand's products. It returns with
     * no change when the categories are missing, the index is out of range or the category has no
     * brands.
     */
    private fun initBrandList(currentIndex:Int) {
        val brands = brands ?: return
        val brand =brands.getOrNull(currentIndex)
        if (brand == null) return
        val products = brand.products?.takeIf { it.isNotEmpty() } ?: return
        for (brandItem: BrandListBean in products) {
            brandItem.setCheck(false)
        }
        // The first brand starts selected so that brandId is valid before the first load.
        products[0].setCheck(true)
        brandId=products[0].brandId
        loadData(false)
        val view = findViewById<RecyclerView>(R.id.product_category_main_list)
        val adapter = EasyBuySelectionBrandAdapter(products)
        // Moves the single checked flag to the tapped brand, tells the adapter the new index and
        // reloads page 1 for that brand.
        adapter.setOnItemClickListener{ _, _, pos ->
            for (i in products.indices) {
                products[i].setCheck(false)
            }
            products[pos].setCheck(true)
            adapter.setCurrentSelectIndex(pos)
            adapter.notifyDataSetChanged()
            brandId=products[pos].brandId
            loadData(false)
        }
        view.adapter = adapter
    }

    fun getListAdapter(): EasyBuySelectionProductAdapter? {
        return listAdapter
    }

    fun setListAdapter(listAdapter: EasyBuySelectionProductAdapter?) {
        this.listAdapter = listAdapter
    }

    /**
     * Applies one page of results: adjusts load-more, then replaces the list on a refresh or
     * appends to it on a load-more, and creates the adapter only on the first result.
     */
    private fun initProductList(entity: EasyBuyBrandProductListEntity?) {
        if (entity == null) return
        val result=entity.result
        if (result == null) return
        mCurrentPage = result.current
        // Example: current 5 of 5 pages after a load-more turns load-more off and shows a toast;
        // any other result turns it back on.
        if (isLoadMore && mCurrentPage >= result.pages) {
            findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).setEnableLoadMore(false)
            BidCustomMsgDialog.showToastDilaog(context, "没有更多数据了")
        } else {
            findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).setEnableLoadMore(true)
        }
        if (!isLoadMore) {
            productList.clear()
        }
        val records=result.records
        if(records!=null) {
            productList.addAll(records)
        }
        val adapter:EasyBuySelectionProductAdapter?=listAdapter
        if(adapter==null){
            // The adapter wraps the same productList instance, so later clear and addAll calls
            // change the data it shows.
            listAdapter = EasyBuySelectionProductAdapter(productList)
            listAdapter?.setOnItemClickListener{ _, _, position ->
                // Comma-separated pids of all versions of the tapped product
                val varIds=StringBuilder()
                productList[position].versionList.forEach {
                    varIds.append(it.pid).append(",")
                }
                // Example: versions with pids 11 and 12 give "11,12,", and the substring drops the
                // trailing comma to send "11,12". A product with no versions gives an empty string
                // and sends no request.
                val ids=varIds.toString()
                if (ids.isEmpty()) return@setOnItemClickListener

                presenter?.getSkuList(ids.substring(0,ids.length-1),productList[position].ppic)
            }
            // The empty-state view is inflated once, when the adapter is created, and the adapter
            // shows it when the list has no items.
            if (listAdapter != null) {
                val inflate =
                    LayoutInflater.from(context).inflate(R.layout.view_empty_flag, null)
                val tvEmptyText = inflate.findViewById<TextView>(R.id.description)
                if (tvEmptyText != null) {
                    tvEmptyText.visibility = View.VISIBLE
                    tvEmptyText.text = "暂无数据"
                }
                listAdapter?.setEmptyView(inflate)
            }
            findViewById<RecyclerView>(R.id.product_list).adapter=listAdapter
        }else{
            // Later pages hand the same, now updated, list back to the existing adapter so it
            // refreshes.
            adapter.setList(productList)
        }
    }


    /**
     * Adds one unselected tab per category, then selects tab 0 so the listener builds the first
     * brand list and highlights it. categoryId is set before that from the first entry.
     */
    private fun initTabLayout() {
        val brands=brands
        if(brands==null || brands.isEmpty())return
        categoryId=brands[0].id
        brands.forEach { it ->
            val tab: TabLayout.Tab = findViewById<TabLayout>(R.id.tab_brands).newTab()
            initBrandTabView(tab, it)
            findViewById<TabLayout>(R.id.tab_brands).addTab(tab,false)
        }

        findViewById<TabLayout>(R.id.tab_brands).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position indexes brands directly, which relies on the tabs being added
                // in list order.
                categoryId=brands[findViewById<TabLayout>(R.id.tab_brands).selectedTabPosition].id
                initBrandList(findViewById<TabLayout>(R.id.tab_brands).selectedTabPosition)
                showTabSelect(true, tab?.customView)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                showTabSelect(false, tab?.customView)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        findViewById<TabLayout>(R.id.tab_brands).selectTab(findViewById<TabLayout>(R.id.tab_brands).getTabAt(0))
    }

    /**
     * A selected tab gets the two-color gradient; an unselected one gets the same grey twice,
     * which gives a flat fill.
     */
    private fun showTabSelect(b: Boolean, customView: View?) {
        val roundButton = customView?.findViewById<RoundButton>(R.id.brand_name_bt)
        if (b) {
            roundButton?.setGradient(
                intArrayOf(
                    ColorUtils.getColor(R.color.bid_ffc34a),
                    ColorUtils.getColor(R.color.bid_ffad3e)
                )
            )

        } else {
            val noColor: Int = ColorUtils.getColor(R.color.bid_c_f2f3f7)
            roundButton?.setGradient(intArrayOf(noColor, noColor))
        }
    }

    /**
     * Inflating against the tab's own view with attachToRoot false gives the custom view matching
     * layout params without adding it twice.
     */
    private fun initBrandTabView(tab: TabLayout.Tab, brands: NewBrandBean) {
        val tabView = LayoutBrandsTabBinding.inflate(layoutInflater, tab.view as ViewGroup, false)
        tabView.brandNameBt.text = brands.name
        tab.customView = tabView.root
    }

    override fun getProductsSucc(productList: EasyBuyBrandProductListEntity) {
        finishRefresh()
        initProductList(productList)
    }

    /**
     * Ends both the refresh and load-more spinners, because the callback does not say which
     * gesture started the request.
     */
    fun finishRefresh() {
        findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).finishLoadMore()
    }

    override fun getBrandsError(error: String) {
        BidCustomMsgDialog.showCustomToastDilaog(context, error)
    }

    override fun getProductsError(error: String) {
        finishRefresh()
        // Undoes the increment made by loadData, so the next load-more asks for the same page
        // again; for example a failed page 4 puts the counter back at 3.
        if (isLoadMore) mCurrentPage--
        BidCustomMsgDialog.showCustomToastDilaog(context, error)
    }

    override fun getSkuListError(error: String?) {
        BidCustomMsgDialog.showCustomToastDilaog(context, error)
    }

    override fun getSkuListSucc(skuListEntity: ProductSkuListEntity, pic: String) {
        createChoseSkuDialog(skuListEntity, pic)
    }

    override fun addProductsError(error: String) {
        BidCustomMsgDialog.showCustomToastDilaog(context, error)
    }

    /**
     * Closes the SKU dialog and posts a BusEvent with action 10062 for subscribers elsewhere
     * before leaving the screen.
     */
    override fun addProductsSucc() {
        mdCoustomDialog?.dismiss()
        val bus = BusProvider.getInstance()
        val event = BusEvent()
        event.action=10062
        bus.post(event)
        this.finish()
    }
    /**
     * Builds a fresh bottom sheet for each SKU result and dismisses any dialog still showing
     * first, so only one stays open.
     */
    private fun createChoseSkuDialog(data: ProductSkuListEntity?, pic:String) {
        if (data == null) return
        if (mdCoustomDialog != null && mdCoustomDialog!!.isDialogShow) {
            mdCoustomDialog?.dismiss()
        }
        mdCoustomDialog = MDCoustomDialog(context)
        val inflate = DataBindingUtil.inflate<DialogEasyBuyChoseSkuBinding>(
            LayoutInflater.from(context), R.layout.dialog_easy_buy_chose_sku, null, false
        )
        inflate.setSku(data)
        inflate.setPic(pic)
        data.skuList?.let {
            inflate.bidFlProductSku.adapter = EasyBuySelectionProductSkuAdapter(context, it)
        }

        inflate.bidImgClose.setOnClickListener {
            mdCoustomDialog?.dismiss()
        }
        inflate.bidTvSubmit.setOnClickListener {
            // selectedList holds positions in skuList, not SKU objects, so each position is looked
            // up again to read pid and ppid.
            val selectedList = inflate.bidFlProductSku.selectedList
            if (selectedList.size==0) {
                BidCustomMsgDialog.showCustomToastDilaog(context, "请选择一个规格")
                return@setOnClickListener
            }
            // The body sent is {"isAdd":true,"products":[{"pid":..,"pic":..,"ppid":..}]}, with one
            // entry per selected SKU, and every entry shares the product picture.
            presenter?.addProducts(JSONObject().apply {
                this["isAdd"] = true
                this["products"]= JSONArray().apply {
                    selectedList.forEach {
                        this.add(JSONObject().apply {
                            this["pid"]=data.skuList?.get(it)?.pid
                            this["pic"]=pic
                            this["ppid"]=data.skuList?.get(it)?.ppid
                        })
                    }
                }
            }.toJSONString())
        }
        mdCoustomDialog?.setBackgroundColor(0)
        mdCoustomDialog?.setCustomView(inflate.root)
        // Height is three fifths of the screen, for example 2400 px gives 1440 px; width is the
        // full screen, anchored to the bottom.
        mdCoustomDialog?.setDialog_height(
            context.getResources()
                .getDisplayMetrics().heightPixels * 3 / 5
        )
        mdCoustomDialog?.setDialog_width(context.getResources().getDisplayMetrics().widthPixels)
        mdCoustomDialog?.setGravity(Gravity.BOTTOM)
        mdCoustomDialog?.create()
        mdCoustomDialog?.show()
    }

}
