/*
 * Runs the screen for sending returned goods back, where the user picks either home pick-up or
 * mailing the parcel themselves. onCreate binds the layout, wires the views and then calls setUp,
 * which observes the view model and loads data using the "refundIds" intent extra. The loaded data
 * fills both panels, the pick-up address list and the courier list. Both pickers share one lazily
 * built dialog. The mode buttons, address picks and courier picks write into view model fields,
 * and toSubmit checks those fields before calling submitBackInfo. A success result posts a bus
 * event and closes the screen.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ch999.baseres.permission.JiujiRxPermissions
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.R
import com.ch999.bidlib.base.adapter.RefunDeliveryCompanyAdater
import com.ch999.bidlib.base.adapter.RefundAddressAdapter
import com.ch999.bidlib.base.bean.Address
import com.ch999.bidlib.base.bean.GoHomeInfo
import com.ch999.bidlib.base.bean.ReceiveAddress
import com.ch999.bidlib.base.bean.SelfSendInfo
import com.ch999.bidlib.base.bean.WuliuCompanyBean
import com.ch999.bidlib.base.viewmodel.BaseAACView
import com.ch999.bidlib.base.viewmodel.RefundDeliveryViewModel
import com.ch999.bidlib.databinding.BidActivityRefundDeliveryBinding
import com.ch999.commonUI.MDCoustomDialog
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider

//退货发货：上门取件或自行邮寄
class RefundDeliveryActivity : BidBaseAACActivity<RefundDeliveryViewModel>(), View.OnClickListener, BaseAACView {
    /**
     * Set only in onCreate, so reading mDataBinding before then throws.
     */
    private var _binding: BidActivityRefundDeliveryBinding? = null
    private val mDataBinding get() = _binding!!

    private var tvCompany: TextView? = null
    private var inputNumber: EditText? = null
    /**
     * Starts false, so the pick-up button only shows a toast until refundDeliveryData reports
     * canUse as true.
     */
    private var canUseLazy = false
    /**
     * Stays null when the intent has no "refundIds" extra; then no data is requested and toSubmit
     * sends an empty string.
     */
    private var refundIds: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before findViewById and setUp, since both read views through mDataBinding.
        _binding = DataBindingUtil.setContentView(this, R.layout.bid_activity_refund_delivery)
        findViewById()
        setUp()
    }

    override fun findViewById() {
        tvCompany = mDataBinding.bidTvDeliveryCompany
        inputNumber = mDataBinding.bidInputDeliveryNumber
        with(mDataBinding.bidActivityAccountBoundCustomTool) {
            centerTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            centerTextView.textSize = 18f
            centerTextView.text = "退货发货"
            leftImageButton.setOnClickListener { finish() }
        }

        // Renders the label with a trailing asterisk in the accent colour to mark the field as
        // required.
        SpanUtils.with(mDataBinding.tvLogisticsCompany)
            .append("物流公司")
            .append("*").setForegroundColor(ContextCompat.getColor(this, R.color.bid_c_ff571a))
            .create()

        SpanUtils.with(mDataBinding.tvLogisticsNumber)
            .append("物流单号")
            .append("*").setForegroundColor(ContextCompat.getColor(this, R.color.bid_c_ff571a))
            .create()

        initRoundButton()

        mDataBinding.bidLlDeliveryCompany.setOnClickListener(this)
        mDataBinding.bidBtnScan.setOnClickListener(this)
        mDataBinding.bidBtnConform.setOnClickListener(this)
        mDataBinding.clGetInfo.setOnClickListener(this)
        mDataBinding.tvCopy.setOnClickListener(this)
    }

    private fun initRoundButton() {
        // Each mode button paints itself as selected and the other as plain, shows its own panel,
        // and records its mode in sendStyle, which toSubmit reads.
        mDataBinding.rbPickUp.setOnClickListener {
            // Leaves the colours, the panels and sendStyle unchanged when pick-up is not allowed.
            if (!canUseLazy) {
                BidCustomMsgDialog.showCustomToastDilaog(context, "该功能暂时不支持使用，若有疑问可联系在线客服")
                return@setOnClickListener
            }
            mDataBinding.rbPickUp.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.c_14FF3F1E
                    )
                )
                setTextColor(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.bid_c_ff571a
                    )
                )
                setStrokeColors(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.bid_c_ff571a
                    )
                )
            }
            mDataBinding.rbPostBySelf.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.es_gr3
                    )
                )
                setTextColor(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.bid_font_dark
                    )
                )
                setStrokeColors(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.transparent
                    )
                )
            }
            mDataBinding.sendByShunfeng.visibility = View.VISIBLE
            mDataBinding.sendBySelf.visibility = View.GONE
            // toSubmit reads this to pick which checks it runs before submitting.
            mViewModel.sendStyle = SEND_BY_LAZY
        }

        // No availability check here; self-mailing can always be chosen.
        mDataBinding.rbPostBySelf.setOnClickListener {

            mDataBinding.rbPickUp.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.es_gr3
                    )
                )
                setTextColor(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.bid_font_dark
                    )
                )
                setStrokeColors(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.transparent
                    )
                )
            }
            mDataBinding.rbPostBySelf.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.c_14FF3F1E
                    )
                )
                setTextColor(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.bid_c_ff571a
                    )
                )
                setStrokeColors(
                    ContextCompat.getColor(
                        this@RefundDeliveryActivity,
                        R.color.bid_c_ff571a
                    )
                )
            }
            mDataBinding.sendByShunfeng.visibility = View.GONE
            mDataBinding.sendBySelf.visibility = View.VISIBLE
            mViewModel.sendStyle = SEND_BY_SELF

        }
    }

    override fun setUp() {
        // Fires once submitBackInfo reports success.
        mViewModel.submitOnSucceed.observe(this@RefundDeliveryActivity) {
            val dialog =
                BidCustomMsgDialog.showCustomToastDilaog(context, "请求成功")
            // The 2000 ms delay keeps the success toast visible before it is dismissed, the bus
            // event is posted and the screen closes.
            ThreadUtils.runOnUiThreadDelayed({
                dialog.dismiss()
                val event = BusEvent()
                event.action = 20
                BusProvider.getInstance().post(event)
                finish()
            }, 2000)


        }
        // A single response fills both panels, so the pick-up flag, the address list and the
        // courier list all update together.
        mViewModel.refundDeliveryData.observe(this@RefundDeliveryActivity) {
            canUseLazy = it.canUse
            fillRightPageData(it.goHomeInfo)
            fillLeftPageData(it.selfSendInfo, it.receiveAddress)
        }
        // Data is requested only when the extra is present; otherwise both panels stay empty.
        if (intent.hasExtra("refundIds")) {
            refundIds = intent.getStringExtra("refundIds")
            mViewModel.backGoodsInfo(this@RefundDeliveryActivity, refundIds!!)
        }
    }

    private fun fillRightPageData(homeInfo: GoHomeInfo?) {
        mDataBinding.rbPickUp.text = homeInfo?.name
        mDataBinding.getGoodsTime.text = homeInfo?.timeLimit
        mDataBinding.getGoodsTips.text = homeInfo?.tip
        // Shows the arrow only for two or more addresses, matching the size > 1 check in onClick;
        // with one address the row cannot be tapped to change it.
        mDataBinding.ivGetOpenDialog.visibility =
            if ((homeInfo?.addressList?.size ?: 0) > 1) View.VISIBLE else View.INVISIBLE
        mDataBinding.ivSendOpenDialog.visibility = View.INVISIBLE
        // Every address with isDefault is passed to fillGetAddress, so the last default wins; with
        // no default, addressId keeps whatever value the view model already held.
        homeInfo?.addressList?.forEach {
            if (it.isDefault) {
                fillGetAddress(it)
            }
            // Seeds the selection flags so the picker first marks the default address.
            it.isSelect = it.isDefault
            getInfoAddress.add(it)
        }
    }

    private fun fillLeftPageData(
        selfSendInfo: SelfSendInfo?,
        receiveAddress: List<ReceiveAddress>?
    ) {
        mDataBinding.rbPostBySelf.text = selfSendInfo?.name
        // Only the first receive address is used; an empty or null list leaves the mail-to fields
        // and storeManageId untouched.
        if (!receiveAddress.isNullOrEmpty()) {
            mDataBinding.nameAndPhone.text = getString(
                R.string.refund_delivery_name_phone_format,
                receiveAddress.firstOrNull()?.linkName,
                receiveAddress.firstOrNull()?.linkMobile
            )
            mDataBinding.realAddress.text = receiveAddress.firstOrNull()?.address
            fillSendAddress(receiveAddress.firstOrNull())
        }
        // Each courier name becomes both name and value; a null express list makes companyList
        // null, and tapping the courier row then shows the toast.
        companyList = selfSendInfo?.express?.map {
            WuliuCompanyBean().apply {
                name = it
                value = it
            }
        }
    }

    /**
     * Besides showing the address, stores its id in addressId, the value toSubmit checks in
     * pick-up mode.
     */
    private fun fillGetAddress(address: Address) {
        mDataBinding.getNameAndPhone.text = getString(
            R.string.refund_delivery_name_phone_format,
            address.receiver,
            address.phone
        )
        mDataBinding.getRealAddress.text = getString(
            R.string.refund_delivery_real_address_format, address.cityName, address.streetName,
            address.addressDetail
        )
        mViewModel.addressId = address.id

    }

    private fun fillSendAddress(receiveAddress: ReceiveAddress?) {
        mDataBinding.sendNameAndPhone.text = getString(
            R.string.refund_delivery_name_phone_format,
            receiveAddress?.linkName,
            receiveAddress?.linkMobile
        )
        mDataBinding.sendRealAddress.text = receiveAddress?.address
        // An id matching the integer pattern is parsed, for example "12" gives 12, while a
        // non-matching id such as "abc" gives 0.
        mViewModel.storeManageId = if(RegexUtils.isMatch("^(-?[1-9]\\d*)|0$",receiveAddress?.id)){
            receiveAddress?.id?.toInt()?:0
        }else{
            0
        }
    }

    /**
     * Shared with selectAddress, which builds each new adapter over this same list, so the
     * isSelect flags carry over between openings.
     */
    private var getInfoAddress: ArrayList<Address> = ArrayList()
    /**
     * Created once by initDialog and reused by both the address picker and the courier picker.
     */
    private var selectDialog: MDCoustomDialog? = null
    /**
     * Filled from selfSendInfo.express in fillLeftPageData; null or empty makes the courier row
     * show a toast instead of the picker.
     */
    private var companyList: List<WuliuCompanyBean>? = mutableListOf()
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bid_ll_delivery_company -> {
                if (companyList.isNullOrEmpty()) {
                    BidCustomMsgDialog.showCustomToastDilaog(context, "暂无物流公司信息，请稍后重试")
                } else {
                    selectCompany()
                }
            }

            R.id.bid_btn_scan -> {
                openCapture()
            }

            R.id.bid_btn_conform -> {
                toSubmit()
            }

            R.id.cl_get_info -> {
                // With one address or none there is nothing to choose, so the tap does nothing.
                if (getInfoAddress.size > 1) {
                    selectAddress()
                }
            }
            R.id.tv_copy ->{
                val name = mDataBinding.nameAndPhone.text
                val address = mDataBinding.realAddress.text
                // Copies "name address" joined by a space, and only when both texts are non-empty.
                if (!name.isNullOrEmpty() &&  !address.isNullOrEmpty()){
                    ClipboardUtils.copyText("$name $address")
                    BidCustomMsgDialog.showCustomToastDilaog(this, "已复制到剪切板" )
                }
            }
        }
    }

    /**
     * Pick-up mode only needs a chosen address. Any other sendStyle value is checked as
     * self-mailing, which needs a courier and a tracking number. Both modes then need
     * storeManageId, and the first failing check shows a toast and stops.
     */
    private fun toSubmit() {
        if (mViewModel.sendStyle == SEND_BY_LAZY) {
            if (mViewModel.addressId == -1) {
                BidCustomMsgDialog.showCustomToastDilaog(
                    context,
                    "请选择取件信息"
                )
                return
            }
        } else {
            // The courier is taken from the label text that selectCompany sets, not from a stored
            // choice.
            mViewModel.express = tvCompany?.text as String
            // "请选择" is the label's unselected text, so it counts the same as an empty label.
            if (mViewModel.express.isEmpty() || mViewModel.express == "请选择") {
                BidCustomMsgDialog.showCustomToastDilaog(
                    context,
                    "请选择物流公司"
                )
                return
            }
            // Reads the typed number or the one written in by onActivityResult after a scan.
            mViewModel.expressNo = inputNumber?.text.toString()
            if (mViewModel.expressNo.isEmpty()) {
                BidCustomMsgDialog.showCustomToastDilaog(
                    context,
                    "请输入物流单号"
                )
                return
            }
        }
        if (mViewModel.storeManageId == -1) {
            BidCustomMsgDialog.showCustomToastDilaog(
                context,
                "请选择邮寄地址"
            )
            return
        }
        // A missing refundIds is sent as an empty string.
        mViewModel.submitBackInfo(context, refundIds ?: "")
    }

    private fun selectAddress() {
        initDialog()
        val adapter = RefundAddressAdapter(R.layout.item_address_select, getInfoAddress)
        // Marks only the tapped row as selected, redraws the list, and updates the shown address
        // and addressId through fillGetAddress before closing.
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data as? List<Address>
            data?.forEachIndexed { index, it ->
                it.isSelect = (index == position)
            }
            adapter.notifyDataSetChanged()
            if (data != null) {
                fillGetAddress(data[position])
            }
            selectDialog?.dismiss()
        }

        val v = LayoutInflater.from(context).inflate(R.layout.bid_dialog_select_delivery, null)
        v.findViewById<RecyclerView>(R.id.bid_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@RefundDeliveryActivity)
            this.adapter = adapter
        }
        showDialog(v, "取件信息选择")
    }

    private fun selectCompany() {
        initDialog()
        // Tapping a courier writes its name into the label and switches the label to the dark text
        // colour so it no longer looks like a placeholder.
        val adater = RefunDeliveryCompanyAdater(context)
        adater.setCallBack { bean ->
            tvCompany?.text = bean?.name
            tvCompany?.setTextColor(
                ColorUtils.getColor(R.color.bid_c_171a1d)
            )
            selectDialog?.dismiss()
        }

        adater.setDataList(companyList)
        val v = LayoutInflater.from(context).inflate(R.layout.bid_dialog_select_delivery, null)
        v.findViewById<RecyclerView>(R.id.bid_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@RefundDeliveryActivity)
            adapter = adater
        }
        showDialog(v, "物流公司选择")
    }


    /**
     * Builds the dialog only once, at full screen width with wrap-content height; later calls
     * reuse it.
     */
    private fun initDialog() {
        if (selectDialog == null) {
            selectDialog = MDCoustomDialog(context)
            selectDialog?.run {
                dialog_width = context.resources.displayMetrics.widthPixels
                dialog_height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun showDialog(v: View, title: String) {
        (v.findViewById<View>(R.id.dialog_title) as TextView).text = title
        v.findViewById<View>(R.id.bid_btn_close).setOnClickListener {
            selectDialog?.dismiss()
        }
        // Clears the previous picker's view before adding the new one, since both pickers share
        // this dialog.
        selectDialog?.removeAllViews()
        selectDialog?.setCustomView(v)
        selectDialog?.create()
        selectDialog?.show()
    }

    private fun openCapture() {
        val rxPermissions = JiujiRxPermissions(this)
        // 4103：相机权限请求码
        rxPermissions.request(
            4103
        ) { result ->
            if (result) {
                val bundle = Bundle()
                bundle.putBoolean("requestResult", true)
                // Starts the "bid_capture" route for a result, using the request code that
                // onActivityResult matches.
                MDRouters.Builder().bind(bundle).build("bid_capture")
                    .requestCode(4097)
                    .create(this@RefundDeliveryActivity)
                    .go()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4097：扫码页面的请求码
        if (data != null && requestCode == 4097 && resultCode == RESULT_OK) {
            // Replaces whatever number was typed; the user can still edit it afterwards.
            inputNumber?.setText(data.getStringExtra("scanResult"))
        }
    }

    override fun getViewModelClass() = RefundDeliveryViewModel::class.java
    override fun refreshView() {
    }

    companion object {
        /**
         * These values are stored in the view model's sendStyle; toSubmit compares against
         * SEND_BY_LAZY only.
         */
        const val SEND_BY_LAZY = 1
        const val SEND_BY_SELF = 2
    }
}
