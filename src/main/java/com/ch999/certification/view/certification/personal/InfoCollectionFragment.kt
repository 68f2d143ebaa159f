/*
 * Runs one step of a certification flow, with the step chosen by the name passed in its arguments.
 * The step name picks a list of floor items from VerificationDataListFactory, and
 * CertificationAdapter shows that list in a RecyclerView. PhotoSelection and the bank and city
 * dialogs write into the same list, and the submit button sends it, with any face paths, to
 * PersonalCertificationViewModel. Observers on the view model's LiveData fill rows from stored
 * personal or company data, render agreement links, and forward verification results as next-step
 * events. closeBt switches the page to a read-only preview once its index is closed.
 */
package com.ch999.certification.view.certification.personal

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ch999.View.MDProgressDialog
import com.ch999.bidbase.activity.base.BidACCBaseFragment
import com.ch999.bidbase.data.BaseObserverData
import com.ch999.bidbase.utils.RouterOpenUtil
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.certification.R
import com.ch999.certification.adapter.CertificationAdapter
import com.ch999.certification.databinding.FragmentDocumentsInfoBinding
import com.ch999.certification.entity.DocumentsFloorData
import com.ch999.certification.entity.InfoInputFloorData
import com.ch999.certification.entity.LinkFloorData
import com.ch999.certification.entity.VerificationDataListFactory
import com.ch999.certification.remote.data.response.CompanyInfoEntity
import com.ch999.certification.remote.data.response.PersonalInfoEntity
import com.ch999.certification.remote.data.response.SignAgreementEntity
import com.ch999.certification.widget.BankSelectDialog
import com.ch999.certification.widget.ComPanyDocumentsDialog
import com.ch999.certification.widget.PhotoSelection
import com.ch999.certification.widget.SelectAddress
import com.chad.library.adapter.base.entity.MultiItemEntity

class InfoCollectionFragment : BidACCBaseFragment<PersonalCertificationViewModel, FragmentDocumentsInfoBinding>() {

