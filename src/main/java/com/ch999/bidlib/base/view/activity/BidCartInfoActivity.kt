/*
 * Shows the bid cart: it loads the cart through CartInfoPresenter, hands the products to
 * CartInfoAdapter, and keeps the total price and the check-all box in step with each product's
 * isChecked flag. Loading starts at refreshView, and the presenter answers through
 * getCartInfoSucc, which stores cartInfoBean and productBeanList before the adapter and totals
 * read them. Adapter callbacks (itemChecked, itemDelete, itemClick) come back into this activity.
 * Submitting runs in this activity's MainScope: a violation check, then a phone-binding check,
 * then buyCart. A successful delete or purchase reloads the whole cart.
 */
package com.ch999.bidlib.base.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ch999.baseres.BaseActivity
import com.ch999.bid.hall.Control.HallDataControl
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.R
import com.ch999.bidlib.base.adapter.CartInfoAdapter
import com.ch999.bidlib.base.bean.BindPhoneBean
import com.ch999.bidlib.base.bean.CartInfoBean
import com.ch999.bidlib.base.bean.CartInfoBean.ProductBean
import com.ch999.bidlib.base.contract.BidCartContract
import com.ch999.bidlib.base.presenter.CartInfoPresenter
import com.ch999.bidlib.base.view.dialog.UnbindPhoneTipsDialog
import com.ch999.commonUI.UITools
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback
import com.ch999.lib.statistics.JiujiStatistics
import com.ch999.util.FullScreenUtils
import com.example.ricky.loadinglayout.LoadingLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Coroutines started with launch run in the MainScope this class delegates to, and that scope is
 * cancelled in onDestroy.
 */
