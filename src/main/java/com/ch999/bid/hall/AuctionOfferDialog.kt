/*
 * Builds and runs a full-width bid entry dialog with its own keypad. It fills rank and price
 * labels from the auction details according to the auction type, and it wires the close and submit
 * buttons. Submitting runs a main-thread coroutine that checks for violations, validates the typed
 * price, asks for confirmation when the amount is unusually high, and then hands the price string
 * to the callback. `init` must be called before `show`, because it creates the dialog that `show`
 * and `dismiss` delegate to.
 */
package com.ch999.bid.hall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.bid.hall.Control.HallDataControl
import com.ch999.bid.hall.databinding.BidDialogOfferPriceNewBinding
import com.ch999.bidbase.data.AuctionProductDetailsBean
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.commonUI.MDCoustomDialog
import com.gardevex.mylib.Tools.Tools
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Delegating to `MainScope` runs the submit coroutines on the main thread. The scope is cancelled
 * when the dialog is cancelled, so later launches from this instance are cancelled at once.
 */
class AuctionOfferDialog(var mContext: Context, var mOfferCallback: OfferCallback) : CoroutineScope by MainScope() {
    var mDialog: MDCoustomDialog? = null
    var binding: BidDialogOfferPriceNewBinding? = null
    /**
     * Created on first use, the first time submit is tapped.
     */
    private val mHallDataControl by lazy { HallDataControl() }

    interface OfferCallback {
        fun doSubmitBid(mOfferPrice: String)
    }

    /**
     * Type 1 shows only the rank and the suggested price. Type 2 also shows the starting and
     * reference prices. Any other value leaves these views as the layout defines them. Returns
     * this so `show` can be chained.
     */
    fun init(mAuctionType: Int, mAuctionDetails: AuctionProductDetailsBean): AuctionOfferDialog {
        mDialog = MDCoustomDialog(mContext)

        // The dialog's content view is passed only for layout params; the root is attached later
        // through `setCustomView`.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.bid_dialog_offer_price_new, mDialog?.contentView as ViewGroup?, false)

        // The layout's keypad buttons call into this event object to edit the price text.
        binding?.event = KeyBoardClickEvent()

        when (mAuctionType) {
            1 ->{
                binding?.rlBidPriceHint?.visibility = View.GONE
                binding?.tvBidFirstPrice?.visibility = View.VISIBLE
                binding?.tvBidRank?.apply {
                    // `myRank` is parsed to an int. A value of 0 or one above 3 shows the
                    // not-in-top-three text. For example, "2" shows rank 2, and "5" shows the
                    // not-in-top-three text.
                    text =  when {
                        BidTools.parseToInt(mAuctionDetails.myRank) == 0 -> {
                            "当前排名：未进入前三"
                        }
                        BidTools.parseToInt(mAuctionDetails.myRank) > 3 -> {
                            "当前排名：未进入前三"
                        }
                        else -> {
                            "当前排名：${mAuctionDetails.myRank}"
                        }
                    }
                }
                binding?.tvBidFirstPrice?.apply {
                    text = "建议出价：¥${mAuctionDetails.startPriceStr}"
                }
            }
            2 ->{
                binding?.rlBidPriceHint?.visibility = View.VISIBLE
                binding?.tvBidFirstPrice?.visibility = View.VISIBLE
                binding?.tvBidRank?.apply {
                    // The rank label is hidden when the ranking list is empty. The text below is
                    // still set.
                    visibility = if (mAuctionDetails.auctionRankList.isEmpty()){
                        View.GONE
                    }else{
                        View.VISIBLE
                    }
                }
                binding?.tvBidRank?.apply {
                    text =  when {
                        BidTools.parseToInt(mAuctionDetails.myRank) == 0 -> {
                            "当前排名：未进入前三"
                        }
                        BidTools.parseToInt(mAuctionDetails.myRank) > 3 -> {
                            "当前排名：未进入前三"
                        }
                        else -> {
                            "当前排名：${mAuctionDetails.myRank}"
                        }
                    }
                }
                binding?.tvBidFirstPrice?.apply {
                    text = "建议出价：¥${mAuctionDetails.startPriceStr}"
                }

                //有参考价
                val startingPriceStr = mAuctionDetails.startingPriceStr
                // The starting price is labelled with type 1. The start price is labelled with
                // type 2, the reference title.
                binding?.startPriceTv?.apply {
                    getPriceSpannableString(1, startingPriceStr, this)

                    val priceSpannableString = mAuctionDetails.startPriceStr
                    binding?.referencePriceTv?.apply {
                        getPriceSpannableString(2, priceSpannableString, this)
                    }
                }
            }
        }

        binding?.bidImgClose?.apply {
            setOnClickListener {
                mDialog?.dismiss()
            }
        }

        binding?.bidBtnSubmit?.apply {
            setOnClickListener {
                // The handler prints any failure instead of letting it crash the main thread.
                launch(CoroutineExceptionHandler {_,throwable ->
                    throwable.printStackTrace()
                }) {
                    // A true result stops the submit, so no price is checked or sent.
                    if (mHallDataControl.checkIsViolations(mContext)) {
                        return@launch
                    }
                    val price = binding?.bidTvEditPrice?.text.toString()
                    // An empty price or exactly "0" only shows the enter-price toast.
                    if (!Tools.isEmpty(price) && price != "0") {
                        // An offer of five times the start price or more asks for confirmation first
                        if (BidTools.parseToDouble(price) >= 5 * BidTools.parseToDouble(mAuctionDetails.startPrice)) {
                            // Confirming closes the bid dialog and submits. Going back closes only
                            // the prompt, so the price can still be edited.
                            BidCustomMsgDialog.showMsgDialogClickTwo(mContext,"温馨提示", "您出价金额超出正常范围，请再次核查金额输入是否有误。", "确定出价", "返回修改", false, { _, _ ->
                                mDialog?.dismiss()
                                mOfferCallback?.doSubmitBid(price)
                            }, { dialog, _ ->
                                dialog.dismiss()
                            })
                        } else {
                            mDialog?.dismiss()
                            mOfferCallback?.doSubmitBid(price)
                        }
                    } else {
                        BidToastUtils.shortToast(mContext,"请输入价格")
                    }
                }
            }
        }

        mDialog?.apply {
            // The background is transparent, and the dialog spans the full screen width with
            // wrap-content height.
            setBackgroundColor(0)
            setCustomView(binding?.root)
            dialog_height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog_width = mContext.resources.displayMetrics.widthPixels
            create()
            // Cancelling the dialog, unlike `dismiss`, also cancels the coroutine scope.
            this.dialog?.setOnCancelListener {
                this@AuctionOfferDialog.cancel()
            }
        }

        return this
    }

