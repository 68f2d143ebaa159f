/*
 * Shows a paged list of intention products with a brand/category filter panel, and lets the user
 * delete entries, set reminders and pick SKUs through a bottom dialog. Each load goes through
 * refresh, which sets isLoadMore and mCurrentPage and asks EasyBuyMainPresenter for the product
 * page and the brand data. The presenter answers through the EasyBuyContract.MainView callbacks.
 * onIntentionProductShow merges the page into productList, and the error callbacks roll the page
 * state back. Every edit success, filter change, retry and bus event ends in refresh(false), so
 * the list is always reloaded from page 1 after a change. initDataAndView must run first, because
 * it registers the event bus, creates the presenter and starts the first load.
 */
package com.ch999.bid.easybuy.fragment

import android.transition.Fade
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.ch999.View.MDProgressDialog
import com.ch999.bid.easybuy.R
import com.ch999.bid.easybuy.adapter.EasyBuySelectionProductSkuAdapter
import com.ch999.bid.easybuy.adapter.EasyShoppingIntentionsAdapter
import com.ch999.bid.easybuy.bean.EasyShoppSelectEntity
import com.ch999.bid.easybuy.bean.ProductSkuListEntity
import com.ch999.bid.easybuy.contract.EasyBuyContract
import com.ch999.bid.easybuy.databinding.DialogEasyBuyChoseSkuBinding
import com.ch999.bid.easybuy.presenter.EasyBuyMainPresenter
import com.ch999.bidbase.BidBaseFragment
import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean
import com.ch999.bidbase.data.NewBrandBean
import com.ch999.bidbase.fragment.BidFilterFragmentBid
import com.ch999.bidbase.fragment.QueryBidFilterFragmentBid
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidbase.view.TextImageView
import com.ch999.commonUI.MDCoustomDialog
import com.ch999.commonUI.UITools
import com.ch999.lib.statistics.JiujiStatistics
import com.ch999.lib.statistics.core.IPageAutoTracker
import com.example.ricky.loadinglayout.LoadingLayout
import com.example.ricky.loadinglayout.LoadingLayoutConfig
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.Tools.Logs
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.squareup.otto.Subscribe

/**
 * 轻松购首页
 */
class EasyBuyMainFragmentBid : BidBaseFragment(), EasyBuyContract.MainView, BidFilterFragmentBid.OnBidFilterChangeListener, IPageAutoTracker {
    /**
     * Created in initData. It is shown before each user-triggered presenter call and dismissed by
     * the matching success or error callback, or by the list reload that follows.
     */
    private var progressDialog: MDProgressDialog? = null
    /**
     * Holds the current SKU dialog. It is replaced on each createChoseSkuDialog call and dismissed
     * by editProductsSucc.
     */
    private var mdCoustomDialog: MDCoustomDialog? = null

    /**
     * Created lazily on the first successful product result. Later results only call setList.
     */
    var adapter:EasyShoppingIntentionsAdapter? = null

    /**
     * Collects the records of every loaded page. The same instance is handed to the adapter, so a
     * page-1 result clears it and a load-more result appends to it.
     */
    var productList: MutableList<EasyShoppSelectEntity.ProductsBean.RecordsBean> = ArrayList()

    private lateinit var mPresenter: EasyBuyMainPresenter
    /**
     * Records whether the request in flight is a next-page load. The result and error callbacks
     * read it to decide whether to append or roll back.
     */
    private var isLoadMore = false
    /**
     * Incremented before a load-more request is sent, then overwritten with the page number the
     * server reports.
     */
    private var mCurrentPage = 1
    /**
     * The filter criteria sent with every product request. They stay 0, 0 and an empty string
     * until changeFilter replaces them.
     */
    private var categoryId:Int = 0
    private var brandId:Int = 0
    /**
     * Replaced on each queryIntentionBrandsSucc. openFilter returns silently while it is null and
     * shows a toast while it is empty.
     */
    private var brandBeans:MutableList<NewBrandBean>? = ArrayList()
    private var pidList:String = ""

    override fun getLayoutId(): Int = R.layout.bid_fragment_easy_buy_main

    /**
     * Order matters here. initData creates mPresenter, which the click listeners and refresh
     * callbacks use, and initData also starts the first load.
     */
    override fun initDataAndView() {
        BusProvider.getInstance().register(this)
        initRefreshRule()
        initData()
        initListener()
    }

