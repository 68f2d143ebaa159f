/*
 * Shows auction and fixed-price product records in a RecyclerView, choosing one of two row layouts
 * per record from its displayType. setData replaces the whole list and updateData swaps one
 * record. getItemViewType, onCreateViewHolder and onBindViewHolder all read the same displayType,
 * so each record is bound by the holder built for it. Both holders share the adapter's click
 * callback and the addCard request, which checks login, posts the product to the cart, shows a
 * toast and broadcasts a BusEvent on success.
 */
package com.ch999.bidlib.base.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidbase.utils.RxBus
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidbase.view.RoundButton
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.AuctionProductBean
import com.ch999.bidlib.base.request.DataControl
import com.ch999.commonUI.UITools
import com.gcssloop.widget.RCImageView
import com.gardevex.baselib.http.callback.JsonGenericsSerializator
import com.gardevex.mylib.Tools.Tools
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.utils.AsynImageUtil
import okhttp3.Call

/**
 * 此类用于:  一口价和拍卖列表
 */
class CompresliveListAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-owned copy of the records; setData copies the caller's elements in, so later changes
     * to the caller's list do not reach the adapter.
     */
    private val mDataList: MutableList<AuctionProductBean.ProductDetailVOPageBean.RecordsBean> = ArrayList()

    /**
     * Values of a record's displayType; 0 picks the auction row, and any other value gets the
     * fixed-price card.
     */
    companion object {
        // 竞拍品列表拍卖或者商城页面
        const val NORMAL_TYPE = 0

        // 一口价列表
        const val ONE_PRICE = 1
    }

    /**
     * []：按位置区分对应
     * @auctionType (拍卖品类型：1明拍，2暗拍，3统货，4一口价)
     */
    private val mItemTypeBgS = arrayOf(
        R.drawable.bid_bg_record_without,
        R.drawable.bid_bg_convert_filming,
        R.drawable.bid_bg_unified_goods,
        R.drawable.bid_bg_oneprice
    )

    /**
     * viewType is the displayType returned by getItemViewType, so a value such as 2 still inflates
     * the fixed-price layout and OnePriceViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = if (viewType == NORMAL_TYPE) R.layout.bid_aution_search_list
        else R.layout.bid_item_onepricelist

        val inflate: View = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        return if (viewType == NORMAL_TYPE) AuctionViewHolder(inflate)
        else OnePriceViewHolder(inflate)
    }

    /**
     * lateinit, so setItemClickListener must be called before any row or button is tapped;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickListener: ((Int) -> Unit)

    fun setItemClickListener(clickListener: ((Int) -> Unit)) {
        this.mOnItemClickListener = clickListener
    }

    /**
     * Clears then refills the list and rebinds every row, so an empty list empties the adapter.
     */
    fun setData(dataList: List<AuctionProductBean.ProductDetailVOPageBean.RecordsBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * position must be within 0 until itemCount or the list assignment throws; only that row is
     * rebound.
     */
    fun updateData(position: Int, data: AuctionProductBean.ProductDetailVOPageBean.RecordsBean) {
        mDataList[position] = data
        notifyItemChanged(position)
    }

    /**
     * getOrNull skips a stale position instead of throwing; the cast matches the holder because
     * both this check and getItemViewType read displayType from the same record.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orNull = mDataList.getOrNull(position)
        orNull?.let {
            if (mDataList[position].displayType == NORMAL_TYPE) (holder as AuctionViewHolder).showContent(
                it
            )
            else (holder as OnePriceViewHolder).showContent(it)
        }
    }

    /**
     * Unlike onBindViewHolder this indexes directly, so it relies on RecyclerView only asking for
     * positions below getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].displayType
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    // <editor-fold desc="竞拍品">

    open inner class AuctionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // 商品名称
        private val mAuctionProductNameText: AppCompatTextView = itemView.findViewById(R.id.tv_auction_list_name)

        // 拍卖型号描述
        private val mAuctionModelDecText: TextView = itemView.findViewById(R.id.tv_auction_list_model)

        // 商品价格标题( 一口价时无标题不显示)
        private val mPriceTitleText: TextView = itemView.findViewById(R.id.tv_auction_list_price)

        // 商品现价
        private val mPriceSystemText: TextView = itemView.findViewById(R.id.tv_auction_list_status)

        // 个人出价
        private val mPriceUserText: TextView = itemView.findViewById(R.id.tv_auction_list_my_offer)

        // 个人出价状态提示
        private val mPricePromptText: TextView = itemView.findViewById(R.id.tv_auction_list_price_mask)

        // 拍品类型(明拍，暗拍，统货，一口价)
        private val mItemFlagText: AppCompatTextView = itemView.findViewById(R.id.text_item_type)

        // 拍卖结果提示图
        private val mItemAuctionStatusImage: AppCompatImageView = itemView.findViewById(R.id.im_auction_flag)

        // 某些状态下有按钮
        private val mItemBt: RoundButton = itemView.findViewById(R.id.btn_auction_list_bid)

        /**
         * layoutPosition is read when the tap happens, so the callback gets the row's current
         * position rather than the one it had when bound.
         */
        init {
            itemView.setOnClickListener { mOnItemClickListener(layoutPosition) }
        }

        /**
         * Order matters: showCommonStock fixes the button's visibility, setButtonView applies the
         * server button, and addCardBt runs last so its fixed-price text, colours and listener
         * replace those of setButtonView.
         */
        open fun showContent(data: AuctionProductBean.ProductDetailVOPageBean.RecordsBean) {
            showPoructName(data)          // 显示名称
            mAuctionModelDecText.text = data.des    // 显示描述
            showUserPrice(data)           // 显示个人出价
            showPricePrompt(data)         // 是否显示拍卖结果提示
            mItemFlagText.text = data.auctionTypeName
            // auctionType 1 to 4 maps to indices 0 to 3, e.g. 4 gives index 3 and the fixed-price
            // background; 0 or 5 gives null and the background is left as it was.
            val orNull = mItemTypeBgS.getOrNull(data.auctionType - 1)
            orNull?.let { mItemFlagText.setBackgroundResource(it) }
            showSystemPrice(data)  // 显示表头以及当前的竞拍品出价
            showCommonStock(data)
            setButtonView(mItemBt, data.button)
            addCardBt(data)
        }

        /**
         * 一口价添加购物车
         */
        private fun addCardBt(data: AuctionProductBean.ProductDetailVOPageBean.RecordsBean) {
            // Matches on the type name string, not on auctionType, so the cart button only appears
            // when the name is exactly this text.
            if ("一口价" == data.auctionTypeName) {
                mItemBt.text = "加入购物车"
                mItemBt.setGradient(
                    intArrayOf(
                        ColorUtils.getColor(R.color.bid_es_gr5), ColorUtils.getColor(R.color.bid_es_242424)
                    )
                )
                mItemBt.setTextColor(ColorUtils.getColor(R.color.bid_gold))
                mItemBt.setOnClickListener { addCard(layoutPosition) }
                // Puts the row click handler back only when the row is not clickable at this
                // point.
                if (!itemView.isClickable) {
                    itemView.setOnClickListener {
                        mOnItemClickListener(layoutPosition)
                    }
                }
            }
        }

        /**
         * 根据拍品类型显示统货拍品
         */
        private fun showCommonStock(data: AuctionProductBean.ProductDetailVOPageBean.RecordsBean) {
            // Only the 统货 type hides the button and both price views with GONE; every other name
            // makes them visible again, which recycled rows need.
            val visibility = if ("统货" == data.auctionTypeName) View.GONE else View.VISIBLE
            mItemBt.visibility = visibility
            mPriceTitleText.visibility = visibility
            mPriceSystemText.visibility = visibility
        }

        /**
         * 标题以及当前价格
         */
        private fun showSystemPrice(data: AuctionProductBean.ProductDetailVOPageBean.RecordsBean) {
            // Chooses title and price from the type name and productState (0, 1 or anything else);
            // a name outside these three cases changes neither view.
            val productState = data.productState   // 拍品竞拍状态
            val colorId = ContextCompat.getColor(mContext, R.color.bid_c_171a1d)
            when (data.auctionTypeName) {
                "一口价" -> {
                    // State 1 shows the fixed price with an empty title; other states only reset
                    // the price text and colours.
                    if (productState == 1) {   // 正在竞价
                        mPriceTitleText.text = ""
                        mPriceSystemText.text = StringUtils.format("¥%s", data.onePriceStr)
                        mPriceTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_747577))
                        mPriceSystemText.setTextColor(ColorUtils.getColor(R.color.bid_c_171a1d))
                    } else {
                        mPriceSystemText.text = StringUtils.format("¥%s", data.onePriceStr)
                        mPriceTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_747577))
                        mPriceSystemText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_171a1d))
                    }
                }
                "暗拍" -> when (productState) {
                    0 -> {
                        mPriceTitleText.text = "起拍"
                        mPriceSystemText.text = "待定"
                        mPriceTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_747577))
                        mPriceSystemText.setTextColor(colorId)
                    }
                    1 -> {
                        mPriceTitleText.text = "起拍"
                        // An empty startPriceStr shows "¥0" here, while the fallback branch below
                        // formats startPriceStr as it is.
                        mPriceSystemText.text = if (!TextUtils.isEmpty(data.startPriceStr)) {
                            "¥${data.startPriceStr}"
                        } else "¥0"
                        mPriceTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_747577))
                        mPriceSystemText.setTextColor(colorId)
                    }
                    else -> {
                        mPriceTitleText.text = "起拍"
                        mPriceSystemText.text = StringUtils.format("¥%s", data.startPriceStr)
                        mPriceTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_747577))
                        mPriceSystemText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_171a1d))
                    }
                }
                "明拍" -> when (productState) {
                    0 -> {
                        mPriceTitleText.text = "起拍"
                        mPriceSystemText.text = "待定"
                        mPriceTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_747577))
                        mPriceSystemText.setTextColor(colorId)
                    }
                    1 -> {
                        // During bidding (state 1) the title becomes 当前 and the value is the
                        // current highest offer; states 0 and others keep the 起拍 title.
                        mPriceTitleText.text = "当前"
                        mPriceSystemText.text = StringUtils.format(
                            "¥%s", data.currentProductHighestOfferStr
                        )
                        mPriceTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_747577))
                        mPriceSystemText.setTextColor(colorId)
                    }
                    else -> {
                        mPriceTitleText.text = "起拍"
                        mPriceSystemText.text = StringUtils.format("¥%s", data.startPriceStr)
                        mPriceTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_747577))
                        mPriceSystemText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_171a1d))
                    }
                }
            }
        }


        /**
         * 显示商品名称及标签
         */
        private fun showPoructName(data: AuctionProductBean.ProductDetailVOPageBean.RecordsBean) {
            // Bold and 14 are reapplied on every bind; label and name text are composed by
            // BidUiTools.textViewAddLabel from level and name.
            val bold: Typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mAuctionProductNameText.typeface = bold
            mAuctionProductNameText.textSize = 14.0F
            BidUiTools.textViewAddLabel(data.level, data.name, mAuctionProductNameText)
        }

        private fun showUserPrice(data: AuctionProductBean.ProductDetailVOPageBean.RecordsBean) {
            // Plain text is set first so non-participants still hold the amount; the spans below
            // replace it for participants.
            mPriceUserText.text = StringUtils.format("我的出价：¥%s", data.currentUserHighestOfferStr)
            // 明拍时出价和结束时显示，其他不显示
            mPriceUserText.visibility = if ("明拍" == data.auctionTypeName && (data.productState == 1 || data.productState == 2))
                View.VISIBLE
            else View.INVISIBLE
            // joinType decides the final visibility in every case: 1 shows the text, anything else
            // hides it with GONE.
            if (data.joinType == 1) {    // 是否参与(0：未参与，1已参与)
                if (data.productState != 2) {   // 竞拍结束前颜色
                    // Before the auction ends (productState not 2) the label is grey and the
                    // amount orange, e.g. "100" gives grey "我的出价：" then orange "¥100"; after the
                    // end the whole text turns grey.
                    SpanUtils.with(mPriceUserText).append("我的出价：").setForegroundColor(
                        ColorUtils.getColor(R.color.bid_c_747577)
                    ).append("¥" + data.currentUserHighestOfferStr).setForegroundColor(
                        ColorUtils.getColor(R.color.bid_c_ff571a)
                    ).create()
                } else mPriceUserText.setTextColor(ContextCompat.getColor(mContext, R.color.bid_c_747577))
                mPriceUserText.visibility = View.VISIBLE
            } else mPriceUserText.visibility = View.GONE
        }

        // 显示拍卖结果提示图片
        private fun showPricePrompt(data: AuctionProductBean.ProductDetailVOPageBean.RecordsBean) {
            // Only participants see the result image and, when reason is non-empty, the reason
            // text; non-participants get both hidden with GONE.
            if (data.joinType == 1) {    // 是否参与 (0：未参与，1已参与)
                mItemAuctionStatusImage.visibility = View.VISIBLE
                setTagImageStatus(mItemAuctionStatusImage, data.resultType)
                if (!TextUtils.isEmpty(data.reason)) {
                    mPricePromptText.text = data.reason
                    mPricePromptText.visibility = View.VISIBLE
                } else mPricePromptText.visibility = View.GONE
            } else {
                mItemAuctionStatusImage.visibility = View.GONE
                mPricePromptText.visibility = View.GONE
            }
        }

        /**
         * Must run after the caller sets the image VISIBLE: resultType 1 shows success, 2 shows
         * failure, and any other value hides the image again.
         */
        private fun setTagImageStatus(bidFlagImg: ImageView, resultType: Int) {
            when (resultType) {
                1 -> bidFlagImg.setImageResource(R.mipmap.bid_auction_success)
                2 -> bidFlagImg.setImageResource(R.mipmap.bid_auction_fail)
                else -> bidFlagImg.visibility = View.GONE
            }
        }

        /**
         * A null buttonBean returns at once, leaving the button's text, colours and listener as
         * they already were.
         */
        private fun setButtonView(bidBtn: RoundButton, buttonBean: AuctionProductBean.ProductDetailVOPageBean.RecordsBean.ButtonBean?) {
            if (null == buttonBean) return
            val backgroundColors = buttonBean.backgroundColors
            // Uses entries 0 and 1; a list with exactly one colour uses that colour for both.
            if (null != backgroundColors && backgroundColors.isNotEmpty()) {    // 按钮背景颜色
                bidBtn.setGradient(
                    intArrayOf(
                        ColorUtils.string2Int(backgroundColors[0]),
                        ColorUtils.string2Int(backgroundColors.getOrElse(1) { backgroundColors[0] })
                    )
                )
            }
            // A null or empty textColor keeps the button's current text colour.
            val textColor = buttonBean.textColor
            if (null != textColor && textColor.isNotEmpty()) {
                bidBtn.setTextColor(ColorUtils.string2Int(textColor))
            }
            bidBtn.text = buttonBean.text
            // The button reports the same row position as a tap on the row; addCardBt may replace
            // this listener for fixed-price items.
            mItemBt.setOnClickListener { mOnItemClickListener(layoutPosition) }
        }
    }
    // </editor-fold>

    // <editor-fold desc="一口价">
    inner class OnePriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mProductImage: RCImageView = itemView.findViewById(R.id.bid_iv_product_pic)
        private val mProductNameText: TextView = itemView.findViewById(R.id.bid_tv_product_name)
        private val mProductDecText: TextView = itemView.findViewById(R.id.bid_tv_product_content)
        private val mProductPriceText: TextView = itemView.findViewById(R.id.bid_tv_product_price)
        private val mProductAddCartBt: TextView = itemView.findViewById(R.id.bid_tv_product_addCart)
        private val mOnePriceLayout: ViewGroup = itemView.findViewById(R.id.onePrice_layout)

        init {
            // The cast requires mOnePriceLayout to be the item's root view, whose params
            // RecyclerView supplies; any other parent type throws ClassCastException. Margins are
            // 15dp left, top and right, with none at the bottom.
            val params = mOnePriceLayout.layoutParams as RecyclerView.LayoutParams
            params.setMargins(UITools.dip2px(mContext, 15f), UITools.dip2px(mContext, 15f), UITools.dip2px(mContext, 15f), 0)
            mOnePriceLayout.setBackgroundResource(R.drawable.bid_bg_rechargenew_hint)
        }

        fun showContent(data: AuctionProductBean.ProductDetailVOPageBean.RecordsBean) {
            AsynImageUtil.display(data.image, mProductImage)
            BidUiTools.textViewAddLabel(data.level, data.name, mProductNameText)
            mProductDecText.text = data.des
            // The price string is shown as it is, without the ¥ prefix used in the auction row.
            mProductPriceText.text = data.onePriceStr
            // The listener is replaced on every bind, and it reads layoutPosition at tap time so
            // the current record is added.
            mProductAddCartBt.setOnClickListener { addCard(layoutPosition) }
        }
    }

    /**
     * i is a layout position taken at tap time and must still index mDataList or the lookup
     * throws; the request is only sent when BidTools.isLogin returns true.
     */
    private fun addCard(i: Int) {
        val bidBean = mDataList[i]
        if (BidTools.isLogin(mContext, true)) {
            DataControl().addCart(mContext, bidBean.productId, object : ResultCallback<String>(mContext, JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, errId: Int) {
                    // A failed request shows the exception's message in the toast dialog.
                    BidCustomMsgDialog.showToastDilaog(mContext, e.localizedMessage)
                }

                override fun onSucc(obj: Any, t: String?, errMsg: String?, errId: Int) {
                    // An empty errMsg shows the default success text; otherwise the message
                    // returned with the response is shown.
                    BidCustomMsgDialog.showToastDilaog(mContext, if (Tools.isEmpty(errMsg)) "加入购物车成功" else errMsg)
                    val event = BusEvent()
                    // 通知刷新购物车
                    event.action = 19
                    // The event is sent once for each successful add.
                    RxBus.getInstance().send(event)
                }
            })
        }
    }

    // </editor-fold>
}