    private fun getPriceSpannableString(type: Int, price: String?, showText: TextView) {
        // Normalises the price display. Null or empty becomes "¥0", "120" becomes "¥120", and text
        // already starting with either yen sign is kept as is.
        var priceTag = "¥0"
        if (price.isNullOrEmpty()) {
            priceTag = "¥0"
        } else if ((!price.startsWith("¥") && !price.startsWith("￥"))) {
            priceTag = "¥$price"
        } else {
            priceTag = price.toString()
        }

        val title = if (type == 1) "起拍价" else "参考价"

        // Produces two lines: the title in 14sp grey, then the price in bold 16sp dark.
        SpanUtils.with(showText).append("$title\n").setFontSize(14, true).setForegroundColor(ColorUtils.getColor(R.color.bid_c_747577)).append(priceTag).setBold().setForegroundColor(ColorUtils.getColor(R.color.bid_c_171a1d)).setFontSize(16, true).create()
    }

    inner class KeyBoardClickEvent {
        fun addPrice(num: Int) {
            binding?.bidTvEditPrice?.apply {
                // The current text plus the step must not go below zero. For example, with "50", a
                // step of -100 shows a toast and keeps the text, while a step of 10 gives "60".
                if ((BidTools.parseToInt(text.toString()) + num < 0)) {
                    BidCustomMsgDialog.showCustomToastDilaog(context, "出价金额不能小于0")
                } else {
                    text = (BidTools.parseToInt(text.toString()) + num).toString()
                }
            }
        }

        fun appendPrice(num: String) {
            binding?.bidTvEditPrice?.apply {
                text =
                    if (text.toString() == "0") {
                        num
                    } else {
                        text.toString() + num
                    }
            }
        }

        fun delPrice() {
            binding?.bidTvEditPrice?.apply {
                // Removes the last character, so "5" becomes empty. Empty text is left unchanged.
                if (text.isNotEmpty()) {
                    val newByte = text.toString().substring(0, length() - 1)
                    text = newByte
                }
            }
        }
    }

    fun show() {
        mDialog?.show()
    }

    fun dismiss() {
        mDialog?.dismiss()
    }
}
