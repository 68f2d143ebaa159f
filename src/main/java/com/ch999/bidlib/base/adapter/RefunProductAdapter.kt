/*
 * Shows the products of an order as a list in which rows eligible for after-sale can be ticked,
 * and reports the ticked rows as JSON. Selection lives on each bean's isSelected field rather than
 * in the views. A row click flips that field and the checkbox together, binding reads it back, and
 * getItemsChecked serializes it. The adapter keeps the very list given to refreshData, so addData
 * appends to that same list and bean changes are visible to whoever holds it.
 */
package com.ch999.bidlib.base.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidbase.view.RoundButtonDrawable
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.NewOrderDetailBean
import com.ch999.bidlib.base.widget.RefundCountDownTextView
import com.gardevex.mylib.utils.AsynImageUtil

class RefunProductAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RefunProductAdapter.ViewHolder>() {

    /**
     * Starts empty so getItemCount and getItemsChecked work before any data arrives; refreshData
     * replaces it wholesale.
     */
    private var mDataList: MutableList<NewOrderDetailBean.ProductInfoListBean> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext)
            .inflate(R.layout.bid_item_product_refun, null, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position]
        // load product image
        AsynImageUtil.display(item.imagePath, holder.imgProduct)
        holder.tvProductTitle.text = item.productName

        if (!TextUtils.isEmpty(item.des)) {
            holder.tvProSubTitle.visibility = View.VISIBLE
            holder.tvProSubTitle.text = item.des
        } else {
            holder.tvProSubTitle.visibility = View.GONE
        }
        val priceString = "¥" + item.dealPrice
        holder.tvPrice.text = BidUiTools.changeTextSize(priceString, 18, 1, priceString.length)
        holder.tvProductCount.text = "x" + item.number

        holder.checkBox.visibility = View.VISIBLE
        // The checked state comes from the bean, not the recycled view, so a reused row shows the
        // right tick.
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.isFocusable = item.isAfterSale
        holder.checkBox.setBackgroundResource(if (item.isAfterSale) R.drawable.bid_checkbox_selector else R.drawable.bid_ic_checkbox_unchecked)
        // Clicks on rows whose bean is not after-sale eligible are ignored. The holder makes the
        // checkbox itself unclickable, so this listener is the only way to toggle a row. It
        // captures this item, so the toggle changes the bean bound at this moment.
        holder.itemView.setOnClickListener {
            if (item.isAfterSale){
                val temp = item.isSelected
                holder.checkBox.isChecked = !temp
                item.isSelected = !temp
            }

        }
        holder.afterSalesTv.text = item.afterSaleStatus
        holder.afterSalesTv.visibility = if (TextUtils.isEmpty(item.afterSaleStatus)) View.GONE else View.VISIBLE

        holder.afterServiceCountDownTv.setCountDown(item.deadline, item.deadlineTips)

        // This is decided after both child views are bound: the wrapper hides only when the status
        // text and the countdown are both gone.
        holder.afterLayout.visibility =  if (holder.afterSalesTv.visibility == View.GONE && holder.afterServiceCountDownTv.visibility == View.GONE) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun refreshData(list: MutableList<NewOrderDetailBean.ProductInfoListBean>) {
        mDataList = list
        notifyDataSetChanged()
    }

    fun addData(list: List<NewOrderDetailBean.ProductInfoListBean>?) {
        mDataList.addAll(list!!)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgProduct: ImageView = itemView.findViewById(R.id.bid_img_product)
        var tvProductTitle: TextView = itemView.findViewById(R.id.product_title)
        var tvProSubTitle: TextView = itemView.findViewById(R.id.product_sub_title)
        var afterSalesTv: AppCompatTextView = itemView.findViewById(R.id.after_sales_tv)
        var afterServiceCountDownTv: RefundCountDownTextView = itemView.findViewById(R.id.after_service_countDown_tv)
        var tvPrice: TextView = itemView.findViewById(R.id.bid_price)
        var tvProductCount: TextView = itemView.findViewById(R.id.product_count)
        var checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
        var afterLayout:LinearLayoutCompat = itemView.findViewById(R.id.after_layout)
        init {
            // Keeps taps on the checkbox from toggling it directly, which leaves the row listener
            // to change the selection and the bean together.
            checkBox.isClickable = false
            afterServiceCountDownTv.setBackgroundColor(Color.TRANSPARENT)
            val roundDrawable = RoundButtonDrawable()
            roundDrawable.setColor(ColorUtils.string2Int("#1AFF3F1E"))
            roundDrawable.cornerRadius = SizeUtils.dp2px(3f).toFloat()
            afterSalesTv.background = roundDrawable
        }
    }

    /**
     * For example, with three rows of which two are selected, the result is a JSON array of those
     * two beans. With none selected it is an empty string rather than "[]".
     */
    fun getItemsChecked(): String {
        val temp = arrayListOf<NewOrderDetailBean.ProductInfoListBean>()
        mDataList.forEach {
            if (it.isSelected) {
                temp.add(it)
            }
        }
        return if (temp.size > 0) JSON.toJSONString(temp) else ""
    }
}