class BidCartInfoActivity : BaseActivity(), View.OnClickListener, BidCartContract.ICartInfoView, CartInfoAdapter.ItemListener,
    CoroutineScope by MainScope() {
    private var ivBack: ImageView? = null
    private var ivDelete: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var loadingLayout: LoadingLayout? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var tvTotalPrice: TextView? = null
    private var llCheckAll: LinearLayout? = null
    private var cbAll: CheckBox? = null
    private var tvSubmit: TextView? = null
    private var cartInfoAdapter: CartInfoAdapter? = null
    private var mPresenter: CartInfoPresenter? = null
    /**
     * Points at the same list as cartInfoBean.product and is also handed to the adapter, so
     * isChecked changes made here or in the adapter are seen by both. It is null while the cart is
     * empty.
     */
    private var productBeanList: MutableList<ProductBean>? = null
    private var cartInfoBean: CartInfoBean? = null
    /**
     * Set to true when the confirmed deletion covers every product, for example 3 selected out of
     * 3.
     */
    private var misSelectAll = false

    /**
     * Created on first access, which happens on the first submit.
     */
    private val mHallDataControl: HallDataControl by lazy { HallDataControl() }

    /**
     * The view fields must be filled by findViewById before initRefreshRule and initRecyclerView
     * use them, and setUp comes last because it sends the first cart request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bid_activity_cartinfo)
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), true)
        findViewById()
        initRefreshRule()
        initRecyclerView()
        setUp()
    }
    override fun findViewById() {
        ivBack = findViewById(R.id.iv_back)
        ivBack?.setOnClickListener(this)
        ivDelete = findViewById(R.id.iv_delete)
        ivDelete?.setOnClickListener(this)
        recyclerView = findViewById(R.id.bid_cartinfo_recycler)
        loadingLayout = findViewById(R.id.bid_cartinfo_loadinglayout)
        smartRefreshLayout = findViewById(R.id.bid_cartinfo_refresh)
        tvTotalPrice = findViewById(R.id.tv_cartinfo_totalPrice)
        llCheckAll = findViewById(R.id.ll_cartinfo_checkall)
        cbAll = findViewById(R.id.cb_cartinfo_checkall)
        llCheckAll?.setOnClickListener(this)
        tvSubmit = findViewById(R.id.tv_cartinfo_submit)
        tvSubmit?.setOnClickListener(this)
    }

    /**
     * The presenter must exist before refreshView, because refreshView calls it through a safe
     * call and would otherwise do nothing.
     */
    override fun setUp() {
        mPresenter = CartInfoPresenter(context, this)
        loadingLayout?.prepare()
        loadingLayout?.setDisplayViewLayer(0)
        // Tapping the loading layer retries the load, for example after the error or empty state.
        loadingLayout?.setOnClickListener {
            // Reload unless the content layer (4) is already showing
            if (loadingLayout?.getDisplayViewLayer() != 4) {
                loadingLayout?.setDisplayViewLayer(0)
                refreshView()
            }
        }
        refreshView()
    }

    override fun refreshView() {
        mPresenter?.getCartInfo()
    }

    /**
     * Only pull-to-refresh is active, so the empty onLoadMore is never triggered.
     */
    private fun initRefreshRule() {
        smartRefreshLayout?.setEnableRefresh(true)
        smartRefreshLayout?.setEnableLoadMore(false)
        smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                refreshView()
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
            }
        })
    }

    private fun initRecyclerView() {
        cartInfoAdapter = CartInfoAdapter(context)
        recyclerView?.setAdapter(cartInfoAdapter)
        cartInfoAdapter?.setItemListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.iv_delete) {
            // Checks cartInfoBean and the list before any selection is read, so an empty cart
            // gives a message instead of an empty confirm dialog.
            if (cartInfoBean == null || productBeanList.isNullOrEmpty()) {
                BidUiTools.showMsg(context, "购物车没有数据")
                return
            }
            val needDeleteList: List<ProductBean> = getCheckedList()
            if (needDeleteList.isEmpty()) {
                BidUiTools.showMsg(context, "请选择需要删除的商品")
                return
            }
            // The ids are joined with a trailing comma, so checked products 12 and 15 are sent as
            // "12,15,". The presenter call runs only when the first button is pressed.
            BidCustomMsgDialog.showMsgDialogClickTwo(context, "提示", "确定将这"+needDeleteList.size+"个商品删除？", "确定", "取消", true, { d, id1 ->
                dialog.show()
                val productIds = StringBuilder()
                for (bean in needDeleteList) {
                    productIds.append(bean.productId).append(",")
                }
                misSelectAll = (needDeleteList.size == productBeanList?.size)
                mPresenter?.deleteCart(productIds.toString())
            }, { d, id1 -> d.dismiss() })
        } else if (id == R.id.ll_cartinfo_checkall) {
            // Tapping the row toggles against the current box state: a checked box clears every
            // selectable item, an unchecked one selects them. The !! throws if the checkbox view
            // was not found.
            if (cbAll?.isChecked!!) {
                checkAll(false)
            } else {
                checkAll(true)
            }
        } else if (id == R.id.tv_cartinfo_submit) {
            // An exception thrown inside the launched block is printed by this handler and is not
            // passed to the default uncaught handler.
            val handle = CoroutineExceptionHandler { ctx, th -> th.printStackTrace() }
            launch(handle) {
                // A true result from the violation check stops the submit before any cart data is
                // read.
                if (mHallDataControl.checkIsViolations(this@BidCartInfoActivity)) {
                    return@launch
                }
                if (cartInfoBean == null || productBeanList.isNullOrEmpty()) {
                    BidCustomMsgDialog.showMsgDialogClickOne(context, "购物车没有数据", false)
                    return@launch
                }
                val needBugList: List<ProductBean> = getCheckedList()
                if (needBugList.isEmpty()) {
                    BidCustomMsgDialog.showMsgDialogClickOne(context, "请选择需要提交的商品", false)
                    return@launch
                }
                val productIds = StringBuilder()
                for (bean in needBugList) {
                    productIds.append(bean.productId).append(",")
                }
                // With a null cartId no purchase request is made, but the statistics click on the
                // next line is still recorded.
                cartInfoBean?.cartId?.let { judgeIdUnbindPhone(it,productIds.toString()) }
                JiujiStatistics.onClick("home_shoppay", "", "购物车-提交订单")
            }
        }
    }

    /**
     * buyCart runs only when the response says no dialog is needed. Otherwise the tips dialog is
     * shown and nothing is bought, and request errors only show the exception message.
     */
    private fun judgeIdUnbindPhone(cartId:Int,productIds:String){
        mPresenter?.judgeIdUnbindPhone(object : SimpleRequestCallback<BindPhoneBean>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                BidUiTools.showMsg(context,e.message)
            }

            override fun onSuccess(result: BindPhoneBean) {
                super.onSuccess(result)
                if (result.showDialog){
                    UnbindPhoneTipsDialog(context,result.tips).showDialog()
                }else{
                    mPresenter?.buyCart(cartId, productIds)
                }
            }
        })
    }

    /**
     * Only products with flag == 1 change their isChecked value. If no product has that flag, a
     * toast is shown and the adapter and total are not refreshed, although cbAll was already set
     * on the line before the loop.
     */
    private fun checkAll(check: Boolean) {
        if (productBeanList.isNullOrEmpty()) {
            return
        }
        cbAll?.isChecked = check
        var chooseNum = 0
        for (bean in productBeanList!!) {
            if (bean.flag == 1) {
                bean.isChecked = (check)
                chooseNum++
            }
        }
        if (chooseNum > 0) {
            cbAll?.isChecked = check
            cartInfoAdapter?.setProductBeans(productBeanList)
            calculTotlePrice()
        } else {
            BidToastUtils.shortToast(context, "没有可选择的商品")
        }
    }

    /**
     * Stops the pull-to-refresh spinner on every result, including an empty cart.
     */
    override fun getCartInfoSucc(cartInfoBean: CartInfoBean) {
        smartRefreshLayout?.finishRefresh()
        this.cartInfoBean = cartInfoBean
        // An empty or null product list clears productBeanList, so later checks see no items
        // until a non-empty result arrives.
        if (cartInfoBean.product == null || cartInfoBean.product.size == 0) {
            productBeanList = null
            stateEmptyView()
            cbAll?.isChecked = (false)
            tvTotalPrice?.setText("合计：￥0")
            return
        }
        // A non-empty result replaces the list, redraws the adapter, and derives the total and
        // check-all state from the flags that came with the server data.
        productBeanList = cartInfoBean.product
        cartInfoAdapter?.setProductBeans(productBeanList)
        calculTotlePrice()
        checkIsAllChecked()
    }

    /**
     * Reloads the cart instead of removing rows locally, so the list and total come from the new
     * server state.
     */
    override fun deleteCartSucc(msg: String) {
        dialog.dismiss()
        BidToastUtils.shortToast(context, msg)
        refreshView()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun stateEmptyView() {
        loadingLayout?.setImgSize(
            1,
            UITools.dip2px(context, 88F),
            UITools.dip2px(context, 88F),
            "#747577",
            12,
            UITools.dip2px(context, 16F)
        )
    }

    override fun stateErrorView() {
        loadingLayout?.setImgSize(
            2,
            UITools.dip2px(context, 88F),
            UITools.dip2px(context, 88F),
            "#747577",
            12,
            UITools.dip2px(context, 16F)
        )
    }

    override fun stateContentView() {
        loadingLayout?.setDisplayViewLayer(4)
    }

    override fun showToastMessage(msg: String) {}

    /**
     * Recomputes from the shared list's flags, so it relies on the adapter having already updated
     * isChecked on the bean.
     */
    override fun itemChecked() {
        calculTotlePrice()
        checkIsAllChecked()
    }

    /**
     * Deletes a single product right away with its id alone, with no comma and no confirm dialog.
     */
    override fun itemDelete(productBean: ProductBean) {
        dialog.show()
        mPresenter?.deleteCart("" + productBean.productId)
    }

    /**
     * On an empty list it returns without touching the text, so the empty case sets its own text
     * in getCartInfoSucc.
     */
    private fun calculTotlePrice() {
        if (productBeanList.isNullOrEmpty()) {
            return
        }
        var totalPrice = 0.00
        for (bean in productBeanList!!) {
            if (bean.isChecked) {
                // A price that does not parse counts as 0. For example, checked prices "12.50",
                // "7" and "abc" give 19.50.
                totalPrice += bean.price.toDoubleOrNull() ?: 0.0
            }
        }
        val priceStr = String.format("%.2f", totalPrice)
        var priceTotalAll = "合计：¥$priceStr"
        if (tvTotalPrice != null) {
            val strLength: Int = priceTotalAll.length
            // In "合计：¥19.50" index 3 is the ¥ sign, so the colour and bold spans cover the sign
            // and the amount, and the 16dp size span starts at index 4, the digits only.
            val ssb = BidUiTools.changeTextColor(
                priceTotalAll,
                resources.getColor(R.color.bid_c_ff571a),
                3,
                strLength
            )
            ssb.setSpan(
                AbsoluteSizeSpan(16, true),
                4,
                strLength,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            ssb.setSpan(StyleSpan(Typeface.BOLD), 3, strLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tvTotalPrice!!.text = ssb
        }
    }

    /**
     * Compares counts, not items. For example, 2 selectable items with 2 checked tick the box, and
     * 1 checked out of 2 clears it.
     */
    private fun checkIsAllChecked() {
        if (productBeanList.isNullOrEmpty()) {
            return
        }
        var checkNum = 0
        var canCheckNum = 0
        for (bean in productBeanList!!) {
            if (bean.isChecked) {
                checkNum++
            }
            if (bean.flag == 1) {
                canCheckNum++
            }
        }
        cbAll?.isChecked = (checkNum == canCheckNum)
    }

    /**
     * Returns a new list and never null. It is empty when nothing is checked or the cart is empty,
     * and the callers check for that.
     */
    private fun getCheckedList(): List<ProductBean> {
        val needCheckList: MutableList<ProductBean> = ArrayList()
        if (productBeanList.isNullOrEmpty()) {
            return needCheckList
        }
        for (bean in productBeanList!!) {
            if (bean.isChecked) {
                needCheckList.add(bean)
            }
        }
        return needCheckList
    }

    override fun itemClick(productBean: ProductBean) {
        AuctionDetailsActivity.startAuctionDetails(context, productBean.productId, "")
    }

    /**
     * Reloads the cart after a successful purchase so bought items disappear from the list and the
     * total.
     */
    override fun cartBuySucc(msg: String) {
        dialog.dismiss()
        BidUiTools.showMsg(context, msg)
        refreshView()
    }

    /**
     * Cancels the MainScope so a pending submit coroutine does not run against a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

}
