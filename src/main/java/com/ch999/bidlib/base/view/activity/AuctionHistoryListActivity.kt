/*
 * Shows a filterable, paged list of auction history batches, and each batch can expand into its
 * own paged list of products. Each filter (category and brand fragment, time dialog, store and
 * level popups) writes its choice into fields of this activity and then calls load(false), which
 * asks the view model for page 1 with every current filter. Responses arrive through LiveData
 * observers registered in setUp, which must run before load so that batchFlag is read from the
 * intent first. Batch expansion goes from the adapter listener to loadBatchProductList, and
 * dealBatchProductList merges the reply into the batch named by loadChildBatchId.
 */
package com.ch999.bidlib.base.view.activity

import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bidbase.data.NewBrandBean
import com.ch999.bidbase.fragment.BidFilterFragmentBid
import com.ch999.bidbase.fragment.QueryBidFilterFragmentBid
import com.ch999.bidbase.helper.ProductLevelDialogHelper
import com.ch999.bidbase.helper.QualityInspectionWarehouseHelper
import com.ch999.bidbase.view.BidTimeFilterDialog
import com.ch999.bidbase.view.RoundButtonDrawable
import com.ch999.bidlib.R
import com.ch999.bidlib.base.adapter.AuctionHistoryBatchListAdapter
import com.ch999.bidlib.base.bean.AuctionHistory
import com.ch999.bidlib.base.bean.AuctionHistoryBatch
import com.ch999.bidlib.base.bean.AuctionHistoryListBean
import com.ch999.bidlib.base.viewmodel.AuctionHistoryListViewModel
import com.ch999.bidlib.databinding.BidActivityAuctionHistoryListBinding
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.commonUI.UITools
import com.ch999.util.FullScreenUtils
import com.monkeylu.fastandroid.safeShow

/**
 * 拍卖历史列表
 */