    companion object {

        /**
         * Lives in the companion object, so every instance shares it and it outlasts a single
         * fragment; infoCollectionShow sets it after the first company-info response, so the
         * switch to the stored document type happens only once.
         */
        var isJump = false
        const val THREE_CARD = "企业信息-三证"
        const val ONE_CARD = "企业信息"
        const val LEGAL_INFORMATION = "法人信息"
        const val IDENTIFICATION = "身份认证"
        const val ACCOUNT_SETTING = "账户设置"

        /**
         * Packs the step name, certification type and position index into arguments;
         * onCreateViewBinding reads the first two and closeBt reads the index on its first call.
         */
        fun createInfoFragment(
            stepsName: String,
            type: Int,
            index: Int
        ): InfoCollectionFragment {
            val fragment = InfoCollectionFragment()
            val bundle = Bundle()
            bundle.putString(STEPS_KEY, stepsName)
            bundle.putInt(CERTIFICATION_TYPE, type)
            bundle.putInt(INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
        const val AGREMENT_SIGN = "协议签署"
        /**
         * Compared with CompanyInfoEntity.authType to choose THREE_CARD over ONE_CARD.
         */
        const val AUTH_THREEE_TYPE = 1
        const val STEPS_KEY = "stepsKey"
        const val CERTIFICATION_TYPE = "certificationType"
        const val INDEX = "index"
    }

    /**
     * Set by facePathData and passed as it is to commitDataVerify, so it stays null until that
     * LiveData emits.
     */
    private var faceDatas: List<Uri>? = null

    // 是否点击了提交按钮
    private var clickSubmit = false
    /**
     * Set when the account-settings failure dialog is confirmed; after that, companyInfoObserve
     * treats company data as a status check that may reboot the page instead of filling the form.
     */
    private var submitQuery = false
    /**
     * Once true, item clicks are ignored and closeBt will not schedule the preview switch again.
     */
    private var isPreview = false

    // 是否重新开始认证
    private var reset = false
    /**
     * Lazy, so requireActivity runs only after the fragment is attached; the fragment's lifecycle
     * is registered with the picker.
     */
    private val photoSelection by lazy {
        PhotoSelection().apply {
            this.setContextx(this@InfoCollectionFragment.requireActivity())
            addLifece(this@InfoCollectionFragment)
        }
    }

    /**
     * Only the ONE_CARD step gets a document-type dialog, and every other step gets null, which is
     * why each use is null-safe; stepsName is read on first access in initDataAndView.
     */
    private val documentsTypeDialog by lazy {
        if (stepsName == ONE_CARD) ComPanyDocumentsDialog(requireContext()) else null
    }
    private var certificationType = -1


    /**
     * Maps a step name to the list id for VerificationDataListFactory; getOrPut stores and returns
     * -1 for a name not in the map, for example an empty stepsName.
     */
    private val stepsInfoMap by lazy {
        mutableMapOf<String, Int>(
            IDENTIFICATION to 1,
            AGREMENT_SIGN to 2,
            ONE_CARD to 3,
            THREE_CARD to 4,
            LEGAL_INFORMATION to 5,
            ACCOUNT_SETTING to 6,
            AGREMENT_SIGN to 7
        )
    }
    /**
     * First read in onCreateViewBinding, after stepsName has been taken from arguments.
     */
    private val commitBtText by lazy {
        if (stepsName == AGREMENT_SIGN) "签署完成" else getString(R.string.confrim_next)
    }

    /**
     * A picked bank goes into the input at row 2, the bank row of ACCOUNT_SETTING, and only that
     * row is redrawn.
     */
    private val bankSelectionDialog by lazy {
        BankSelectDialog(requireContext()).apply {
            setOnBanckClickListener {
                (infoOptionList.getOrNull(2) as? InfoInputFloorData)?.input = it
                infoOptionAdapter.notifyItemChanged(2)
            }
        }
    }
    private val selectAddress by lazy {
        SelectAddress().apply { setContext(requireContext()) }
    }
    /**
     * Built from stepsName and reset at first access; docmentsChange later clears and refills this
     * same list, so the adapter and PhotoSelection keep valid references.
     */
    internal val infoOptionList: MutableList<MultiItemEntity> by lazy {
        VerificationDataListFactory.accessVerificationList(
            stepsInfoMap.getOrPut(stepsName) { -1 },
            reset
        )
    }
    /**
     * The adapter and PhotoSelection share infoOptionList, so picked photos land in the same floor
     * items the adapter draws.
     */
    internal val infoOptionAdapter: CertificationAdapter by lazy {
        CertificationAdapter(infoOptionList, photoSelection).apply {
            photoSelection?.setActionInfoList(this, infoOptionList)
        }
    }
    private var stepsName = ""
    private var index = -1

    /**
     * 页面进来的初始化状态
     */
    private var initPage = false

    override fun getViewModelClass(): Class<PersonalCertificationViewModel> {
        return PersonalCertificationViewModel::class.java
    }

    override fun initDataAndView() {
        // reset must be read before initInfoAdapter, because the first read of infoOptionList
        // builds the list with it.
        reset = requireActivity().intent.getBooleanExtra("reset", false)
        viewModel.setReset(reset)
        initInfoAdapter()
        adapterClickListener()
        photoSelection.setStepsName(stepsName)
        // 信息收集
        clickSubmit = false
        // Debounced so quick repeat taps submit once; clickSubmit lets verifyObserve act only on
        // results that follow a tap.
        ClickUtils.applySingleDebouncing(viewBinding.submitBt) {
            clickSubmit = true
            viewModel.commitDataVerify(infoOptionList, stepsName, faceDatas)
        }
        // For ONE_CARD this opens the document-type dialog at once.
        cocumentTypeListener()
        // AGREMENT_SIGN starts disabled and is enabled by pageSingleShow once all agreements are
        // signed; personalInfoObserve also enables it.
        viewBinding.submitBt.isEnabled = stepsName == ONE_CARD
                || stepsName == THREE_CARD
                || stepsName == LEGAL_INFORMATION
                || stepsName == ACCOUNT_SETTING
                || stepsName == IDENTIFICATION
    }

    private fun adapterClickListener() {

        // Rows sit at fixed positions per step: in ACCOUNT_SETTING, row 2 is the bank and row 5 is
        // the city.
        infoOptionAdapter.setOnItemClickListener { adapter, view, position ->
            if (isPreview) return@setOnItemClickListener
            when (stepsName) {
                ACCOUNT_SETTING -> {
                    when (position) {
                        2 -> {
                            // The bank list is fetched only while the dialog has none; the dialog
                            // opens right away and banListObserve fills it when the data arrives.
                            if (bankSelectionDialog.isEmptyBankList) {
                                viewModel.queryBankList()
                            }
                            bankSelectionDialog.show()
                        }
                        5 -> {
                            selectAddress?.showCitySelectDialog { city, country ->
                                (infoOptionList.getOrNull(5) as? InfoInputFloorData)?.input = city
                                infoOptionAdapter.notifyItemChanged(5)
                            }
                        }
                    }
                }
                AGREMENT_SIGN -> {
                    // Rows that are not LinkFloorData are ignored.
                    val adapterFloor = infoOptionList.getOrNull(position) as? LinkFloorData ?: return@setOnItemClickListener
                    RouterOpenUtil.openUrl(context, adapterFloor.linke)
                }

            }
        }
    }

    /**
     * 企业类型选择
     */
    private fun cocumentTypeListener() {
        documentsTypeDialog?.setOnConfirmListener {
            docmentsChange(it)
        }
        documentsTypeDialog?.show()
    }

    /**
     * Choosing the current type again does nothing; otherwise the list contents are swapped in
     * place, the adapter and PhotoSelection get the new list, and initial data is queried for the
     * new step.
     */
    private fun docmentsChange(name: String) {
        if (name == stepsName) return
        stepsName = name
        infoOptionList.clear()
        infoOptionList.addAll(
            VerificationDataListFactory.accessVerificationList(
                stepsInfoMap.getOrPut(
                    stepsName
                ) { -1 }, reset
            )
        )
        initInfoAdapter()
        photoSelection.setStepsName(stepsName)
        photoSelection.setActionInfoList(infoOptionAdapter, infoOptionList)
    }

    /**
     * The first call attaches the layout manager and adapter; later calls only hand the refilled
     * list to the adapter. Each call then queries initial data for the current stepsName.
     */
    private fun initInfoAdapter() {
        if (viewBinding.infoRv.adapter == null) {
            viewBinding.infoRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            viewBinding.infoRv.adapter = infoOptionAdapter
        } else {
            infoOptionAdapter.setList(infoOptionList)
        }
        viewModel.queryInfoinitData(stepsName)
    }

    override fun observeData() {
        personalInfoObserve()
        verifyObserve()
        signUrlObserve()
        companyInfoObserve()
        banListObserve()
        faceDataObserve()
        resetCommitObserve()
        progressObserve()
    }

    private fun progressObserve() {
        viewModel.progressShow.observe(this@InfoCollectionFragment) {
            if (it) {
                // Shown only if it is not already visible, so repeated true values do not stack
                // dialogs.
                if (progressDialog.isShowing.not()) {
                    progressDialog.show()
                }
            } else {
                progressDialog.dismiss()
            }
        }
    }

    private fun resetCommitObserve() {
        // Turns the reset-commit Result into verifyStatue, so it passes through verifyObserve like
        // a normal submit; a failure with a null message gives an empty message.
        viewModel.resetCommitResult.observe(this) {
            val exception = it.exceptionOrNull()
            if (exception != null) {
                viewModel.verifyStatue.value = BaseObserverData.obtainFailData(exception.message ?: "")
            }
            if (it.isSuccess) {
                viewModel.verifyStatue.value = BaseObserverData.obtainSuccData(true)
            }
            progressDialog.dismiss()
        }
    }

    /**
     * Lazy and public; progressObserve, resetCommitObserve, closeBt and onStop all use it.
     */
    val progressDialog: MDProgressDialog by lazy {
        MDProgressDialog(context)
    }

    /**
     * 索引对应的页面关闭后切换为预览状态
     * closeIndex  关闭的fragment索引
     */
    fun closeBt(closeIndex: Int) {
        // The index is read from arguments on the first call only, since closeBt is called from
        // outside the fragment.
        if (index == -1) {
            index = arguments?.getInt(INDEX, -1) ?: -1
        }
        // Only the fragment whose index matches switches, and only while not already in preview;
        // after 2000 ms it locks the items, redraws them read-only and hides the submit button.
        if (closeIndex == index && !isPreview) {
            ThreadUtils.getMainHandler().postDelayed({
                isPreview = true
                infoOptionAdapter.setPreview(true)
                infoOptionAdapter.notifyDataSetChanged()
                viewBinding.submitBt.visibility = View.GONE
            }, 2000)
        }
        // Guarded by viewModelLateinit() before viewModel is touched. Setting companyInfoData to
        // null is handled by the null-safe check in companyInfoObserve.
        if (viewModelLateinit()) {
            viewModel.progressShow.value = false
            viewModel.companyInfoData.value = null
        }
    }

    private fun faceDataObserve() {
        viewModel.facePathData.observe(this) {
            faceDatas = it
        }
    }

    private fun banListObserve() {
        viewModel.bankListData.observe(this) {
            if (it.isSucc) {
                // A successful response whose data is null is ignored.
                bankSelectionDialog?.setBankList(it.data ?: return@observe)
            }
        }
    }

    private fun companyInfoObserve() {
        // After submitQuery, a positive stepValue sets rebootPage, while stepValue 0 or null data
        // does nothing; before that, the data fills the form.
        viewModel.companyInfoData.observe(this) {
            if (it?.isSucc == true) {
                if (submitQuery) {
                    if ((it.data?.stepValue ?: 0) > 0) {
                        viewModel.rebootPage.value = true
                    }
                } else {
                    val entity = it.data ?: return@observe
                    infoCollectionShow(entity)
                }
            }
        }
    }

    /**
     * For ONE_CARD, on the first response only, it publishes the step index, and when stepValue >
     * 1 it closes the type dialog and switches to THREE_CARD if authType == 1 (a switch to
     * ONE_CARD returns early). Any stepValue > 1 then fills the fields.
     */
    private fun infoCollectionShow(companyInfoEntity: CompanyInfoEntity) {
        if (stepsName == ONE_CARD && isJump.not()) {
            viewModel.verifyStepsIndex.value = companyInfoEntity.stepValue
            if (companyInfoEntity.stepValue > 1) {
                documentsTypeDialog?.dismiss()
                docmentsChange(if (companyInfoEntity.authType == AUTH_THREEE_TYPE) THREE_CARD else ONE_CARD)
            }
            isJump = true
        }
        if (companyInfoEntity.stepValue > 1) {
            VerificationDataListFactory.showCompanyInfo(
                stepsName,
                infoOptionAdapter,
                infoOptionList,
                companyInfoEntity
            )
        }
    }

    private fun personalInfoObserve() {
        // Uses fixed slots: 0 is the front image, 1 the back image, 3 the name and 4 the id
        // number. Rows 0 to 4 are redrawn, including row 2, which is not written.
        viewModel.personalInfoData.observe(this) {
            if (it.isSucc) {
                viewBinding.submitBt.isEnabled = true
                (infoOptionList.getOrNull(0) as? DocumentsFloorData)?.apply {
                    ntResourceUrl = (it.data as? PersonalInfoEntity)?.idFront
                }
                (infoOptionList.getOrNull(1) as? DocumentsFloorData)?.apply {
                    ntResourceUrl = (it.data as? PersonalInfoEntity)?.idBack
                }
                (infoOptionList.getOrNull(3) as? InfoInputFloorData)?.apply {
                    input = (it.data as? PersonalInfoEntity)?.name
                }
                (infoOptionList.getOrNull(4) as? InfoInputFloorData)?.apply {
                    input = (it.data as? PersonalInfoEntity)?.idNumber
                }
                for (i in 0 until 5) {
                    infoOptionAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    private fun signUrlObserve() {
        viewModel.signUrlData.observe(this) {
            if (it.isSucc) {
                // initPage separates the first load, which renders links, from later loads on
                // resume, which check that all are signed and move on.
                if (initPage) {
                    checkSingleLinkStatue(it.data as? List<SignAgreementEntity>)
                } else {
                    pageSingleShow(it.data as? List<SignAgreementEntity>)
                }
            }
            viewModel.progressShow.value = false
        }
    }

    private fun pageSingleShow(data: List<SignAgreementEntity>?) {
        // Counts signed agreements. For example, 3 entries with 2 signed gives 2, which is not 3,
        // so the button stays off; an empty list gives 0 == 0, which enables it; null data never
        // matches.
        var state = 0
        data?.forEachIndexed { index, signAgreementEntity ->
            (infoOptionList.getOrNull(index) as? LinkFloorData)?.apply {
                this.linke = signAgreementEntity.link
                this.title = signAgreementEntity.title
                this.icon = if (signAgreementEntity.state == true) {
                    state += 1
                    R.mipmap.bid_icon_feedback_select
                } else {
                    R.mipmap.bid_order_right
                }
            }
            infoOptionAdapter.notifyItemChanged(index)
        }
        if (data?.size == state) {
            initPage = true
            viewBinding.submitBt.isEnabled = true
        }
    }

    /**
     * Stops at the first entry whose state is false and prompts for it; a null state does not stop
     * it, and null data goes straight to nextStatus.
     */
    private fun checkSingleLinkStatue(data: List<SignAgreementEntity>?) {
        data?.forEach {
            if (it.state == false) {
                BidCustomMsgDialog.showToastDilaog(requireContext(), "请签署${it.title}，再点击 签署完成")
                return
            }
        }
        viewModel.nextStatus.value = BaseObserverData.obtainSuccData(true)
    }

    private fun verifyObserve() {
        viewModel.verifyStatue.observe(this) {
            // Ignored until submit is tapped. An ACCOUNT_SETTING failure keeps the page and leaves
            // clickSubmit true.
            if (clickSubmit.not()) return@observe
            // 账户設置单独处理
            if (queryAccountSetting(it).not()) {
                viewModel.nextStatus.value = it
                clickSubmit = false
            }
            viewModel.progressShow.value = false
        }
    }

    /**
     * Returns true only when it handles the result: a failed result on ACCOUNT_SETTING shows a
     * dialog whose confirm sets submitQuery and queries company info again.
     */
    private fun queryAccountSetting(it: BaseObserverData<Boolean>): Boolean {

        if (it.isSucc.not() && stepsName == ACCOUNT_SETTING) {
            BidCustomMsgDialog.showMsgDialogClickOne(requireContext(), it.msg, "确定", false) { _, _ ->
                submitQuery = true
                viewModel.queryCompanyInfo()
            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Queries the sign links again on every resume, for example after a link opened through
        // RouterOpenUtil; once initPage is set, the answer goes to checkSingleLinkStatue.
        viewModel.queryLinkSinge(stepsName)
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDocumentsInfoBinding {
        val viewBinding = FragmentDocumentsInfoBinding.inflate(layoutInflater, container, false)
        // stepsName and certificationType are read here, before initDataAndView, because the lazy
        // members above depend on stepsName.
        stepsName = arguments?.getString(STEPS_KEY) ?: ""
        certificationType = arguments?.getInt(CERTIFICATION_TYPE, -1) ?: -1
        viewBinding.submitBt.text = commitBtText
        addLayoutListener(viewBinding.root, viewBinding.infoRv)
        return viewBinding
    }


    fun addLayoutListener(main: View, scroll: View) {
        // The listener runs on every global layout pass for the life of the view.
        main.viewTreeObserver
            .addOnGlobalLayoutListener {
                val rect = Rect()
                main.getWindowVisibleDisplayFrame(rect)
                // 软键盘弹出时，滚动使列表底部保持可见
                if (main.rootView.height - rect.bottom > 180 && stepsName != ACCOUNT_SETTING) {
                    val location = IntArray(2)
                    scroll.getLocationInWindow(location)
                    val scrollBottom = location[1] + scroll.height
                    // Example: list bottom at 1500, bottom margin 20 and visible bottom 1200 give
                    // an offset of 320, so the root scrolls up by 320.
                    val offset =
                        scrollBottom + (scroll.layoutParams as LinearLayoutCompat.LayoutParams).bottomMargin - rect.bottom
                    if (offset > 0) {
                        main.scrollTo(0, offset)
                    }
                } else {
                    main.scrollTo(0, 0)
                }
            }
    }
}
