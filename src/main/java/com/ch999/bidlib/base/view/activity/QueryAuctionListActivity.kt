/*
 * Shows auction search results for a keyword passed in the launching Intent, with brand,
 * auction-type, sort, store and level filters that each reload from page one. The activity asks
 * QueryAuctionListPresenter for data through loadData and gets it back through the view callbacks
 * bidOnSucc, callError and showFileCrucial, which fill the product list, the brand list and the
 * auction-type list. Filter state lives in fields that every request reads, so a filter change
 * only updates its field and calls loadData(false). Brand uses a fragment, sort and auction type
 * share one PopupWindow and adapter, and store and level use helper popups; opening any of them
 * first closes the others. An Otto bus subscription patches a single row when a product changes
 * elsewhere.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.adapter.BidTopFilterAdapter
import com.ch999.bidbase.data.BidSortByBean
import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean
import com.ch999.bidbase.data.NewBrandBean
import com.ch999.bidbase.fragment.BidFilterFragmentBid
import com.ch999.bidbase.fragment.QueryBidFilterFragmentBid
import com.ch999.bidbase.helper.ProductLevelDialogHelper
import com.ch999.bidbase.helper.QualityInspectionWarehouseHelper
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.adapter.CompresliveListAdapter
import com.ch999.bidlib.base.bean.AuctionButton
import com.ch999.bidlib.base.bean.AuctionProductBean
import com.ch999.bidlib.base.bean.AuctionProductRecord
import com.ch999.bidlib.base.bean.ComprehensiveSearchBean
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.presenter.QueryAuctionListPresenter
import com.ch999.bidlib.databinding.ActivityQueryAuctionBinding
import com.ch999.commonUI.UITools
import com.ch999.util.FullScreenUtils
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.squareup.otto.Subscribe

import org.json.JSONException

/**
 * @ClassName QueryAuctionListActivity
 * @Description 查询页面
 */
