/*
 * Shows the outcome of one recharge order. setUp reads the order number from the launching intent
 * and asks the view model for its pay result. observeLiveData then renders the Result that comes
 * back: a success sets the status text, the toolbar title and a 64dp top icon to either the
 * success or the failure variant, and a failure shows the error message in a dialog. Both the
 * back-home button and the toolbar's left button go to the person page.
 */
package com.ch999.bid.page.account.view

import android.os.Bundle
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bid.R
import com.ch999.bid.databinding.ActivityPayStatueBinding
import com.ch999.bid.page.account.viewmodel.RechargeResultViewModel
import com.ch999.bidbase.activity.base.BidBaseActivity
import com.ch999.bidlib.base.view.fragment.PersonFragmentBid
import com.ch999.bidbase.view.BidCustomMsgDialog

class RechargeResultActivity:BidBaseActivity<RechargeResultViewModel>(){
    private lateinit var viewBinding:ActivityPayStatueBinding
    private var orderNo:String? = ""

    companion object{
        const val ORDER_NO = "orderNo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so the lateinit viewBinding is already
        // set if the base class reaches setUp or observeLiveData during its own onCreate.
        viewBinding = ActivityPayStatueBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun observeLiveData() {
        viewModel.payResultLiveData.observe(this,{
            // data is null when the Result failed. If a successful Result has null data, flag is
            // false and the failure text and icon are shown; an orderStatus of "3" gives the same
            // result.
            val data = it.getOrNull()
            if (it.isSuccess){
                val flag = data?.orderStatus == "4"//4 充值成功
                val resultText = if (flag){"充值成功"}else{"充值失败"}
                viewBinding.resultStatueTv.text = resultText
                viewBinding.customTool.setCenterTitle(resultText)
                val statueRes = if (flag){R.mipmap.bid_result}else{R.mipmap.bid_error}
                val statueDrawable = ResourceUtils.getDrawable(statueRes)
                viewBinding.resultStatueTv.showTopDrawable(statueDrawable,SizeUtils.dp2px(64f))
            }
            // exceptionOrNull is non-null only for a failed Result, so at most one of the two
            // branches runs for each emission.
            it.exceptionOrNull()?.apply{
                BidCustomMsgDialog.showToastDilaog(context,message)
            }
        })
    }

    override fun getViewModelClass(): Class<RechargeResultViewModel> {
        return RechargeResultViewModel::class.java
    }

    override fun setUp() {
        viewBinding.backHoneBt.setOnClickListener {
            PersonFragmentBid.jumpPersonPage(this)
        }
        // A missing extra yields null, and that null is sent to the view model as an empty string.
        orderNo = intent.getStringExtra("orderNo")
        viewModel.requestPayResult(orderNo?:"")
        viewBinding.customTool.leftImageButton.setOnClickListener {
            PersonFragmentBid.jumpPersonPage(this)
        }
    }
}