class AuctionHistoryListActivity : BidBaseAACActivity<AuctionHistoryListViewModel>(),
    BidFilterFragmentBid.OnBidFilterChangeListener {

    private var _binding: BidActivityAuctionHistoryListBinding? = null

    /**
     * Non-null view of _binding; valid only after onCreate inflates it, and any earlier access
     * throws.
     */
    private val binding get() = _binding!!

    private var adapter: AuctionHistoryBatchListAdapter? = null

    private var brandId = 0
    private var categoryId = 0
    /**
     * Passed to the time dialog only when the lazy dialog is first built, so later updates from
     * earliestLogTimeResult do not reach an already built dialog.
     */
    private var earliestLogTime : String? = null
    /**
     * Set by load() and read by the batch-list observer, which uses it to end the matching refresh
     * or load-more animation and to choose between appending and replacing.
     */
    private var isLoadMore = false
    /**
     * Batch id of the child-page request in flight; dealBatchProductList uses it to pick which
     * batch receives the returned records.
     */
    private var loadChildBatchId : String? = null
    /**
     * Guard for child-page requests. The expand click sets it and the historyListBean observer
     * clears it, whether or not the request succeeded.
     */
    private var isLoadingChildBatch = false
    private var batchFlag : Int = 1
    private var batchName : String = ""
    private var ids : String = ""
    private var startTime : String = ""
    private var endTime : String = ""
    private var storeList = mutableListOf<Any>()
    private var levelStr = ""
    private var minPrice = ""
    private var maxPrice = ""
    /**
     * Updated only from the server's current value in a response, never when a request is sent, so
     * a failed load-more asks for the same page again.
     */
    private var mCurrentPage = 1//当前页
    /**
     * The same list instance is handed to the adapter, so the in-place changes below change the
     * data the adapter shows.
     */
    private var auctionHistoryList : MutableList<AuctionHistoryBatch> = mutableListOf()
    private val storeHelper: QualityInspectionWarehouseHelper by lazy {
        QualityInspectionWarehouseHelper(this)
    }
    private val levelHelper: ProductLevelDialogHelper by lazy {
        ProductLevelDialogHelper(this)
    }

    private var goodsFilterBean = mutableListOf<NewBrandBean>()
    private val timeFilterDialog : BidTimeFilterDialog by lazy {
        BidTimeFilterDialog(context,earliestLogTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BidActivityAuctionHistoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FullScreenUtils.setFullScreenDefault(this, binding.fakeStatusBar, false)
        // Must be read before findViewById(), because initAdapter passes batchName into the
        // adapter.
        batchName = intent.getStringExtra("batchName") ?: ""
        findViewById()
        setUp()
        mViewModel.initViewModel(context)
        load() // 初始加载数据
        initListener() // 设置事件监听
    }

    override fun findViewById() {
        binding.ivAuctionListBack.setOnClickListener {
            finish()
        }
        initAdapter()

        // The brand and time buttons get their corner radius through different arguments, so each
        // is rounded on a different corner.
        val brandDrawable = RoundButtonDrawable().apply {
            this.setCornerRadius(SizeUtils.dp2px(20f), 0, 0, 0)
            this.setColor(ColorUtils.getColor(R.color.bid_c_f7f8fa))
        }
        binding.llAuctionListBrand.background = brandDrawable

        val filterDrawable = RoundButtonDrawable().apply {
            this.setColor(ColorUtils.getColor(R.color.bid_c_f7f8fa))
            this.setCornerRadius(0, SizeUtils.dp2px(20f), 0, 0)
        }
        binding.llAuctionListTime.background = filterDrawable
    }

    private fun initAdapter() {
        // foldState cycle: 0 means no records, so page 1 is fetched; 1 means more pages remain, so
        // current+1 is fetched; 2 collapses to 3 and 3 expands back to 2, both with no network
        // call.
        adapter = AuctionHistoryBatchListAdapter(auctionHistoryList, batchName, object : AuctionHistoryBatchListAdapter.ItemListener{
            override fun expandClick(batch: AuctionHistoryBatch) {
                // Only fetching states take the in-flight guard. A second fetching click while a
                // request is pending is ignored, so loadChildBatchId cannot be overwritten before
                // its reply arrives.
                if (batch.foldState == 0 || batch.foldState == 1) {
                    if (isLoadingChildBatch) return
                    isLoadingChildBatch = true
                    this@AuctionHistoryListActivity.loadChildBatchId = batch.batchId
                }
                when(batch.foldState){
                    0-> {
                        loadBatchProductList(batch.batchId,1)
                    }
                    1-> {
                        // Example: a batch showing page 2 of 4 asks for page 3 here.
                        // dealBatchProductList then appends those records and sets current to 3.
                        loadBatchProductList(batch.batchId,batch.auctionBackHisVOIPage!!.current + 1)
                    }
                    2->{
                        for (auction in auctionHistoryList){
                            if (auction.batchId == batch.batchId) {
                                auction.foldState = 3
                                auction.foldStr = "展开"
                                break
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                    else->{
                        for (auction in auctionHistoryList){
                            if (auction.batchId == batch.batchId) {
                                auction.foldState = 2
                                auction.foldStr = "收起"
                                break
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
        binding.apply {
            rvAuctionList.layoutManager = LinearLayoutManager(this@AuctionHistoryListActivity.context)
            rvAuctionList.adapter = adapter
        }
        adapter?.setEmptyView(R.layout.view_empty_flag)
    }

    /**
     * The default false means refresh: setQueryPage shows the loading dialog and resets to page 1.
     */
    private fun load(isLoadMore: Boolean = false) {
        this.isLoadMore = isLoadMore
        mViewModel.getAuctionHistoryBatchList(
            context,
            batchFlag,
            setQueryPage(isLoadMore),
            categoryId = categoryId,
            brandId = brandId,
            ids,
            startTime,
            endTime,
            storeList,
            minPrice,
            maxPrice,
            levelStr
        )
    }

    /**
     * 加载某个批次的商品列表
     */
    private fun loadBatchProductList(batchId : String,page : Int){
        mViewModel.getAuctionHistoryList(context,batchFlag,page,categoryId,brandId,ids,startTime,endTime,storeList,minPrice,maxPrice,batchId,levelStr)
    }

    /**
     * Example: after the server reported current = 3, load-more asks for page 4. A refresh always
     * asks for 1 and shows the loading dialog as a side effect.
     */
    private fun setQueryPage(isLoadMore: Boolean): Int {
        return if (isLoadMore) {
            mCurrentPage + 1
        } else {
            mViewModel.loadDialog.safeShow()
            1
        }
    }

    override fun setUp() {
        // Read here instead of in onCreate, because load() in onCreate uses batchFlag and runs
        // after setUp.
        batchFlag = intent.getIntExtra("batchFlag",1)
        mViewModel.historyBatchListBean.observe(this) { data ->
            if (isLoadMore){
                binding.srlAuctionListRefresh.finishLoadMore()
            }else {
                binding.srlAuctionListRefresh.finishRefresh()
            }
            // On failure the list is kept as it is, but the refresh or load-more indicator is
            // still finished above.
            if (data.isSucc){
                data.data?.current?.let { mCurrentPage = it }
                data.data?.records?.let {
                    if (!isLoadMore) {
                        auctionHistoryList.clear()
                    }
                    auctionHistoryList.addAll(initHistoryBatchList(it))
                }
            }
            // Load-more stays on only while current < pages. Example: current 2 of pages 5 keeps
            // it on, and when data is missing both sides fall back to 0, which turns it off.
            binding.srlAuctionListRefresh.setEnableLoadMore((data.data?.current ?: 0)  < (data.data?.pages ?: 0))
            // Runs even on failure, so the adapter is always resynced with auctionHistoryList.
            adapter?.setList(auctionHistoryList)
        }

        // Holds the category and brand data that openBrands needs. Until it succeeds, the brand
        // button shows a toast instead of opening.
        mViewModel.goodsFilterBean.observe(this) { data ->
            if (data.isSucc) {
                data.data?.categoryAndBrandVOList?.let {
                    goodsFilterBean.clear()
                    goodsFilterBean.addAll(it)
                }
            }else{
                BidCustomMsgDialog.showToastDilaog(context,  "没有筛选数据")
            }
        }

        mViewModel.historyListBean.observe(this) { data ->
            isLoadingChildBatch = false
            if (data.isSucc) {
                dealBatchProductList(data.data)
            } else {
                BidCustomMsgDialog.showToastDilaog(context, "没有更多数据了")
            }
        }

        mViewModel.earliestLogTimeResult.observe(this) { data ->
            if (data.isSucc) {
                earliestLogTime = data.data
            }
        }
        // Both requests start during setUp, so the brand data and the earliest time may still be
        // missing when the user first taps the filters.
        mViewModel.getAuctionGoodsFilterList(this)
        mViewModel.getEarliestLogTimeByUserId(this)
    }

    /**
     * The batch is first reset to state 0. If it has no page object, or still has no records after
     * the append, it stays at 0 and the next click fetches page 1 again.
     */
    private fun dealBatchProductList(list : AuctionHistoryListBean?){
        list?.let {
            for (auction in auctionHistoryList){
                // Only the batch whose expand click started the request gets the records. No
                // other batch can start a child-page request until this response arrives.
                if (auction.batchId == loadChildBatchId) {
                    auction.foldState = 0
                    auction.foldStr = "展开"
                    auction.auctionBackHisVOIPage?.let { page ->

                        if(page.records == null){
                            page.records = mutableListOf<AuctionHistory>()
                        }

                        // The new records are appended to those already shown, not swapped in, so
                        // the expanded batch keeps its earlier pages.
                        page.records?.addAll(list.records!!)
                        page.current = list.current
                        page.total = list.total

                        if (!page.records.isNullOrEmpty()){
                            // Here pages keeps the value from the batch list response, and only
                            // current and total come from the child response.
                            if (page.current < page.pages) {
                                auction.foldState = 1
                                auction.foldStr = "展开更多"
                            } else {
                                auction.foldState = 2
                                auction.foldStr = "收起"
                            }
                        }
                    }
                    break
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 每个批次下商品状态初始化
     */
    private fun initHistoryBatchList(list : MutableList<AuctionHistoryBatch>) : MutableList<AuctionHistoryBatch>{
        // Sets each batch's starting fold state from the records embedded in the batch response: 0
        // when there are none, 1 when more pages remain, 2 when all pages are present.
        for (auction in list){
            auction.foldState = 0
            auction.foldStr = "展开"
            auction.auctionBackHisVOIPage?.let {
                if (!it.records.isNullOrEmpty()){
                    if (it.current < it.pages) {
                        auction.foldState = 1
                        auction.foldStr = "展开更多"
                    } else {
                        auction.foldState = 2
                        auction.foldStr = "收起"
                    }
                }
            }
        }
        return list
    }

    /**
     * Each show* method closes the other three panels before opening its own, so at most one
     * filter panel is open at a time.
     */
    private fun showBrandsDialog(){
        closeLevelDialog()
        closeTimes()
        closeStoreDialog()
        openBrands()
    }

    private fun showTimesDialog(){
        closeBrands()
        closeLevelDialog()
        closeStoreDialog()
        openTimes()
    }

    private fun showStoreDialog(){
        closeBrands()
        closeTimes()
        closeLevelDialog()
        openStoreDialog()
    }

    private fun openStoreDialog() {
        storeHelper.showPopupWindow(binding.llAuctionListStore,  "")
        storeHelper.updateTopFilterView(
            binding.tvAuctionListStore,
            true,
            R.mipmap.sort_red_top,
            UITools.dip2px(context, 14f)
        )
    }

    private fun closeStoreDialog() {
        storeHelper.dismissPopupWindow()
        storeHelper.updateTopFilterView(
            binding.tvAuctionListStore,
            false,
            R.mipmap.sort_down_pro,
            UITools.dip2px(context, 14f)
        )
    }


    private fun showLevelDialog(){
        closeBrands()
        closeTimes()
        closeStoreDialog()
        openLevelDialog()
    }

    private fun openLevelDialog(){
        // The level popup uses the store button as its anchor, the same view as the store popup.
        levelHelper.showPopupWindow(binding.llAuctionListStore, "")
        levelHelper.updateTopFilterView(
            binding.bidTvFilterLevel,
            true,
            R.mipmap.sort_red_top,
            UITools.dip2px(context, 14f)
        )
    }

    private fun closeLevelDialog(){
        levelHelper.dismissPopupWindow()
        levelHelper.updateTopFilterView(
            binding.bidTvFilterLevel,
            false,
            R.mipmap.sort_down_pro,
            UITools.dip2px(context, 14f)
        )
    }


    /**
     * Works as a toggle: if the filter fragment is already attached, closeBrands removes it,
     * returns true, and nothing new is added.
     */
    private fun openBrands(){
        if(goodsFilterBean.isEmpty()){
            BidCustomMsgDialog.showToastDilaog(context, "没有筛选数据")
            return
        }

        if (!closeBrands()){
            updateTopFilterView(
                binding.llAuctionListBrand,
                true,
                R.mipmap.sort_red_top,
                UITools.dip2px(context, 14f)
            )

            // Each open builds a new fragment seeded with the current category, brand and ids, so
            // it shows the last applied selection.
            var fragment = generateFragment() // 在 Fragment 创建时传递数据
            fragment.setBidFilterChangeListener(this)
            // 添加 Fade 切换动画进入fragment
            val fade = Fade()
            fade.setInterpolator(AccelerateInterpolator())
            fade.setDuration(100)
            fragment.setEnterTransition(fade)
            fragment.setExitTransition(fade)

            // The class-name tag is what closeBrands searches for, so it must match the tag used
            // there.
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.bid_fragment_container,
                    fragment,
                    BidFilterFragmentBid::class.java.name
                )
                .commit()
        }
    }

    private fun generateFragment(): BidFilterFragmentBid {
        val fragment : BidFilterFragmentBid = QueryBidFilterFragmentBid.newInstance(goodsFilterBean, categoryId, brandId, ids)
        return fragment
    }

    /**
     * Returns whether a fragment was removed, and openBrands uses this to decide between closing
     * and opening.
     */
    private fun closeBrands() : Boolean {
        if(supportFragmentManager.findFragmentByTag(BidFilterFragmentBid::class.java.name) == null){
            return false
        }
        supportFragmentManager.beginTransaction().remove(supportFragmentManager.findFragmentByTag(BidFilterFragmentBid::class.java.name)!!).commitAllowingStateLoss()
        return true
    }

    /**
     * 更新顶部筛选按钮的样式
     */
    private fun updateTopFilterView(
        layout: LinearLayout,
        isSelect: Boolean,
        drawableId: Int,
        drawableSize: Int
    ) {
        // Assumes the first child of the layout is the TextView. The color marks selected or idle,
        // and the icon is drawn at its end as a drawableSize square.
        val textView = layout.getChildAt(0) as TextView
        if (isSelect) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.bid_c_ffa10e))
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.font_dark))
        }
        val drawable = ContextCompat.getDrawable(
            context, drawableId
        )!!
        drawable.setBounds(0, 0, drawableSize, drawableSize)
        textView.setCompoundDrawables(null, null, drawable, null)
    }

    private fun openTimes() {
        // Dismisses any open instance first. The callbacks below are reassigned on every open, so
        // they always capture this activity's current state.
        closeTimes()
        updateTopFilterView(
            binding.llAuctionListTime,
            true,
            R.mipmap.bid_filter_red,
            UITools.dip2px(context, 14f)
        )
        // Widens the chosen days to full-day bounds: start day D becomes "D 00:00:00" and end day
        // E becomes "E 23:59:59", then the list reloads from page 1.
        timeFilterDialog.timeCallback = { startTimeStr: String, endTimeStr: String ->
            startTime = "$startTimeStr 00:00:00"
            endTime = "$endTimeStr 23:59:59"
            closeTimes()
            load(false)
        }
        timeFilterDialog.dismissCallback = {
            updateTopFilterView(
                binding.llAuctionListTime,
                false,
                R.mipmap.bid_filter,
                UITools.dip2px(context, 14f)
            )
        }
        timeFilterDialog.show()
    }

    private fun closeTimes() {
        // The icon is reset only when the dialog is actually showing, so calling this on a closed
        // dialog does nothing.
        if (timeFilterDialog.isShowing()) {
            updateTopFilterView(
                binding.llAuctionListTime,
                false,
                R.mipmap.bid_filter,
                UITools.dip2px(context, 14f)
            )
            timeFilterDialog.dismiss()
        }
    }

    private fun initListener() {
        binding.apply {
            // Load-more uses the next page, while pull-to-refresh and every filter change go
            // through load(false) and start again at page 1.
            srlAuctionListRefresh.setOnLoadMoreListener {
                load(true)
            }

            srlAuctionListRefresh.setOnRefreshListener{
                load()
            }

            llAuctionListBrand.setOnClickListener {
                showBrandsDialog()
            }

            bidFilterLevel.setOnClickListener {
                showLevelDialog()
            }

            llAuctionListTime.setOnClickListener {
                showTimesDialog()
            }

            llAuctionListStore.setOnClickListener {
                showStoreDialog()
            }
        }

        // A blank label hides the store count badge. The chosen stores replace storeList, which is
        // passed to both the batch and child requests.
        storeHelper.callBack = { contentStr, list, _ ->
            if (contentStr.isBlank()){
                binding.tvAuctionListStoreCount.visibility = View.GONE
            }else{
                binding.tvAuctionListStoreCount.text = contentStr
                binding.tvAuctionListStoreCount.visibility = View.VISIBLE
            }
            storeList.clear()
            storeList.addAll(list)
            load(false)
        }
        storeHelper.setDismissListener(object : QualityInspectionWarehouseHelper.DismissListener {
            override fun dismiss() {
                closeStoreDialog()
            }
        })

        // Only the value string is kept for requests, and the label only controls the level badge.
        levelHelper.callBack = { contentStr, _, valueStr ->
            if (contentStr.isBlank()){
                binding.bidTvFilterLevelCount.visibility = View.GONE
            }else{
                binding.bidTvFilterLevelCount.text = contentStr
                binding.bidTvFilterLevelCount.visibility = View.VISIBLE
            }
            levelStr = valueStr
            load(false)
        }
        levelHelper.setDismissListener(object : ProductLevelDialogHelper.DismissListener {
            override fun dismiss() {
                closeLevelDialog()
            }
        })
    }

    /**
     * 当品牌筛选 Fragment 关闭时调用此方法。
     * 更新 UI 以指示该 Fragment 已关闭。
     */
    override fun onFilterClose() {
        updateTopFilterView(
            binding.llAuctionListBrand,
            false,
            R.mipmap.sort_down_pro,
            UITools.dip2px(context, 14f)
        )
    }

    /**
     * A null ids becomes an empty string. The new category and brand apply to later child-page
     * requests too, because loadBatchProductList reads the same fields.
     */
    override fun changeFilter(cid: Int, bid: Int, ids: String?) {
        this.categoryId = cid
        this.brandId = bid
        this.ids = ids ?: ""
        load(false)
    }

    override fun refreshView() {
    }

    override fun getViewModelClass(): Class<AuctionHistoryListViewModel> {
        return AuctionHistoryListViewModel::class.java
    }
}
