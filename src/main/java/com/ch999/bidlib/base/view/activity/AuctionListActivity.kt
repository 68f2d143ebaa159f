/*
 * Shows one auction batch's products in a paged list, with an offer per product, a brand and model
 * filter, and a single batch offer covering every product under the current filter. onCreate wires
 * the views first, then setUp reads batchFlag and batchId from the intent, asks the presenter for
 * brands and loads page one; pull-to-refresh and load-more both go through loadData. The filter
 * fields and the batch fields all feed query(), so the list, the batch summary and the product
 * lookup behind a batch offer use the same conditions. A filter change, a successful presenter
 * offer or a finished offer from the helper each reload page one.
 */
package com.ch999.bidlib.base.view.activity

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.ch999.baseres.BaseActivity
import com.ch999.bid.hall.bid.view.AuctionOfferHelper
import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean
import com.ch999.bidbase.data.NewBrandBean
import com.ch999.bidbase.fragment.BidFilterFragmentBid
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.R
import com.ch999.bidlib.base.adapter.AuctionListAdapter
import com.ch999.bidlib.base.bean.AuctionProductListBean
import com.ch999.bidlib.base.bean.AuctionProductRecord
import com.ch999.bidlib.base.bean.AuctionSummary
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.presenter.AuctionListPresenter
import com.ch999.bidlib.base.request.DataControl
import com.ch999.bidlib.databinding.BidActivityBidListBinding
import com.gardevex.baselib.http.callback.JsonGenericsSerializator
import com.gardevex.mylib.Routers.MDRouters
import com.xuexiang.xutil.net.JsonUtil
import okhttp3.Call

/**
 * 专场拍品列表（bid_list / app_batch）：按场次分页展示拍品，单个拍品出价，品牌筛选，统货出价（整场一口出价）
 */