    /**
     * Pairs with the register call in initDataAndView, so onPostEvent stops receiving events once
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this) //解除注册
    }

    private fun initListener() {
        // Closing the tip hides both the tip text and this icon, and moves the brand bar up to a
        // 20dp top margin.
        requireView().findViewById<AppCompatImageView>(R.id.imgCloseTips).setOnClickListener {
            requireView().findViewById<AppCompatTextView>(R.id.textBatchTips).visibility = View.GONE
            val params = requireView().findViewById<View>(R.id.brandsBg).layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0,UITools.dip2px(context,20F),0,0)
            requireView().findViewById<AppCompatImageView>(R.id.imgCloseTips).visibility = View.GONE
        }
        requireView().findViewById<TextImageView>(R.id.textAddProductCenter).setOnClickListener {
            JiujiStatistics.onClick("add_recommend_good","","轻松购-添加意向商品")
            MDRouters.Builder().build("easybuy_selection").create(context).go()
        }
        requireView().findViewById<AppCompatTextView>(R.id.textAddProduct).setOnClickListener {
            JiujiStatistics.onClick("add_recommend_good","","轻松购-添加意向商品")
            MDRouters.Builder().build("easybuy_selection").create(context).go()
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgOnSaleBg).setOnClickListener {
            JiujiStatistics.onClick("recommend_good","","轻松购-跳转推荐列表")
            MDRouters.Builder().build("easybuy_recommend").create(context).go()
        }
        // The one-week query only reports success. queryOneWeekBidsSucc then reloads page 1, and
        // that reload's callbacks dismiss the progress dialog.
        requireView().findViewById<AppCompatTextView>(R.id.textRecentTitle).setOnClickListener {
            progressDialog?.show()
            mPresenter.queryOneWeekBids()

        }
        requireView().findViewById<AppCompatTextView>(R.id.textBrands).setOnClickListener {
            openFilter()
        }
    }

    /**
     * Toggles the filter panel. It opens the panel only when brand data has loaded and is
     * non-empty, and no panel is already showing.
     */
    private fun openFilter() {
        val beans = brandBeans ?: return
        if (beans.isEmpty()){
            BidCustomMsgDialog.showToastDilaog(context,"没有筛选数据")
            return
        }
        // A second tap while the filter is showing only closes it. closeFilter looks the filter up
        // in parentFragmentManager, the same manager openFilter adds it through.
        if(closeFilter()) {
            return
        }
        val textBrands = requireView().findViewById<AppCompatTextView>(R.id.textBrands)
        // Marks the brand tab as active with a 14dp red arrow. onFilterClose restores the 7dp down
        // arrow.
        updateTopFilterView(textBrands, true,R.mipmap.sort_red_top,UITools.dip2px(context,14F))
        // The current category, brand and pid filter are passed in, so the panel can start from
        // the active selection.
        val filterSimpleFragment = QueryBidFilterFragmentBid.newInstance(beans,categoryId,brandId,pidList)
        // The panel reports back through changeFilter and onFilterClose.
        filterSimpleFragment.setBidFilterChangeListener(this)
        // A single 100ms accelerating fade is used for both entering and leaving.
        val fade = Fade()
        fade.interpolator = AccelerateInterpolator()
        fade.duration = 100
        filterSimpleFragment.enterTransition = fade
        filterSimpleFragment.exitTransition = fade
        // The tag must match the one closeFilter searches for, or a second tap would add another
        // panel on top of the first.
        parentFragmentManager?.beginTransaction()
            ?.add(R.id.bid_fragment_container_filter,filterSimpleFragment, BidFilterFragmentBid::class.java.name)
            ?.commit()
    }