class QueryAuctionListActivity : BaseActivity(), BidMainContract.IAuctionListView,
    BidFilterFragmentBid.OnBidFilterChangeListener {
    /**
     * Set in onCreate before any other access; dataBinding throws if read while this is still
     * null.
     */
    private var _binding: ActivityQueryAuctionBinding? = null
    private val dataBinding get() = _binding!!
    /**
     * Brand data from showFileCrucial; openFilter refuses to open the brand fragment while this is
     * null or empty.
     */
    private var brandBeans: List<NewBrandBean>? = null
    /**
     * categoryId, brandId and pidList are written together by changeFilter and are also handed
     * back to the filter fragment when it is rebuilt, so it reopens with the current choice.
     */
    private var categoryId = 0
    private var brandId = 0
    /**
     * Holds the callback of whichever list (sort or auction type) was opened last, because both
     * lists share one adapter whose item callback is wired only once in initSortPopupWindow.
     */
    private var clickSelectBack: ((BidSortByBean) -> Unit)? = null
    private lateinit var mCompresliveAdapter: CompresliveListAdapter
    private var mQueryPresenter: QueryAuctionListPresenter? = null
    /**
     * Sort code sent with each request; it is written only by the sort list's callback, while
     * sortby below is written for a pick from either shared list.
     */
    private var mSortType = 0
    private val mAuctionTitleList: ArrayList<BidSortByBean> = ArrayList()
    /**
     * Auction type sent with each request; it stays null until the user picks one from the
     * auction-type list.
     */
    private var mAuctiveType: Int? = null
    private var mTopFilterAdapter: BidTopFilterAdapter? = null
    private var sortby = 0
    private var pidList = ""
    private var storeStr = ""
    private var levelStr = ""
    private var minPrice = ""
    private var maxPrice = ""
    private var mKeyWord = ""
    private val storeHelper : QualityInspectionWarehouseHelper by lazy {
        QualityInspectionWarehouseHelper(this)
    }
    private val levelHelper : ProductLevelDialogHelper by lazy {
        ProductLevelDialogHelper(this)
    }
    /**
     * Records whether the request in flight is a refresh or a load-more, so the success and error
     * callbacks, which carry no such flag, can act accordingly.
     */
    private var mIsLoadMore: Boolean = false
    /**
     * Last page number reported by the server; loadData asks for this plus one on load-more.
     */
    private var mCurrentPage: Int = 1

    private val sortByBeans = ArrayList<BidSortByBean>()
    private var mPpopupWindowSort: PopupWindow? = null
    /**
     * The activity's own copy of all loaded rows; item clicks and bus updates index into it, so it
     * must stay in step with what the adapter shows.
     */
    private val mAuctionSynthesList: ArrayList<AuctionProductBean.ProductDetailVOPageBean.RecordsBean> = ArrayList()

    /**
     * Returns true only when the sort popup was showing and has now been dismissed, after
     * resetting the sort button to its unselected look.
     */
    private fun closeSortDialog(): Boolean {
        if (mPpopupWindowSort != null && mPpopupWindowSort!!.isShowing) {
            updateTopFilterView(
                dataBinding.llAuctionListSort, false,
                com.ch999.bidlib.R.mipmap.sort_down_pro, UITools.dip2px(
                    context, 12f
                )
            )
            mPpopupWindowSort!!.dismiss()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityQueryAuctionBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)
        FullScreenUtils.setFullScreenDefault(this, dataBinding.fakeStatusBar, true)
        // Registered here and unregistered in onDestroy, so onPostEvent receives events for the
        // activity's whole life, including while it is in the background.
        BusProvider.getInstance().register(this)
        findViewById()
        setUp()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the detail page, so brand and auction-type
        // data are fetched again each time; the presenter already exists because setUp runs in
        // onCreate.
        mQueryPresenter?.queryFiledCrucial(mKeyWord)
    }

    override fun findViewById() {
        dataBinding.btnBtnCancel.setOnClickListener { finish() }
        mCompresliveAdapter = CompresliveListAdapter(this)
        dataBinding.recyclerView.setAdapter(mCompresliveAdapter)
        // The click position indexes mAuctionSynthesList and is passed on to the detail page,
        // which can later send it back in the bus event that onPostEvent handles.
        mCompresliveAdapter.setItemClickListener { position ->
            val mProductHomeBean = mAuctionSynthesList[position]
            val productId = mProductHomeBean.productId
            AuctionDetailsActivity.startDetailsPage(this, productId, position)
        }
    }

    override fun setUp() {
        // The keyword comes from startActivity in the companion object; a missing extra becomes an
        // empty search.
        mKeyWord = intent.getStringExtra(TYPE_NAME) ?: ""
        dataBinding.inputSearchText.setText(mKeyWord)
        mQueryPresenter = QueryAuctionListPresenter(context, this)
        dataBinding.loadAuctionListLoading.prepare()
        dataBinding.srlAuctionListRefresh.setOnRefreshListener { loadData(false) }
        dataBinding.srlAuctionListRefresh.setOnLoadMoreListener { loadData(true) }
        // Load-more then happens only when the user pulls up, not on reaching the end of the list.
        dataBinding.srlAuctionListRefresh.setEnableAutoLoadMore(false)
        loadData(false)
        initSortList()
        // The store popup reports a display tag and an id string; a blank tag hides the count
        // badge, and the id becomes storeStr for a fresh page-one query.
        storeHelper.callBack = {
            tag, _, id ->
                if (tag.isBlank()){
                    dataBinding.tvAuctionListStoreCount.visibility = View.GONE
                } else {
                    dataBinding.tvAuctionListStoreCount.text = tag
                    dataBinding.tvAuctionListStoreCount.visibility = View.VISIBLE
                }
            storeStr = id
            loadData(false)
        }
        storeHelper.setDismissListener(object : QualityInspectionWarehouseHelper.DismissListener{
            override fun dismiss() {
                closeStoreDialog()
            }
        })

        // Same pattern as the store callback: the level popup's id string becomes levelStr and the
        // list reloads from page one.
        levelHelper.callBack = {
            tag, _, id ->
                if (tag.isBlank()){
                    dataBinding.bidTvFilterLevelCount.visibility = View.GONE
                } else {
                    dataBinding.bidTvFilterLevelCount.text = tag
                    dataBinding.bidTvFilterLevelCount.visibility = View.VISIBLE
                }
            levelStr = id
            loadData(false)
        }
        levelHelper.setDismissListener(object : ProductLevelDialogHelper.DismissListener{
            override fun dismiss() {
                closeLevelDialog()
            }
        })
    }

    /**
     * Each entry pairs a label with the sort code that ends up in mSortType; only the first starts
     * selected, matching the initial sort code 0.
     */
    private fun initSortList() {
        sortByBeans.add(BidSortByBean("默认排序", 0, true))
        sortByBeans.add(BidSortByBean("价格从高到低", 2, false))
        sortByBeans.add(BidSortByBean("价格从低到高", 1, false))
        sortByBeans.add(BidSortByBean("等级从高到低", 5, false))
        sortByBeans.add(BidSortByBean("等级从低到高", 6, false))
        sortByBeans.add(BidSortByBean("已出价优先", 3, false))
        sortByBeans.add(BidSortByBean("未出价优先", 4, false))
    }


    /**
     * Routes taps on the filter bar by view id; the search-text area closes this page rather than
     * editing the keyword in place.
     */
    fun auctionListClick(v: View?) {
        when (v?.id) {
            com.ch999.bidlib.R.id.ll_auction_list_brand -> showBrandsDialog()
            com.ch999.bidlib.R.id.ll_auction_list_type -> showAuctionDialog()
            com.ch999.bidlib.R.id.ll_auction_list_sort -> showSequenceDialog()
            com.ch999.bidlib.R.id.ll_auction_list_store -> showStoreDialog()
            com.ch999.bidlib.R.id.bid_filter_level -> showLevelDialog()
            com.ch999.bidlib.R.id.rl_search_text -> finish()
        }
    }

    /**
     * A refresh asks for page 1; a load-more asks for the next page, e.g. with mCurrentPage 3 it
     * requests page 4, and mCurrentPage changes only when the reply arrives in
     * showRecyclerContent.
     */
    private fun loadData(isLoadMore: Boolean) {
        mIsLoadMore = isLoadMore
        val currentPage = if (isLoadMore) mCurrentPage + 1 else 1
        mQueryPresenter?.querySearchProducList(
            mKeyWord, currentPage,
            storeStr,
            minPrice,
            maxPrice,
            mSortType,
            mAuctiveType,
            categoryId,
            brandId,
            pidList,
            levelStr
        )
    }

    /**
     * Rebuilt on every open from the current filter fields, so the fragment keeps no state of its
     * own between openings.
     */
    private fun generateFragment(): BidFilterFragmentBid {
        return QueryBidFilterFragmentBid.newInstance(brandBeans, categoryId, brandId, pidList)
    }

    private fun showBrandsDialog() {
        closeSortDialog()
        closeStoreDialog()
        closeLevelDialog()
        openFilter()
    }

    /**
     * The popup must exist before openSortDialog passes mTopFilterAdapter and mPpopupWindowSort,
     * which stay null until initSortPopupWindow has run once.
     */
    private fun showSequenceDialog() {
        closeFilter()
        initSortPopupWindow()
        closeStoreDialog()
        closeLevelDialog()
        openSortDialog(
            dataBinding.llAuctionListSort,
            sortByBeans, mTopFilterAdapter, mPpopupWindowSort
        ) { string -> mSortType = string.sort }
    }
    private fun showAuctionDialog() {
        closeFilter()
        closeStoreDialog()
        closeLevelDialog()
        initSortPopupWindow()
        // Nothing opens until showFileCrucial has supplied auction types.
        if (mAuctionTitleList.isNotEmpty()) {
            openSortDialog(
                dataBinding.llAuctionListType, mAuctionTitleList, mTopFilterAdapter, mPpopupWindowSort
            ) { bid ->
                mAuctiveType = bid.sort
                dataBinding.tvAuctionListType.setText(bid.name)
            }
        }
    }

    /* 更新品牌数据*/
    override fun getBrandSucc(newBrandBeans: List<NewBrandBean>?) {
        brandBeans = newBrandBeans
    }

    /**
     * The presenter's result arrives untyped and is cast to ComprehensiveSearchBean; endLoad must
     * run first because it can reset mCurrentPage before the page from this reply is stored.
     */
    override fun bidOnSucc(obj: Any?) {
        endLoad()
        showRecyclerContent((obj as ComprehensiveSearchBean).products, mIsLoadMore)
    }


    override fun showFileCrucial(data: ComprehensiveScreeningFiledBean?) {
        if (data != null) {
            getBrandSucc(data.categoryAndBrandVOList)
            setAuctionData(data.auctions)
        }
    }

    override fun onFilterClose() {
        //关闭筛选按钮
        updateTopFilterView(
            dataBinding.llAuctionListBrand, false,
            com.ch999.bidlib.R.mipmap.sort_down_pro, UITools.dip2px(
                context, 12f
            )
        )
    }

    /**
     * Called by the filter fragment; a null id list is stored as an empty string so the request
     * always gets a non-null value.
     */
    override fun changeFilter(cid: Int, bid: Int, ids: String?) {
        categoryId = cid
        brandId = bid
        pidList = ids ?: ""
        loadData(false)
    }

    /* 更新拍卖类型数据*/
    private fun setAuctionData(auctions: List<ComprehensiveScreeningFiledBean.AuctionSBean>) {
        // Replaced wholesale on each fetch, so repeated onStart calls do not pile up duplicate
        // entries; all entries start unselected.
        mAuctionTitleList.clear()
        for (auctionsBean in auctions) {
            val bidSortByBean = BidSortByBean(auctionsBean.name, auctionsBean.auctionType, false)
            mAuctionTitleList.add(bidSortByBean)
        }
    }

    private fun showRecyclerContent(
        productDetailVOPageBean: AuctionProductBean.ProductDetailVOPageBean?,
        isLoadMore: Boolean
    ) {
        if (productDetailVOPageBean == null) return
        // Taken from the reply rather than counted locally, so the next load-more follows the
        // server's page number.
        mCurrentPage = productDetailVOPageBean.current
        val records = productDetailVOPageBean.records
        if (records.isNotEmpty()) {
            // On refresh the old rows are dropped before appending; on load-more the new page is
            // appended to the existing rows.
            if (!isLoadMore) {
                mAuctionSynthesList.clear()
            }
            mAuctionSynthesList.addAll(records)
            //更新所有数据
            mCompresliveAdapter.setData(mAuctionSynthesList)
            dataBinding.loadAuctionListLoading.setDisplayViewLayer(4)
        } else {
            // An empty refresh clears the previous records from the list and changes the
            // loading layer.
            if (!isLoadMore) {
                mAuctionSynthesList.clear()
                mCompresliveAdapter.setData(mAuctionSynthesList)
                dataBinding.loadAuctionListLoading.setImgSize(
                    1,
                    UITools.dip2px(context, 88f),
                    UITools.dip2px(context, 88f),
                    "#000000",
                    12,
                    UITools.dip2px(context, 16f)
                )
            } else {
                // An empty load-more reply shows the no-more-data toast only when the reported
                // page is past the first.
                if (mCurrentPage > 1) {
                    BidCustomMsgDialog.showCustomToastDilaog(context, "没有更多数据了...")
                }
            }
        }
    }

    override fun callError() {
        endLoad()
        // A failed load-more leaves the current list on screen; only a failed refresh switches to
        // the empty-state layer.
        if (!mIsLoadMore) {
            dataBinding.loadAuctionListLoading.setDisplayViewLayer(
                1, "暂无商品", "", -1
            )
        }
    }

    // 结束刷新条件
    private fun endLoad() {
        // A refresh resets the page to 1 before the response is read, so a failed first page
        // leaves the next load-more based on page 1.
        if (mIsLoadMore) {
            dataBinding.srlAuctionListRefresh.finishLoadMore()
        } else {
            mCurrentPage = 1
            dataBinding.srlAuctionListRefresh.finishRefresh()
        }
    }

    //更新顶部筛选按钮样式
    private fun updateTopFilterView(
        dataBindingFilter: LinearLayout?,
        isSelect: Boolean,
        drawableId: Int,
        drawableSize: Int
    ) {
        // Expects the filter layout's first child to be its TextView label; the icon is drawn to
        // its right as a square of drawableSize pixels.
        val tv = dataBindingFilter!!.getChildAt(0) as TextView
        if (isSelect) {
            tv.setTextColor(ContextCompat.getColor(context, com.ch999.bidlib.R.color.bid_c_ffa10e))
        } else {
            tv.setTextColor(ContextCompat.getColor(context, com.ch999.bidlib.R.color.bid_c_171a1d))
        }
        val drawable = ContextCompat.getDrawable(context, drawableId)
        // setCompoundDrawables draws nothing for a drawable without bounds, so the size is set
        // explicitly here.
        drawable?.setBounds(0, 0, drawableSize, drawableSize)
        //指定图片在哪个方向 左上右下
        //给上下左右设置对应的图片
        tv.setCompoundDrawables(null, null, drawable, null)
    }

    /* 点击"门店"，弹出门店弹框*/
    private fun showStoreDialog() {
        closeFilter()
        closeSortDialog()
        closeLevelDialog()
        openStoreDialog()
    }

    /**
     * Same pattern as showStoreDialog: the level popup shows only after the brand fragment, sort
     * popup and store popup are closed.
     */
    private fun showLevelDialog() {
        closeFilter()
        closeSortDialog()
        closeStoreDialog()
        openLevelDialog()
    }

    /**
     * The store button switches to its highlighted arrow style while the popup is shown.
     */
    private fun openStoreDialog() {
        storeHelper.showPopupWindow(dataBinding.llAuctionListStore)
        storeHelper.updateTopFilterView(dataBinding.tvAuctionListStore, true, com.ch999.bidlib.R.mipmap.sort_red_top,
            UITools.dip2px(context, 14F))
    }

    /**
     * 关闭门店弹框
     */
    private fun closeStoreDialog() {
        // Safe to call when the popup is not showing; the show methods call this for every other
        // panel before opening their own.
        storeHelper.dismissPopupWindow()
        storeHelper.updateTopFilterView(
            dataBinding.tvAuctionListStore, false,
            com.ch999.bidlib.R.mipmap.sort_down_pro, UITools.dip2px(
                context, 14f
            )
        )
    }

    /**
     * Same styling as openStoreDialog, applied to the level button.
     */
    private fun openLevelDialog() {
        levelHelper.showPopupWindow(dataBinding.bidFilterLevel)
        levelHelper.updateTopFilterView(dataBinding.bidTvFilterLevel, true, com.ch999.bidlib.R.mipmap.sort_red_top,
            UITools.dip2px(context, 14F))
    }

    /**
     * 关闭品质等级弹框
     */
    private fun closeLevelDialog() {
        levelHelper.dismissPopupWindow()
        levelHelper.updateTopFilterView(
            dataBinding.bidTvFilterLevel, false,
            com.ch999.bidlib.R.mipmap.sort_down_pro, UITools.dip2px(
                context, 14f
            )
        )
    }


    //打开筛选
    private fun openFilter() {
        if (brandBeans != null && brandBeans!!.isNotEmpty()) {
            // Works as a toggle: if the fragment is already attached, closeFilter removes it and
            // nothing is added, so a second tap closes the panel.
            if (!closeFilter()) {
                updateTopFilterView(
                    dataBinding.llAuctionListBrand, true,
                    com.ch999.bidlib.R.mipmap.sort_red_top, UITools.dip2px(
                        context, 12f
                    )
                )
                val filterFragmentBid = generateFragment()
                // The activity receives changeFilter and onFilterClose through this listener.
                filterFragmentBid.setBidFilterChangeListener(this)
                val fade = Fade()
                fade.setInterpolator(AccelerateInterpolator())
                fade.setDuration(100L)
                filterFragmentBid.enterTransition = fade
                filterFragmentBid.exitTransition = fade
                // Added under the class-name tag that closeFilter searches for; using any other
                // tag would leave closeFilter unable to find it.
                supportFragmentManager.beginTransaction()
                    .add(
                        com.ch999.bidlib.R.id.bid_fragment_container,
                        filterFragmentBid,
                        BidFilterFragmentBid::class.java.name
                    ).commit()
            }
        } else {
            BidCustomMsgDialog.showToastDilaog(context, "没有筛选数据")
        }
    }

    //关闭筛选
    private fun closeFilter(): Boolean {
        //通过Tag查找该fragment是否存在
        val findFragmentByTag =
            supportFragmentManager.findFragmentByTag(BidFilterFragmentBid::class.java.name)
        if (findFragmentByTag != null) {
            // State loss is allowed so the panel can be removed even when called after the
            // activity's state has been saved.
            supportFragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss()
            return true
        }
        return false
    }

    //展示PopupWindow
    private fun openSortPopWindowNew(
        menuLayout: LinearLayout?, dataList: List<BidSortByBean>,
        topFilterAdapter: BidTopFilterAdapter?,
        popupWindow: PopupWindow?, clickCall: (BidSortByBean) -> Unit
    ) {
        // Tapping the same button while its popup is open closes it instead of reopening.
        if (popupWindow != null && popupWindow.isShowing) {
            updateTopFilterView(
                menuLayout, false, com.ch999.bidlib.R.mipmap.sort_down_pro, UITools.dip2px(
                    context, 12f
                )
            )
            popupWindow.dismiss()
            return
        }
        // Stored before the list is shown so the shared adapter callback routes the pick to the
        // list that is now open.
        clickSelectBack = clickCall
        updateTopFilterView(
            menuLayout, true, com.ch999.bidlib.R.mipmap.sort_red_top, UITools.dip2px(
                context, 12f
            )
        )
        // Swaps the shared adapter's contents between the sort list and the auction-type list.
        topFilterAdapter?.setDataList(dataList as MutableList<BidSortByBean>)

        //显示在Button之下
        BidTools.showAsDropDown(popupWindow, dataBinding.llAuctionListFilter, 0, 0)
        // Resets the button style however the popup closes, whether by an item pick, a tap on the
        // background or a call to dismiss.
        popupWindow?.setOnDismissListener {
            updateTopFilterView(
                menuLayout,
                false,
                com.ch999.bidlib.R.mipmap.sort_down_pro,
                UITools.dip2px(context, 12f)
            )
        }
    }

    /**
     * Built once and reused; later calls return at once, so the selected index below is computed
     * only from the sortby value at first build.
     */
    private fun initSortPopupWindow() {
        if (mPpopupWindowSort!=null){
            return
        }
        val mSortPopupView = LayoutInflater.from(context).inflate(com.ch999.bidlib.R.layout.bid_layout_bid_topsort, null)

        val sortPopRecyclerView = mSortPopupView.findViewById<RecyclerView>(com.ch999.bidlib.R.id.bid_recycler_view)
        //设置RecyclerView要显示的效果
        sortPopRecyclerView.layoutManager = LinearLayoutManager(context)

        mPpopupWindowSort = PopupWindow(mSortPopupView)
        //主布局的点击事件
        mSortPopupView.setOnClickListener { mPpopupWindowSort?.dismiss() }
        var index = 0
        for (i in sortByBeans.indices) {
            val sortBy = sortByBeans[i]
            if (sortBy.sort == sortby) {
                index = i
                break
            }
        }

        mTopFilterAdapter = BidTopFilterAdapter(context)
        mTopFilterAdapter!!.setDataList(sortByBeans)
        mTopFilterAdapter?.setCurrentSelectedItem(index)
        // A pick updates sortby, lets the stored per-list callback set its own field, then reloads
        // page one before closing the popup; the callback must run before loadData so the request
        // carries the new value.
        mTopFilterAdapter?.setCallBack { string ->
            sortby = string.sort
            clickSelectBack?.invoke(string)
            loadData(false)
            mPpopupWindowSort?.dismiss()
        }
        //必须要设置适配器
        sortPopRecyclerView.adapter = mTopFilterAdapter

        //设置popUpWindow的宽度
        val mWidth = context.resources.displayMetrics.widthPixels
        // Fills the screen width and the full height below the anchor.
        mPpopupWindowSort?.height = ViewGroup.LayoutParams.MATCH_PARENT
        mPpopupWindowSort?.width = mWidth
        // A background drawable is set on the popup, which the framework uses for outside-touch
        // handling on older releases.
        mPpopupWindowSort?.setBackgroundDrawable(ColorDrawable())
    }

    private fun openSortDialog(
        menuLayout: LinearLayout, bidSortByBeans: List<BidSortByBean>?,
        mTopFilterAdapter: BidTopFilterAdapter?, mPpopupWindowSort: PopupWindow?,
        clickSelectBack: (BidSortByBean)->Unit
    ) {
        // An empty or null list opens nothing and leaves the button style unchanged.
        if (!bidSortByBeans.isNullOrEmpty()) {
            openSortPopWindowNew(menuLayout, bidSortByBeans, mTopFilterAdapter, mPpopupWindowSort,clickSelectBack)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
    }

    /**
     * 接收事件刷新对应商品的状态
     */
    @Subscribe
    fun onPostEvent(postEvent: BusEvent) {
        // Only events with this action code are handled; the content string carries the list
        // position sent by the detail page.
        if (postEvent.action == 11009) {
            if (TextUtils.isEmpty(postEvent.content)) {
                return
            }
            var position = -1
            try {
                // A non-numeric position is logged and leaves position at -1, which skips the
                // update below.
                position = postEvent.content.toInt()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
            try {
                val productRecord = postEvent.`object` as AuctionProductRecord
                val recordsBean =
                    AuctionProductBean.ProductDetailVOPageBean.RecordsBean()
                val descButton =
                    AuctionProductBean.ProductDetailVOPageBean.RecordsBean.ButtonBean()
                val button: AuctionButton? = productRecord.button
                descButton.backgroundColor = button?.backgroundColor ?: ""
                descButton.backgroundColors = button?.backgroundColors
                descButton.textColor = button?.textColor
                descButton.text = button?.text ?: ""
                recordsBean.advisePrice = productRecord.advisePrice
                recordsBean.button = descButton
                recordsBean.startPriceStr = productRecord.startingPriceStr
                recordsBean.currentProductHighestOffer = productRecord.currentProductHighestOffer
                recordsBean.currentUserHighestOffer = productRecord.currentUserHighestOffer
                recordsBean.currentUserHighestOfferStr = productRecord.currentUserHighestOfferStr
                recordsBean.des = productRecord.des
                // Null fields of the incoming record fall back to 0, except auctionType, which
                // falls back to 1.
                recordsBean.goodId = if (productRecord.goodId != null ) productRecord.goodId!! else 0
                recordsBean.joinFlag =
                    if (productRecord.joinFlag != null) productRecord.joinFlag!!.toInt() else 0
                recordsBean.name = productRecord.name
                recordsBean.productId =
                    if (productRecord.productId != null) productRecord.productId!!.toInt() else 0
                recordsBean.productState =
                    if (productRecord.productState != null) productRecord.productState!!.toInt() else 0
                recordsBean.auctionTypeName = productRecord.auctionTypeName
                recordsBean.auctionType =
                    if (productRecord.auctionType != null) productRecord.auctionType!!.toInt() else 1
                // joinType mirrors joinFlag, so both carry the same value after the update.
                recordsBean.joinType = recordsBean.joinFlag
                // The position must still fit the current list, since a refresh may have shortened
                // it since the detail page was opened.
                if (position != -1 && position < mAuctionSynthesList.size) {
                    mCompresliveAdapter.updateData(position, recordsBean)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Required by the view contract; this screen has nothing extra to redraw here.
     */
    override fun refreshView() {}

    companion object {
        const val TYPE_NAME = "typeName"

        /**
         * The keyword given here is read back by setUp under TYPE_NAME.
         */
        fun startActivity(context: Context, name: String) {
            val intent = Intent(context, QueryAuctionListActivity::class.java)
            intent.putExtra(TYPE_NAME, name)
            context.startActivity(intent)
        }
    }
}
