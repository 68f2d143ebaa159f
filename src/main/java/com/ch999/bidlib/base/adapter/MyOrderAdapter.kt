/*
 * Shows the user's auction orders as a vertical list of cards, each with order number, status,
 * price text, an order-type label, a refund countdown and action buttons that
 * OrderBtnControlPresenter builds. The order list is kept by reference in sublist. setSublist
 * replaces it, addSublist appends to it, and both rebind every row. When setType turns on pay
 * mode, each card shows a checkbox whose state is written back into the bean's isSelect, and the
 * select listener is called. consolidatedPayment later reads those flags to send the presenter one
 * comma-joined string of order numbers. Tapping a card opens the order_detail route for that
 * order.
 */
package com.ch999.bidlib.base.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.MyOrderBean
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.presenter.OrderBtnControlPresenter
import com.ch999.bidlib.base.widget.RefundCountDownTextView
import com.ch999.commonUI.UITools
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.Tools.Logs

/**
 *    desc   : 我的拍卖订单列表适配器
 */
class MyOrderAdapter(private val context: Context, btnView: BidMainContract.IOrderButtonView) :
    RecyclerView.Adapter<MyOrderAdapter.ViewHolder>() {
    /**
     * Built once per adapter and shared by every row, both to fill each card's button area and for
     * the combined balance request.
     */
    private val mBtnPresenter = OrderBtnControlPresenter(context, btnView)
    /**
     * Stored as given rather than copied, so addSublist appends into the same list object the
     * caller passed to setSublist.
     */
    private var sublist: MutableList<MyOrderBean.OrderDataBean>? = null
    private var mIsPay = false//是否用于支付
    private val TAG = "MyOrderAdapter"
    /**
     * Called after a new list is set and after each checkbox tap, so the host can recount the
     * selection.
     */
    private var mOnSelectListener:(() -> Unit)? = null

    /**
     * Only STATE_WAIT_PAY turns pay mode on, and any other type, such as 2 or 3, turns it off. The
     * flag is read during binding, so rows bound earlier keep their old look until they are
     * rebound.
     */
    fun setType(type: Int) {
        mIsPay = STATE_WAIT_PAY == type
    }


    /**
     * Joins the order numbers of selected beans in list order, adding a comma only after something
     * has already been collected. For example, selecting A and C out of A, B, C gives "A,C".
     * Nothing is sent when no order is selected, and money is passed through unchanged.
     */
    fun consolidatedPayment(money: String) {
        var orderNos  = ""

        for (i in 0 until sublist!!.size) {
            val dataBean = sublist?.getOrNull(i) ?: continue
            if (dataBean.isSelect) {
                if (i > 0) {
                    if (!TextUtils.isEmpty(orderNos)) {
                        orderNos += ","
                    }
                }
                orderNos += dataBean.orderNo
            }
        }

        if (TextUtils.isEmpty(orderNos)) {
            return
        }
        Logs.Error(TAG, "当前选中订单号：$orderNos")
        mBtnPresenter.getBalance(money, orderNos)
    }

    fun setOnSelectListener(onSelectListener: (() -> Unit)?) {
        this.mOnSelectListener = onSelectListener
    }

    companion object {
        const val STATE_WAIT_PAY = 1 //待付款
        private const val STATE_WAIT_RECEIVE = 2 //待收货
        private const val STATE_WAIT_EVALUATE = 3 //待评价
    }

    /**
     * Attaching installs this adapter's own vertical LinearLayoutManager and default animator,
     * which replace any the RecyclerView already had.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.bid_item_my_order, parent, false)
        val viewHolder = ViewHolder(inflate)
        return viewHolder
    }

    /**
     * Fires the select listener right away, because the new beans' isSelect flags may differ from
     * those of the previous list.
     */
    fun setSublist(sublist: MutableList<MyOrderBean.OrderDataBean>?) {
        this.sublist = sublist
        notifyDataSetChanged()
        mOnSelectListener?.invoke()
    }

    /**
     * If no list has been set yet, the safe call skips the append.
     */
    fun addSublist(sublist: List<MyOrderBean.OrderDataBean>?) {
        this.sublist?.addAll(sublist!!)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = sublist?.getOrNull(position) ?: return
        holder.orderId.text = "订单号：${dataBean.orderNo}"
        holder.orderStatus.text = dataBean.statusStr
        setStatusBtColor(holder.orderStatus, dataBean.status)

        getPriceSpannable(dataBean, holder.amountPrice)
        // Only null hides the label; an empty string still leaves it visible with no text.
        if (dataBean.orderTypeDes != null) {
            holder.orderType.visibility = View.VISIBLE
            holder.orderType.text = dataBean.orderTypeDes
        } else {
            holder.orderType.visibility = View.GONE
        }

        mBtnPresenter.setBtnView(
            holder.mLayoutBtn,
            dataBean.orderNo,
            dataBean.buttons,
            dataBean.orderTotalPrice,
            false
        )
        // The lambda captures the bean bound at this moment, so a recycled holder opens the order
        // it currently shows.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("orderNo", dataBean.orderNo)
            MDRouters.Builder().build("order_detail").bind(bundle).create(context).go()
        }


        showOrderPay(holder, dataBean)


        // Only the last row gets the bid_es_pitch15 bottom margin. With 5 items, position 4 gets
        // it and positions 0–3 get 0. The else branch clears the margin on recycled holders. The
        // cast requires the container's parent to be a RelativeLayout.
        var layoutParams = holder.anchorContainer.layoutParams
        layoutParams = layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = if (position == itemCount -1 ) {
            context.resources.getDimensionPixelSize(R.dimen.bid_es_pitch15)
        } else {
            0
        }
        holder.anchorContainer.layoutParams = layoutParams
        // The countdown is reset on every bind with this bean's deadline and tip text.
        holder.mRefundCountdownTv.setCountDown(dataBean.deadline, dataBean.deadlineTips)
    }

    // 状态 6、7 显示灰色，其余显示橙色
    private fun setStatusBtColor(orderStatus: TextView, status: Int) {
        orderStatus.setTextColor(
            ColorUtils.getColor(
                if (status != 6 && status != 7) {
                    R.color.bid_c_ffa10e
                } else R.color.bid_es_grA3
            )
        )
    }

    /**
     * The checked state comes from the bean, not the view, so a recycled checkbox never keeps
     * another order's tick. The click listener is replaced on each bind so it writes to the
     * current bean.
     */
    private fun showOrderPay(
        holder: ViewHolder,
        dataBean: MyOrderBean.OrderDataBean
    ) {
        if (mIsPay) {
            if (holder.mIsSelectCB.visibility == View.GONE) {
                holder.mIsSelectCB.visibility = View.VISIBLE
            }
            holder.mIsSelectCB.isChecked = dataBean.isSelect

            holder.mIsSelectCB.setOnClickListener {
                dataBean.isSelect = (it as CheckBox).isChecked
                mOnSelectListener?.invoke()
            }
        }
    }

    /**
     * Fills the text view with desc followed by the bold total price. A " | " separator comes
     * next, but only when refundTip is not empty. Then comes a line with totalBuyFee in brackets,
     * so "12.00" becomes "(12.00)" and an empty fee leaves a blank line. A final bold line holds
     * refundTip, and create() applies the whole text to the view.
     */
    private fun getPriceSpannable(data: MyOrderBean.OrderDataBean, textView: TextView) {
        val desc = data.desc
        val totalBuyPrice = if (TextUtils.isEmpty(data.totalBuyFee)) "" else (String.format("(%1\$s)", data.totalBuyFee))

        val spanUtils : SpanUtils = SpanUtils.with(textView)
                .append(desc).setForegroundColor(
                        Color.parseColor("#747577")
                )
                .append(data.totalPrice)
                .setForegroundColor(Color.parseColor("#FF571A"))
                .setBold()

        if (data.refundTip.isNotEmpty()) {
            spanUtils.append(" | ").setForegroundColor(Color.parseColor("#747577"))
        }

        spanUtils.append("\n$totalBuyPrice").setForegroundColor(
                        ColorUtils.getColor(R.color.bid_es_grA3)
                )
                .append("\n${data.refundTip}")
                .setForegroundColor(Color.parseColor("#FF571A"))
                .setBold().create()
    }

    /**
     * The count is 0 until a list is set.
     */
    override fun getItemCount(): Int {
        return sublist?.size ?: 0
    }

    /**
     * Declared inner so its padding setup can use the adapter's context.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var anchorContainer: LinearLayout = itemView.findViewById(R.id.anchor_container)
        var orderId: TextView = itemView.findViewById(R.id.bid_order_id)
        var orderStatus: TextView = itemView.findViewById(R.id.bid_order_status)
        var amountPrice: TextView = itemView.findViewById(R.id.bid_order_amount_price)
        var mLayoutBtn: LinearLayout = itemView.findViewById(R.id.bid_order_operate_area)
        var mIsSelectCB: CheckBox = itemView.findViewById(R.id.check_select_pay)
        var orderType: TextView = itemView.findViewById(R.id.tv_order_type)
        var mRefundCountdownTv: RefundCountDownTextView = itemView.findViewById(R.id.refund_countdown_tv)


        init {
            setCheckSelectPadding()
        }

        /**
         * Converts 8dp to pixels for the left padding and clears the other three sides; this runs
         * once, when the holder is created.
         */
        private fun setCheckSelectPadding() {
            val leftPadding = UITools.dip2px(context, 8f)
            mIsSelectCB.setPadding(leftPadding, 0, 0, 0)
        }
    }
}