    /**
     * Colors the label and puts the drawable in the right-hand compound slot, sized drawableSize
     * by drawableSize pixels. The !! throws if the resource cannot be loaded.
     */
    fun updateTopFilterView(textView: TextView, isSelect: Boolean, drawableId: Int, drawableSize: Int) {
        if (isSelect) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.bid_ffc34a))
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.font_dark))
        }
        val topDrawable = ContextCompat.getDrawable(context, drawableId)
        topDrawable!!.setBounds(0, 0, drawableSize, drawableSize)
        textView.setCompoundDrawables(null, null, topDrawable, null)
    }

    /**
     * Returns true only when a tagged filter panel was found and removed. commitAllowingStateLoss
     * lets the removal go through even after the fragment manager has saved its state.
     */
    private fun closeFilter():Boolean {
        var isShowing = false
        if(parentFragmentManager?.findFragmentByTag(BidFilterFragmentBid::class.java.name) != null){
            isShowing = true
            parentFragmentManager?.beginTransaction()
                ?.remove(parentFragmentManager?.findFragmentByTag(BidFilterFragmentBid::class.java.name)!!)
                ?.commitAllowingStateLoss()
        }
        return isShowing
    }

    private fun initData() {
        progressDialog = MDProgressDialog(context)
        mPresenter = EasyBuyMainPresenter(this)
        // The header image height follows the screen width. For example, 1080 px wide gives 1080 ×
        // 0.936 = 1010.88, truncated to 1010 px.
        val widthPixels = resources.displayMetrics.widthPixels
        val layoutParams = requireView().findViewById<AppCompatImageView>(R.id.imgHeaderBg).layoutParams
        layoutParams.height = (widthPixels * 0.936).toInt()
        requireView().findViewById<LoadingLayout>(R.id.load_auction_list_loading).prepare()
        // Retrying from the error or no-network layer reloads from page 1 with the current filter.
        requireView().findViewById<LoadingLayout>(R.id.load_auction_list_loading).setOnLoadingRepeatListener (object : LoadingLayoutConfig.IOnLoadingRepeat {
            override fun onErrorRepeat() {
                refresh(false)
            }

            override fun onNoNetworkRepeat() {
                refresh(false)
            }
        })
        refresh(false)
    }

    /**
     * Example: with mCurrentPage 2, a load-more requests page 3, while any other call requests
     * page 1. Brand data is fetched again on every call.
     */
    private fun refresh(iSLoadMore: Boolean){
        isLoadMore = iSLoadMore
        mCurrentPage = if (isLoadMore) mCurrentPage + 1 else 1
        mPresenter.queryIntentionProductList(categoryId,brandId,pidList,mCurrentPage)
        mPresenter.queryIntentionBrandsType()
    }

    private fun initRefreshRule() {
        // Pulling up requests the next page, and pulling down reloads page 1.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).setOnLoadMoreListener { refresh(true) }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).setOnRefreshListener { refresh(false) }
    }

    /**
     * Only dismisses the dialog and shows the message. The refresh indicators and the page counter
     * are left unchanged.
     */
    override fun onError(error: String) {
        progressDialog?.dismiss()
        BidCustomMsgDialog.showCustomToastDilaog(context,error)
    }

    /**
     * Both refresh indicators are stopped, and the count label drops to 0 whichever page failed.
     */
    override fun onIntentionsError() {
        progressDialog?.dismiss()
        finishRefresh()
        // Error layer 2 is shown only when the first page failed, so a failed load-more keeps the
        // already loaded items visible.
        if(mCurrentPage == 1){
            requireView().findViewById<LoadingLayout>(R.id.load_auction_list_loading).setDisplayViewLayer(2)
        }
        // Undoes the increment made in refresh. For example, a failed request for page 3 resets
        // the counter to 2, so the next pull-up asks for page 3 again.
        if (isLoadMore && mCurrentPage > 1) {
            mCurrentPage -= 1
        }
        requireView().findViewById<AppCompatTextView>(R.id.textOnSaleMachines).text = "推荐商品列表：0 台"
    }

    /**
     * Stops both indicators, because the callbacks do not track which gesture started the request.
     */
    fun finishRefresh(){
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).finishLoadMore()
    }

    override fun onIntentionProductShow(intentionEntity: EasyShoppSelectEntity) {
        progressDialog?.dismiss()
        finishRefresh()
        requireView().findViewById<AppCompatTextView>(R.id.textOnSaleMachines).text = "推荐商品列表：" + intentionEntity.recommendNum + " 台"
        val products = intentionEntity.products
        if (products != null) {
            // The server's page number replaces the local counter, so the next load-more continues
            // from what was actually returned.
            mCurrentPage = products.current
            // Load-more is turned off only when a load-more reaches the last page, for example
            // current 3 of 3 pages. A page-1 result always turns it back on, even if there is only
            // one page.
            if (isLoadMore && mCurrentPage >= products.pages) {//加载更多的策略
                //不能加载更多
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).setEnableLoadMore(false)
                BidCustomMsgDialog.showToastDilaog(context,"没有更多数据了")
            } else {//其他情况都给加载更多
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).setEnableLoadMore(true)
            }
            // A first-page result replaces the list, and a load-more result appends to it.
            if (!isLoadMore) {
                productList.clear()
            }
            products.records?.let { productList.addAll(it) }
            if (adapter != null) {
                adapter?.setList(productList)
            } else {
                // The item callback passes an action id. 199 fetches SKUs for the item, 200 asks
                // to confirm a delete, and 201 sets a reminder. Any other id is ignored.
                adapter = EasyShoppingIntentionsAdapter(productList)
                // 设置Item点击事件
                adapter?.setOnItemClickListener { id, data ->
                    when (id) {
                        199 -> {
                            data?.let {
                                // The result arrives in getSkuListSucc, which opens the SKU dialog
                                // with the item's pic and ppids.
                                mPresenter.getSkuList(
                                    it.pids,it.pic,it.ppids
                                )
                            }
                        }
                        200 -> {
                            BidCustomMsgDialog.showMsgDialogClickTwo(
                                context,
                                "提示",
                                "确定删除该型号下的常购机型吗？" +
                                        "删除的机型将不再参与商品推荐",
                                "确定",
                                "取消",
                                true,
                                { dialogInterface, i ->
                                    data?.let {
                                        progressDialog?.show()
                                        // The list is reloaded by deleteSucc. No error path is
                                        // handled here.
                                        mPresenter.deleteIntentionProduct(
                                            it.ppids
                                        )
                                    }
                                },
                                { dialogInterface, i ->
                                    dialogInterface.dismiss()
                                }
                            )
                        }
                        201 -> {
                            data?.let {
                                JiujiStatistics.onClick("remind_me",data.ppids,"轻松购-意向商品设置提醒")
                                progressDialog?.show()
                                mPresenter.ReminderMe(
                                    it.ppids
                                )
                            }
                        }
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.rlv_auction_list_recycler).adapter = adapter
            }
        }
        // Runs even when products is null, so the visible state always follows whatever
        // productList currently holds.
        onIntentionEmpty()
    }

    /**
     * Switches between the product list and the add-product prompt, based only on whether
     * productList is empty.
     */
    private fun onIntentionEmpty() {
        if (productList.isNotEmpty()){
            // Layer 4 shows the content once items exist.
            requireView().findViewById<LoadingLayout>(R.id.load_auction_list_loading).setDisplayViewLayer(4)
            requireView().findViewById<View>(R.id.btAddProductBg).visibility = View.GONE
            requireView().findViewById<TextImageView>(R.id.textAddProductCenter).visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).visibility = View.VISIBLE
        }else{
            // In the empty state the loading layout's image is shrunk to zero size on a
            // transparent background, and the list is hidden behind the add buttons.
            requireView().findViewById<LoadingLayout>(R.id.load_auction_list_loading).setImgSize(1,UITools.dip2px(context,0F),UITools.dip2px(context,0F),"#00FFFFFF",0,Gravity.CENTER)
            requireView().findViewById<View>(R.id.btAddProductBg).visibility = View.VISIBLE
            requireView().findViewById<TextImageView>(R.id.textAddProductCenter).visibility = View.VISIBLE
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).visibility = View.GONE
        }
    }

    override fun queryOneWeekBidsSucc() {
        refresh(false)
    }

    override fun getSkuListError() {
        Logs.Debug("getSkuListError")
    }

    override fun getSkuListSucc(
        skuListEntity: ProductSkuListEntity,
        pic: String,
        ppids: String?
    ) {
        // A null ppids becomes an empty string, which skips the preselection step.
        createChoseSkuDialog(skuListEntity,pic,ppids ?: "")
    }


    private fun createChoseSkuDialog(
        skuListEntity: ProductSkuListEntity?,
        pic: String,
        ppids: String
    ) {
        if (skuListEntity == null)
            return
        // The previous dialog is dismissed before its reference is overwritten, so it cannot be
        // left open with no way to close it.
        if (mdCoustomDialog?.isDialogShow == true) mdCoustomDialog?.dismiss()
        mdCoustomDialog = MDCoustomDialog(context)
        val binding = DataBindingUtil.inflate<DialogEasyBuyChoseSkuBinding>(
            LayoutInflater.from(context), R.layout.dialog_easy_buy_chose_sku, null, false
        )
        binding.sku = skuListEntity
        binding.pic = pic
        skuListEntity.skuList?.let {
            binding.bidFlProductSku.adapter=
                EasyBuySelectionProductSkuAdapter(context, it)

            // ppids is a comma-separated list. For example, "101,102" gives the keys 101 and 102,
            // and every SKU whose ppid matches one of them is preselected by its list index.
            if (ppids.isNotEmpty()) {
                val strMap = mutableMapOf<String, String>()
                if (ppids.contains(",")) {
                    val ppidsl = ppids.split(",")
                    for (item in ppidsl) {
                        strMap[item] = item
                    }
                }else {
                    strMap[ppids] = ppids
                }
                // 预选已在意向中的规格
                val collectionIds = mutableSetOf<Int>()
                for (i in 0 until it.size) {
                    val sku: ProductSkuListEntity.Sku = it[i]
                    if (strMap.containsKey("${sku.ppid}")) {
                        collectionIds.add(i)
                    }
                }

                binding.bidFlProductSku.adapter.setSelectedList(collectionIds)
            }
        }

        binding.bidImgClose.setOnClickListener {
            mdCoustomDialog?.dismiss()
        }
        binding.bidTvSubmit.setOnClickListener {
            // The selection holds indexes into skuList, so each index is mapped back to that SKU's
            // pid and ppid.
            val selectedList : Set<Int> = binding.bidFlProductSku.selectedList
            if (selectedList.isEmpty()) {
                BidCustomMsgDialog.showCustomToastDilaog(context,"请选择一个规格")
                return@setOnClickListener
            }
            progressDialog?.show()
            val json = JSONObject()
            // The payload has the form {"isAdd":false,"products":[{"pid","pic","ppid"},…]}, and
            // every entry carries the same pic.
            json.put("isAdd",false)
            val jsonArray = JSONArray()
            for(index in selectedList) {
                val jsonObject = JSONObject()
                jsonObject.put("pid", skuListEntity.skuList?.get(index)?.pid)
                jsonObject.put("pic", pic)
                jsonObject.put("ppid", skuListEntity.skuList?.get(index)?.ppid)
                jsonArray.add(jsonObject)
            }
            json.put("products",jsonArray)
            val jsonStr = json.toJSONString()
            // editProductsSucc closes the dialog and reloads. editProductsError only dismisses the
            // progress dialog, so the SKU dialog stays open for another try.
            mPresenter.updateIntentionProductInfo(jsonStr)
        }
        // The dialog is a transparent bottom sheet at full width and 3/5 of the screen height. For
        // example, 2400 px tall gives 1440 px.
        mdCoustomDialog?.setBackgroundColor(0)
        mdCoustomDialog?.setCustomView(binding.root)
        mdCoustomDialog?.setDialog_height(resources.displayMetrics.heightPixels*3/5)
        mdCoustomDialog?.setDialog_width(resources.displayMetrics.widthPixels)
        mdCoustomDialog?.setGravity(Gravity.BOTTOM)
        mdCoustomDialog?.create()
        mdCoustomDialog?.show()
    }

    override fun openAddIntentionPage() {

    }

    override fun openRecommendPage() {

    }

    override fun editProductsError(msg : String) {
        progressDialog?.dismiss()
        BidCustomMsgDialog.showCustomToastDilaog(context,msg)
    }

    /**
     * Closes the SKU dialog only after the server accepts the change, then reloads page 1.
     */
    override fun editProductsSucc() {
        mdCoustomDialog?.dismiss()
        refresh(false)
    }

    override fun deleteSucc(msg: String) {
        BidCustomMsgDialog.showCustomToastDilaog(context, msg)
        refresh(false)
    }

    override fun ReminderMeSucc(msg: String) {
        BidCustomMsgDialog.showCustomToastDilaog(context, msg)
        refresh(false)
    }

    /**
     * The new brand data is used the next time openFilter runs.
     */
    override fun queryIntentionBrandsSucc(brands: ComprehensiveScreeningFiledBean) {
        brandBeans = brands.categoryAndBrandVOList.toMutableList()
    }

    override fun onFilterClose() {
        val textBrands = requireView().findViewById<AppCompatTextView>(R.id.textBrands)
        updateTopFilterView(textBrands, false, R.mipmap.sort_down_pro,UITools.dip2px(context,7F))
    }

    /**
     * Stores the new criteria before reloading, because refresh reads them to build the page-1
     * request.
     */
    override fun changeFilter(cid: Int, bid: Int, pids: String) {
        categoryId = cid
        brandId = bid
        pidList = pids
        progressDialog?.show()
        refresh(false)
    }

    /**
     * Both bus actions reload page 1 with the current filter. Other actions are ignored.
     */
    @Subscribe
    fun onPostEvent(postEvent: BusEvent) {
        when(postEvent.action) {
            10062 -> {
                refresh(false)
            }
            110063 -> {
                refresh(false)
            }
        }
    }

    /**
     * Visibility through show and hide is reported to the page tracker as well as through
     * onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            JiujiStatistics.onResumed(this)
        }
    }

    override fun onResume() {
        super.onResume()
        JiujiStatistics.onResumed(this)
    }

    /**
     * The fixed page identifier that the page tracker records for this screen.
     */
    override val screenUrl: String get() {
        return "app/native/homeEasyBuy"
    }
}