class AuctionListActivity : BaseActivity(), BidMainContract.IAuctionListView,
    BidFilterFragmentBid.OnBidFilterChangeListener {

    private lateinit var binding: BidActivityBidListBinding
    /**
     * Rows behind the adapter, also read by position in the item click handler; loadData clears it
     * only for a first-page load and appends on load-more.
     */
    private val mList: MutableList<AuctionProductRecord> = ArrayList()
    private var mAdapter: AuctionListAdapter? = null
    private var mPresenter: AuctionListPresenter? = null
    private val mDataControl by lazy { DataControl() }
    private val offerHelper by lazy {
        // After the helper finishes an offer, its callback reloads the first page.
        AuctionOfferHelper(this).apply { handlerCallback = { loadData(false) } }
    }

    /**
     * Stays 1 when the intent carries no batchFlag extra.
     */
    private var batchFlag = 1
    private var batchId: String? = null
    /**
     * The filter state: 0, 0 and an empty string until changeFilter stores a choice.
     */
    private var categoryId = 0
    private var brandId = 0
    private var ids = ""
    /**
     * Last page number the server reported; load-more asks for the page after it.
     */
    private var mCurrentPage = 1
    /**
     * Total matching products from the last list response, kept when a response has no products
     * block; the batch offer uses it as a page size.
     */
    private var mTotal = 0
    /**
     * Null until brands arrive through getBrandSucc or showFileCrucial; openFilter refuses to open
     * while this is null or empty.
     */
    private var brandBeans: List<NewBrandBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BidActivityBidListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter and click listeners are attached here, before setUp starts the first load.
        findViewById()
        setUp()
    }

    override fun findViewById() {
        binding.customTool.leftImageButton.setOnClickListener { finish() }
        mAdapter = AuctionListAdapter(mList)
        binding.bidRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.bidRecyclerView.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val productId = mList.getOrNull(position)?.productId ?: return@setOnItemChildClickListener
            if (view.id == R.id.btn_auction_list_bid) {
                offerHelper.clickOfferEvent(productId.toString())
            } else if (view.id == R.id.layout_auction) {
                val bundle = Bundle()
                bundle.putInt("id", productId)
                bundle.putInt("position", position)
                MDRouters.Builder().build("bid_detail").bind(bundle).create(context).go()
            }
        }
        // One button toggles the filter: closeFilter returns true only if it found and removed the
        // fragment, otherwise the filter opens.
        binding.bidFilterType.setOnClickListener { if (!closeFilter()) openFilter() }
        binding.bidFilterBtn.setOnClickListener {
            // The batch offer starts only when BidTools reports a signed-in user.
            if (BidTools.isLogin(context, true)) showBatchOffer()
        }
    }

    override fun setUp() {
        batchFlag = intent.getIntExtra("batchFlag", 1)
        batchId = intent.getStringExtra("batchId")
        mPresenter = AuctionListPresenter(this, this)
        mPresenter?.getBrand(batchFlag)
        binding.bidLoadingLayout.prepare()
        binding.bidLoadingLayout.setDisplayViewLayer(0)
        binding.bidLoadingLayout.setOnClickListener {
            // Layer 4 is the one loadData shows when rows exist; on the empty (1) or error (2)
            // layer a tap retries page one.
            if (binding.bidLoadingLayout.displayViewLayer != 4) loadData(false)
        }
        binding.bidSmartRefresh.setOnRefreshListener { loadData(false) }
        binding.bidSmartRefresh.setOnLoadMoreListener { loadData(true) }
        loadData(false)
    }

    override fun refreshView() {
        loadData(false)
    }

    /** 列表、统货汇总和统货出价共用的查询条件 */
    private fun query(page: Int, size: Int = 20): String {
        // Example: a load-more after page 1 with no filter sends currentPage 2, size 20,
        // categoryId 0, brandId 0 and ids empty; the batch offer instead passes mTotal as size so
        // one page holds every match.
        val map = mutableMapOf<String, Any?>(
            "batchFlag" to batchFlag, "batchId" to batchId, "currentPage" to page, "size" to size,
            "categoryId" to categoryId, "brandId" to brandId, "ids" to ids
        )
        return JsonUtil.toJson(map)
    }

    private fun loadData(isLoadMore: Boolean) {
        // With mCurrentPage 1, load-more asks for page 2 while a refresh always asks for page 1.
        val page = if (isLoadMore) mCurrentPage + 1 else 1
        mDataControl.getAuctionProductList(context, query(page), object :
            ResultCallback<AuctionProductListBean>(context, JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // Both finish calls run because either a refresh or a load-more may be pending.
                binding.bidSmartRefresh.finishRefresh()
                binding.bidSmartRefresh.finishLoadMore()
                // Only a failed first-page load shows the error layer; a failed load-more keeps
                // the rows already shown.
                if (!isLoadMore) callError()
                BidCustomMsgDialog.showToastDilaog(context, e.message)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                binding.bidSmartRefresh.finishRefresh()
                binding.bidSmartRefresh.finishLoadMore()
                val bean = response as AuctionProductListBean
                binding.customTool.setCenterTitle(bean.name ?: "")
                val products = bean.products
                // Falls back to the requested page when the response has no products block.
                mCurrentPage = products?.current ?: page
                mTotal = products?.total ?: mTotal
                // A first-page load replaces the rows, a load-more appends them.
                if (!isLoadMore) mList.clear()
                mList.addAll(products?.records.orEmpty())
                mAdapter?.notifyDataSetChanged()
                // Example: 26 products at 20 per page gives 2 pages, so load-more stays on after
                // page 1 and turns off after page 2; with no page count it turns off.
                binding.bidSmartRefresh.setEnableLoadMore(mCurrentPage < (products?.pages ?: 0))
                // Uses the server's total, or the rows held when the total is missing.
                binding.tvSearchText.text = "共${products?.total ?: mList.size}件拍品"
                if (mList.isEmpty()) {
                    binding.bidLoadingLayout.setDisplayViewLayer(1)
                } else {
                    binding.bidLoadingLayout.setDisplayViewLayer(4)
                }
            }
        })
    }

    /**
     * 统货出价：先取当前筛选下的件数和起拍总价，再输入一个总价，对当前筛选下的全部拍品出价
     */
    private fun showBatchOffer() {
        // The summary is requested with the same filter as the list, so its count and start total
        // match the filtered products.
        mDataControl.getBlackAuctionProductSummary(context, query(1), object :
            ResultCallback<AuctionSummary>(context, JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                BidCustomMsgDialog.showMsgDialogClickOne(context, e.message, true)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                val summary = response as AuctionSummary
                val input = EditText(context)
                // Limits the field to a numeric keyboard.
                input.inputType = InputType.TYPE_CLASS_NUMBER
                input.hint = "请输入统货出价"
                AlertDialog.Builder(context)
                    .setTitle("统货出价")
                    .setMessage("${summary.productNumStr ?: ""}  起拍总价：¥${summary.priceStr ?: "0"}")
                    .setView(input)
                    .setPositiveButton("确定出价") { _, _ ->
                        val price = input.text.toString()
                        // An empty entry or exactly "0" only shows a toast and no request is sent.
                        if (price.isEmpty() || price == "0") {
                            BidCustomMsgDialog.showToastDilaog(context, "请输入价格")
                        } else {
                            // 未滚动加载的页也在汇总之内：按同一筛选一次取全再出价
                            mDataControl.getAuctionProductList(context, query(1, mTotal), object :
                                ResultCallback<AuctionProductListBean>(context, JsonGenericsSerializator()) {
                                // If the product lookup fails, an error dialog shows and no offer
                                // is submitted.
                                override fun onError(call: Call, e: Exception, id: Int) {
                                    BidCustomMsgDialog.showMsgDialogClickOne(context, e.message, true)
                                }

                                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                                    // Submits the comma-joined ids with the typed price as
                                    // entered; on success the presenter's answer arrives in
                                    // bidOnSucc.
                                    mPresenter?.submitBid(productIds((response as AuctionProductListBean).products?.records.orEmpty()), price)
                                }
                            })
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
        })
    }

    /** 统货出价覆盖的拍品：当前筛选下的全部拍品 id（含未加载的页），与汇总一致 */
    private fun productIds(records: List<AuctionProductRecord>): String =
        records.mapNotNull { it.productId }.joinToString(",")

    override fun bidOnSucc(data: Any?) {
        // Reloads page one so the list shows the state after the offer.
        loadData(false)
    }

    override fun callError() {
        // Layer 2 is the error view, which a tap on the loading layout retries.
        binding.bidLoadingLayout.setDisplayViewLayer(2)
    }

    override fun getBrandSucc(list: List<NewBrandBean>?) {
        brandBeans = list
    }

    override fun showFileCrucial(filedBean: ComprehensiveScreeningFiledBean?) {
        // The screening data's category and brand list takes the same path as getBrandSucc.
        getBrandSucc(filedBean?.categoryAndBrandVOList)
    }

    private fun openFilter() {
        // A local copy lets the null check narrow the type for the calls below.
        val brands = brandBeans
        if (brands.isNullOrEmpty()) {
            BidCustomMsgDialog.showToastDilaog(context, "没有筛选数据")
            return
        }
        // The fragment receives a copy of the brands and the current selection, so it opens with
        // the active filter shown.
        val fragment = BidFilterFragmentBid.newInstance(ArrayList(brands), categoryId, brandId, ids, batchId)
        fragment.setBidFilterChangeListener(this)
        binding.bidFragmentContainer.visibility = View.VISIBLE
        // Tagged with the fragment's class name, which is how closeFilter finds it again.
        supportFragmentManager.beginTransaction()
            .add(R.id.bid_fragment_container, fragment, BidFilterFragmentBid::class.java.name).commit()
    }

    private fun closeFilter(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(BidFilterFragmentBid::class.java.name) ?: return false
        // commitAllowingStateLoss lets the removal go through even after the activity's state has
        // been saved.
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        return true
    }

    override fun changeFilter(cid: Int, bid: Int, selectTypeId: String?) {
        categoryId = cid
        brandId = bid
        // A null model selection becomes an empty string, matching the field's initial value.
        ids = selectTypeId ?: ""
        closeFilter()
        // The filter is closed first, then page one loads under the new conditions.
        loadData(false)
    }

    override fun onFilterClose() {
        // Closing from inside the fragment goes through the same removal as the toggle button.
        closeFilter()
    }
}
