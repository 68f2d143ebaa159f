/*
 * Shows an agreement fetched through the presenter and drives its signing in steps. Intent extras
 * and a cached BidUserData supply the id, title, token and phone, and setUp registers on the Otto
 * bus and requests the agreement, whose callback fills the view. Tapping sign opens the signature
 * screen for a result; the returned image path is uploaded, and the returned fid enables confirm.
 * Confirm requests a code and shows VerificationCodeDialog, and an Otto event carrying the entered
 * code submits id, fid and code, with success returning RESULT_OK. RxBus events resend the code or
 * close the dialog.
 */
package com.ch999.bidlib.base.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.data.BidUserData
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.utils.RxBus
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.FileUploadResultBean
import com.ch999.bidlib.base.bean.ProtocolDetailBean
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.presenter.SignAgreementPresenter
import com.ch999.bidlib.base.view.dialog.VerificationCodeDialog
import com.gardevex.cache.MDCache
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.Tools.Tools
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.AsynImageUtil
import com.squareup.otto.Subscribe

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.bid_activity_sign_agreement.*

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SignAgreementActivity : BaseActivity(),
    BidMainContract.ISignAgreementView {


    /**
     * Agreement id sent with both the detail request and the sign request.
     */
    private var id :String = ""
    private var title :String = "合作协议"
    private var accessToken :String = ""
    private var refundmobile :String = ""

    /**
     * File id of the uploaded signature image; upLoadSignatureSucc sets it, upload failure clears
     * it, and submitSignature sends it as it stands, so it stays empty if no upload has succeeded.
     */
    private var fid :String = ""

    private var bidUserData : BidUserData?= null

    private var presenter: BidMainContract.ISignAgreementPresenter ?= null

    private var protocolDetail: ProtocolDetailBean ?= null

    private var busSubscription: Subscription?=null

    companion object {
        /**
         * Request code passed to the signature route and matched again in onActivityResult.
         */
        const val REQUEST_SIGNATURE = 0xF1
    }

    override fun findViewById() {
    }

    /**
     * This registration pairs with the unregister in onDestroy; the presenter gets this activity
     * both as context and as the view it calls back.
     */
    override fun setUp() {
        BusProvider.getInstance().register(this)
        presenter = SignAgreementPresenter(this, this)
        presenter?.getProtocolDetail(context, accessToken, id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the init calls below, which reach views through synthetic properties
        // that resolve against this layout.
        setContentView(R.layout.bid_activity_sign_agreement)
        initData()
        initLoadingLayout()
        initToolBar()
        setRxBus()
        setUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView(context);
        BusProvider.getInstance().unregister(this)
        // Unsubscribing stops the RxBus stream from calling into a destroyed activity.
        if (busSubscription != null && !busSubscription!!.isUnsubscribed) {
            busSubscription!!.unsubscribe();
        }
    }

    private fun initData(){
        if (intent.hasExtra("id")){
            id = intent.getStringExtra("id") ?: ""
        }
        // The default title is kept only when the extra is absent; an extra that is present but
        // null gives an empty title.
        if (intent.hasExtra("title")){
            title = intent.getStringExtra("title") ?: ""
        }
        if (intent.hasExtra("accessToken")){
            accessToken = intent.getStringExtra("accessToken") ?: ""
        }
        if (intent.hasExtra("refundmobile")){
            refundmobile = intent.getStringExtra("refundmobile") ?: ""
        }
        // If nothing was cached the cast yields null, which getCodeSuccess tolerates through its
        // safe call.
        bidUserData = MDCache(context).getObject("BidUserData") as BidUserData?
    }

    private fun initLoadingLayout(){
        // Layer 0 is set whenever a detail request starts, and the state methods below set 1 for
        // empty, 2 for error and 4 for content.
        bid_loading_layout.prepare()
        bid_loading_layout.displayViewLayer = 0
        bid_loading_layout.setOnClickListener {
            // Retries only from the empty or error layers: a tap during loading (0) or on shown
            // content (4) does nothing, while layer 2, for example, goes back to 0 and the detail
            // is requested again.
            if (bid_loading_layout.displayViewLayer != 0 &&
                bid_loading_layout.displayViewLayer != 4){
                bid_loading_layout.displayViewLayer = 0
                presenter?.getProtocolDetail(context, accessToken, id)
            }
        }
    }

    private fun  initToolBar(){
        custom_tool.setCenterTitle(title)
    }



    private fun  setRxBus(){
        // Only actions 6 and 7 pass the filter, and delivery moves to the main thread because both
        // branches reach the presenter or the fragment manager.
        busSubscription = RxBus.getInstance().toObserverable(BusEvent::class.java)
            .filter { t-> t?.action == 6 || t?.action == 7 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                when(t?.action){
                    6 -> {
                        sendProtocolCode()
                    }
                    7 -> {
                        // Looks the dialog up through supportFragmentManager, which getCodeSuccess
                        // uses to show it, and commits the removal.
                        if (supportFragmentManager?.findFragmentByTag(VerificationCodeDialog::class.java.name) != null)
                            supportFragmentManager?.beginTransaction()?.remove(supportFragmentManager?.findFragmentByTag(VerificationCodeDialog::class.java.name)!!)?.commitAllowingStateLoss()
                    }
                }
            },{
                t: Throwable? -> }
            )

    }

    /**
     * Otto delivery for action 4: the event object must be a String holding the entered code or
     * the cast throws, and the dialog is removed before the code is submitted.
     */
    @Subscribe
    fun onPostEvent(postEvent: BusEvent) {
        when (postEvent.action) {
            4 -> {
                if (supportFragmentManager?.findFragmentByTag(VerificationCodeDialog::class.java.name) != null)
                    supportFragmentManager?.beginTransaction()
                        ?.remove(supportFragmentManager?.findFragmentByTag(VerificationCodeDialog::class.java.name)!!
                        )
                            ?.commitAllowingStateLoss()
                submitSignature(postEvent.getObject() as String)
            }
        }
    }

    override fun refreshView() {
        protocolDetail?.let {bean ->
            tv_agreement_content.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(bean.content,
                    Html.FROM_HTML_MODE_LEGACY)
            else Html.fromHtml(bean.content)
            tv_agreement_content.movementMethod = LinkMovementMethod.getInstance()
            tv_jia_fan_name.text = bean.jiafang
            tv_jia_fan_date.text = bean.createtime
            AsynImageUtil.display(bean.chapter, iv_jiafan_sign)
            tv_yi_fan_date.text = bean.signtime
            // A signed agreement shows the stored signature image and hides the sign controls.
            if (bean.isIssign){
                AsynImageUtil.display(bean.signimg, iv_yi_fan_signature)
                ll_protocol_control.visibility = View.GONE
            }else ll_protocol_control.visibility = View.VISIBLE

        }
    }

    fun onClickSignature(view: View){
        MDRouters.Builder().build("bid_signature")
            .requestCode(REQUEST_SIGNATURE)
            .create(this).go()
    }

    fun onClickSubmitSignature(view: View) {
        sendProtocolCode()
    }

    /**
     * Shared by the confirm button and RxBus action 6, so a resend goes through the same request.
     */
    private fun sendProtocolCode(){
        presenter?.sendProtocolSingCode(context, accessToken)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled signature screen returns another result code and is
        // ignored, which leaves the earlier upload state in place.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SIGNATURE) {
            processSignatureData(data)
        }
    }

    private fun processSignatureData(data: Intent?) {
        // A result without a path clears the date and disables and greys confirm, just as
        // upLoadSignatureFailed does, except that fid is left unchanged.
        if (data == null || !data.hasExtra("signature")) {
            BidToastUtils.shortToast(context, "签名失败")
            tv_yi_fan_date.setText("")
            bid_confirm_btn.isEnabled = false
            bid_confirm_btn.setBackgroundColor(ContextCompat.getColor(context, R.color.bid_es_gr1))
            return
        }
        val signatureFilePath = data.getStringExtra("signature")
        presenter?.upLoadSignature(context, File(signatureFilePath))
    }

    override fun showLoading() {
        if (context!= null) dialog.show()
    }

    override fun hideLoading() {
        if (context!= null) dialog.dismiss()
    }

    override fun stateEmptyView() {
        bid_loading_layout.displayViewLayer = 1
    }

    override fun stateErrorView() {
        bid_loading_layout.displayViewLayer = 2
    }

    override fun stateContentView() {
        bid_loading_layout.displayViewLayer = 4
    }

    override fun showToastMessage(msg: String?) {
        context?.let { BidToastUtils.shortToast(it, msg) }
    }

    override fun getProtocolDetail(protocolDetailBean: ProtocolDetailBean) {
        this.protocolDetail = protocolDetailBean
        refreshView()
    }

    /**
     * Re-enables confirm, shows the uploaded image from the server path, stamps today's date in a
     * year-month-day pattern and keeps fid for submitSignature.
     */
    override fun upLoadSignatureSucc(fileUploadResultBean: FileUploadResultBean) {
        bid_confirm_btn.isEnabled = true
        bid_confirm_btn.setBackground(ContextCompat.getDrawable(context, R.drawable.bid_red_button_0r))
        AsynImageUtil.display(fileUploadResultBean.filePath, iv_yi_fan_signature)
        tv_yi_fan_date.text = SimpleDateFormat("yyyy年MM月dd日").format(Date())
        fid = fileUploadResultBean.fid
    }

    override fun upLoadSignatureFailed() {
        bid_confirm_btn.isEnabled = false
        bid_confirm_btn.setBackgroundColor(ContextCompat.getColor(context, R.color.bid_es_gr1))
        BidToastUtils.shortToast(context, "签名失败")
        tv_yi_fan_date.setText("")
        fid = ""
    }

    override fun getCodeSuccess() {
        // Falls back to the cached user's number when no refundmobile extra was given; for
        // example, an empty extra with a cached number sends the cached number to the dialog, and
        // both may be null.
        val refundmobileStr = if (Tools.isEmpty(refundmobile))
            bidUserData?.refundmobile
        else refundmobile
        // An existing dialog means this is a resend, so the dialog is told through RxBus action 5
        // instead of a second dialog being added under the same tag.
        if (supportFragmentManager?.findFragmentByTag(VerificationCodeDialog::class.java.name) != null) {

            // 重发
            val event = BusEvent()
            event.action = 5
            RxBus.getInstance().send(event)
        } else// 没有dailog
            VerificationCodeDialog.newInstance(refundmobileStr)
                .show(supportFragmentManager, VerificationCodeDialog::class.java.name)
    }

    private fun submitSignature(code: String){
        showToastMessage(code)
        presenter?.protocolSign(context, accessToken, id,fid, code)
    }

    /**
     * RESULT_OK tells the caller that started this screen for a result that the agreement is now
     * signed.
     */
    override fun signAgreementSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }


}
