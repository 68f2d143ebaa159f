/*
 * Hosts a multi-step personal certification flow whose steps, titles and fragments are driven by
 * CertificationManager, while the view model reports step results. setUp reads intent extras and
 * the persisted reSubmit flag, passes them to the view model and builds the first step. Successful
 * nextStatus results advance one page; verifyStepsIndex instead advances repeatedly through
 * jumpPage to a target step. Each advance closes the current fragment's button, updates the title
 * and may hand face URIs to the identity step. rebootPage relaunches this route with the same
 * extras and sets RE_SUBMIT, which the new instance reads in setUp.
 */
package com.ch999.certification.view.certification.personal

import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.ch999.bidbase.activity.base.BidBaseActivity
import com.ch999.bidbase.data.BaseObserverData
import com.ch999.bidbase.utils.JGApplication
import com.ch999.bidbase.utils.RouterOpenUtil
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.certification.R
import com.ch999.certification.databinding.ActivityPersonalCertificationBinding
import com.ch999.certification.view.certification.mananger.CertificationManager
import java.io.File

class PersonalCertificationActivity:BidBaseActivity<PersonalCertificationViewModel>() {
    companion object {
        /**默认*/
        const val JUMP_TYPE_DEFAULT = 0

        /**修改手机号*/
        const val JUMP_TYPE_MODIFY_PHONE = 1

        /**更新重置面容再次提交*/
        const val RE_SUBMIT = "reSubmit"
    }

    /**
     * Assigned before super.onCreate, so binding is ready for setUp and observeLiveData.
     */
    private lateinit var _binding: ActivityPersonalCertificationBinding
    private val binding get() = _binding

    /**
     * 顺序：默认  修改手机号
     * @see JUMP_TYPE_DEFAULT
     * @see JUMP_TYPE_MODIFY_PHONE
     */
    private var mJumpType= JUMP_TYPE_DEFAULT
    /**
     * 跳转结束标记，出现无法继续跳转或无限跳转时置位，结束循环
     */
     private var isJump = false
     private var reSubmit = false
     private var reset = false

    /**
     * 面容数据
     */
     private val facePathUriS : ArrayList<Uri>? by lazy{
        if(!intent.hasExtra("faceOne")) return@lazy null
        ArrayList<Uri>().apply {
            add(Uri.fromFile(File(intent.getStringExtra("faceOne"))))
            add(Uri.fromFile(File(intent.getStringExtra("faceTwo"))))
        }
    }

    private val certificationManager: CertificationManager? by lazy {
        // memberType 2 gives 2; any other value, or a missing one (default 3), gives 3. reset is
        // read on first access, which happens after setUp assigns it.
        CertificationManager(if(intent.getIntExtra("memberType",3) == 2) 2 else 3,reset)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        _binding = ActivityPersonalCertificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun setUp() {
        mJumpType = intent.getIntExtra("jumpType",JUMP_TYPE_DEFAULT)
        // Must run before the manager is first used on the next line, or the lazy manager would
        // capture reset as false.
        reset = intent.getBooleanExtra("reset", false)
        reSubmit = SPUtils.getInstance().getBoolean(RE_SUBMIT, false)
        viewModel.setReSubmit(reSubmit)
        viewModel.setReset(reset)
        certificationManager?.init(
            binding.stepsRv, R.id.content_fragmelayout, supportFragmentManager)
        binding.customTool.setCenterTitle(certificationManager?.getCurrentTitle())
        binding.customTool.rightImageButton.setOnClickListener {
            JGApplication.gotoChatView(this, "", null, 0L)
        }
        binding.customTool.leftImageButton.setOnClickListener {
            onBackPressed()
        }
        initTitle()
    }

    private fun initTitle() {
        if(reset){
            binding.customTool.setCenterTitle("企业信息认证")
        }
    }

    override fun getViewModelClass(): Class<PersonalCertificationViewModel> =
        PersonalCertificationViewModel::class.java

    override fun observeLiveData() {
        viewModel.nextStatus.observe(this) {
            if (it.isSucc) {
                // No manager means no index, so the result is ignored.
                val currentIndex = certificationManager?.getCurrentIndex()?:return@observe
                fragmentCloseBt(currentIndex)
                certificationManager?.nextPage(supportFragmentManager)
                binding.customTool.setCenterTitle(certificationManager?.getCurrentTitle())
                faceDataPass()
            } else {
                BidCustomMsgDialog.showToastDilaog(this, it.msg)
            }
        }

        viewModel.verifyStepsIndex.observe(this) {
            // A value of 3 targets page index 2; 0 or less does nothing.
            if(it > 0)jumpPage(it - 1)
        }

        rebootPage()
    }

    /**
     * 重置证件照相片后,刷新本页
     */
    private fun rebootPage() {
        viewModel.rebootPage.observe(this){
            val bundle = Bundle().apply {
                putString("faceOne", intent.getStringExtra("faceOne"))
                putString("faceTwo", intent.getStringExtra("faceTwo"))
                putInt("memberType", intent.getIntExtra("memberType", 1))
                putInt("jumpType", mJumpType)
                putBoolean("reset", reset)
                SPUtils.getInstance().put(RE_SUBMIT,true)
            }
            RouterOpenUtil.openUrl(this, "app/personalCertification", bundle)
            finish()
        }
    }

    /**
     * 本地校验历史不符合的部分
     */
    private fun jumpPage(target: Int?) {
        val currentIndex = certificationManager?.getCurrentIndex()
        // Reaching the first page marks the flow as a resubmission in the view model.
        if (currentIndex == 0){
            viewModel.setReSubmit(true)
        }
        if (currentIndex == null) return
        // The `?:` binds before `==`, so the check compares against pageSize or 0. Once isJump is
        // set it stays true, so later calls return at once.
        if (currentIndex < -1 || (target != null && currentIndex == target) || currentIndex == certificationManager?.pageSize ?: 0 || isJump)
        {
            isJump = true
            return
        }
        fragmentCloseBt(currentIndex)
        certificationManager?.nextPage(supportFragmentManager)
        binding.customTool.setCenterTitle(certificationManager?.getCurrentTitle())
        faceDataPass()
        // Recurses one page at a time: from index 0 with target 2 it moves to 1, then 2, then
        // stops and sets isJump.
        jumpPage(target)
    }

    private fun fragmentCloseBt(currentIndex: Int) {
        // Only these two fragment types have their button closed; other fragments are left as they
        // are.
        when (val fragment = certificationManager?.getCurrentFragment()) {
            is InfoCollectionFragment -> {
                fragment.closeBt(currentIndex)
            }
            is PhoneVerificationFragment -> {
                fragment.closeBt(currentIndex)
            }
            else -> {}
        }
    }

    /**
     * 处理将面容数据给人脸页面的业务
     * 注意：title无法修改
     */
    private fun faceDataPass() {
        // Sends the URIs, which may be null, only when the current title contains the identity
        // step's text.
        if(certificationManager?.getCurrentTitle()?.contains("身份认证") == true) viewModel.facePathData.value = facePathUriS
    }

    fun getJumpType(): Int = mJumpType

    /**
     * The persisted reSubmit flag is cleared after leaving, so the next fresh entry starts without
     * it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SPUtils.getInstance().put(RE_SUBMIT,false)
    }

    /**
     * 退出认证页面时重置跳转标记
     */
    override fun onDestroy() {
        // Clears the companion flag on InfoCollectionFragment so a later entry into this page
        // starts with it reset.
        InfoCollectionFragment.isJump = false
        super.onDestroy()
    }

}
