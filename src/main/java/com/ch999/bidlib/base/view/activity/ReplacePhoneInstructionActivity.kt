/*
 * Shows instructions for replacing the bound phone and lets the user continue to
 * ModifyPhoneActivity. onCreate registers the observers, builds the list with a header, wires the
 * next button and then requests the instruction info. The next button and the header divider stay
 * hidden until a successful result fills the header and refills the list the adapter shares.
 * Tapping next asks the view model whether a phone is bound, and success opens the modify screen
 * and finishes this one. Either request failing shows a one-button dialog with the error message,
 * or a fallback text.
 */
package com.ch999.bidlib.base.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.adapter.ReplacePhoneInstructionAdapter
import com.ch999.bidlib.base.bean.ReplacePhoneInstructionBean
import com.ch999.bidlib.base.bean.ReplacePhoneInstructionData
import com.ch999.bidlib.base.viewmodel.ReplacePhoneInstructionViewModel
import com.ch999.bidlib.databinding.ActivityReplacePhoneInstructionBinding
import com.ch999.bidlib.databinding.BidItemReplacePhoneInstructionHeaderLayoutBinding
import org.jetbrains.anko.startActivity

class ReplacePhoneInstructionActivity :
    BidBaseAACActivity<ReplacePhoneInstructionViewModel>() {

    private var _binding: ActivityReplacePhoneInstructionBinding? = null
    /**
     * Non-null accessor that is valid only after onCreate assigns _binding; reading it earlier
     * throws NullPointerException.
     */
    private val mViewBinding get() = _binding!!

    /**
     * The adapter is built around this same list instance, so loadInstruction mutates it in place
     * and then notifies the adapter.
     */
    private val mDataList = mutableListOf<ReplacePhoneInstructionBean>()
    private val mAdapter by lazy { ReplacePhoneInstructionAdapter(mDataList) }
    /**
     * Assigned in addRvHeader during initView; loadInstruction depends on that having already run.
     */
    private lateinit var mHeaderBinding: BidItemReplacePhoneInstructionHeaderLayoutBinding


    override fun getViewModelClass(): Class<ReplacePhoneInstructionViewModel> =
        ReplacePhoneInstructionViewModel::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityReplacePhoneInstructionBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        initObserve()
        // initView runs before getInstructionInfo, so the header binding exists by the time
        // loadInstruction can be called.
        initView()
        initListener()

        getInstructionInfo()

    }

    override fun findViewById() {
    }

    override fun setUp() {

    }

    override fun refreshView() {

    }


    private fun initView() {
        // Kept hidden until instructions load, so the user cannot proceed before the content is
        // shown.
        mViewBinding.sureTv.visibility = View.GONE
        mViewBinding.instructionRv.run {
            layoutManager = LinearLayoutManager(this@ReplacePhoneInstructionActivity)
            adapter = mAdapter
        }
        addRvHeader()
    }

    private fun addRvHeader() {
        mHeaderBinding =
            BidItemReplacePhoneInstructionHeaderLayoutBinding.inflate(LayoutInflater.from(this))
        // The divider is hidden along with the button and reappears only once data arrives.
        mHeaderBinding.lineView.visibility = View.GONE
        mAdapter.addHeaderView(mHeaderBinding.root)
    }


    private fun initListener() {
        mViewBinding.sureTv.setOnClickListener { //点击下一步
            mViewModel.checkIsBindPhone()
        }
    }

    private fun getInstructionInfo() {
        mViewModel.getInstructionInfo()
    }

    private fun initObserve() {
        mViewModel.mInstructInfoResult.observe(this) {
            if (it.isSuccess) { //操作成功
                loadInstruction(it.getOrThrow())
            }
            it.onFailure { e -> //请求接口失败
                BidCustomMsgDialog.showMsgDialogClickOne(
                    this,
                    e.message ?: "请求失败",
                    true
                )
            }
        }


        mViewModel.mBindResult.observe(this) {
            if (it.isSuccess) {
                val bean = it.getOrThrow()
                // Passes the bind check's branch as funType and its phone as mobilePhoneNo;
                // finishing afterwards keeps back navigation from returning here.
                startActivity<ModifyPhoneActivity>(
                    "funType" to bean.branch,
                    "mobilePhoneNo" to bean.phone
                )
                finish()
            }
            it.onFailure { e ->
                BidCustomMsgDialog.showMsgDialogClickOne(
                    this,
                    e.message ?: "请求失败",
                    true
                )
            }
        }
    }

    private fun loadInstruction(bean: ReplacePhoneInstructionData) {
        mViewBinding.sureTv.visibility = View.VISIBLE
        mHeaderBinding.lineView.visibility = View.VISIBLE
        mHeaderBinding.titleTv.text = bean.title
        mHeaderBinding.replacePhoneTv.text = bean.replacePhoneDes
        mHeaderBinding.tipsTv.text = bean.tips
        mHeaderBinding.instructionTv.text = bean.instruction
        mDataList.clear()
        // A null instructionList leaves the list empty while the header text is still filled.
        bean.instructionList?.let { mDataList.addAll(it) }
        // A full refresh is used because the whole list is replaced rather than edited item by
        // item.
        mAdapter.notifyDataSetChanged()

    }

}
