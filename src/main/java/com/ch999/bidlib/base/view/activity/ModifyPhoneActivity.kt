/*
 * Hosts the phone modify, unbind and bind steps as fragments in one container. parseIntent reads
 * the function type and the old number. initView maps the type to a fragment tag and calls
 * showOrHideFragment. That method reuses a fragment found by its tag or creates one, hides the
 * current fragment and shows the new one. It also restyles the two-step header for unbind and bind
 * modes. switchBindNewPhoneFragment moves from the unbind step to binding a new number.
 */
package com.ch999.bidlib.base.view.activity

import android.graphics.Typeface
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.KeyboardUtils
import com.ch999.baseres.BaseActivity
import com.ch999.bidlib.R
import com.ch999.bidlib.base.view.fragment.ModifyPhoneFragment
import com.ch999.bidlib.base.view.fragment.UnbindPhoneFragment
import com.ch999.bidlib.databinding.ActivityModifyPhoneBinding

class ModifyPhoneActivity : BaseActivity() {

    companion object{
        //修改手机号/绑定新手机号
        const val FUN_TYPE_MODIFY_PHONE = 1
        //解绑旧手机号
        const val FUN_TYPE_UNBIND_PHONE = 2
        //绑定手机号页(完成解绑逻辑，正在绑定新号码的状态)
        const val FUN_TYPE_BIND_PHONE = 3
        //功能类型参数
        const val FUN_TYPE = "funType"
        //旧手机号
        const val MOBILE_PHONE_NO = "mobilePhoneNo"
    }

    /**
     * Nullable so it can exist before onCreate; mViewBinding throws if it is read before inflate
     * runs.
     */
    private var _binding: ActivityModifyPhoneBinding?= null

    private val mViewBinding get() = _binding!!

    private var mFunType = FUN_TYPE_MODIFY_PHONE
    private var mMobilePhoneNo: String?= null
    private var mCurrentFragment: Fragment?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityModifyPhoneBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        parseIntent()
        initView()
    }

    private fun parseIntent() {
        intent?.let {
            // Defaults to 0 when the extra is absent. No type matches 0, so getFragmentTag returns
            // null and no fragment is shown. The field's FUN_TYPE_MODIFY_PHONE default is replaced
            // whenever an intent exists.
            mFunType = it.getIntExtra(FUN_TYPE, 0)
            mMobilePhoneNo = it.getStringExtra(MOBILE_PHONE_NO) ?: ""
        }
    }

    private fun initView() {
        // The step header is shown only in unbind and bind modes and is hidden in plain modify
        // mode.
        mViewBinding.topBindLayout.isVisible = mFunType == FUN_TYPE_UNBIND_PHONE || mFunType == FUN_TYPE_BIND_PHONE
        val fragmentTag = getFragmentTag()
        if (fragmentTag != null) showOrHideFragment(fragmentTag, mFunType, mMobilePhoneNo)
    }

    private fun getFragmentTag(): String? {
        return when (mFunType) {
            // Modify and bind share ModifyPhoneFragment, which receives the type through
            // newInstance.
            FUN_TYPE_MODIFY_PHONE, FUN_TYPE_BIND_PHONE -> ModifyPhoneFragment::class.simpleName
            FUN_TYPE_UNBIND_PHONE -> UnbindPhoneFragment::class.simpleName
            else -> null
        }
    }

    private fun showOrHideFragment(
        fragmentTag: String,
        mFunType: Int,
        mMobilePhoneNo: String?
    ) {
        // Committing after state is saved would throw IllegalStateException, so the switch is
        // skipped instead.
        if (supportFragmentManager.isStateSaved) return
        val ft =  supportFragmentManager.beginTransaction()
        // Each tag is the fragment's class simple name, so a later switch to the same class finds
        // and reuses the existing fragment.
        var fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment == null) {
            fragment = when (fragmentTag) {
                ModifyPhoneFragment::class.simpleName -> {
                    ModifyPhoneFragment.newInstance(mFunType)
                }
                UnbindPhoneFragment::class.simpleName -> {
                    UnbindPhoneFragment.newInstance(mFunType, mMobilePhoneNo)
                }
                else -> null
            }
            if (fragment == null) return
            if (mCurrentFragment == null) {
                ft.add(R.id.fragment_container, fragment, fragmentTag)
            } else {
                ft.hide(mCurrentFragment!!).add(R.id.fragment_container, fragment, fragmentTag)
            }
            ft.commit()
        } else {
            // An existing fragment is shown only when a current one is recorded to hide; otherwise
            // no transaction is committed.
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment!!).show(fragment)
                ft.commit()
            }
        }
        mCurrentFragment = fragment

        // Uses the parameter, not the field. switchBindNewPhoneFragment passes
        // FUN_TYPE_BIND_PHONE, so the header marks unbind as done and bolds the bind step, while
        // the field keeps its intent value. Modify mode leaves the header unchanged.
        when (mFunType) {
            FUN_TYPE_UNBIND_PHONE -> {
                mViewBinding.unbindPhoneStepTv.setBackgroundResource(R.drawable.bid_bg_gradient_vertical_ffc34a_ffad3e_oval)
                mViewBinding.unbindPhoneStepTv.text = "1"
                mViewBinding.unbindPhoneNameTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mViewBinding.bindPhoneStepTv.isEnabled = false
                mViewBinding.bindPhoneNameTv.isEnabled = false
                mViewBinding.bindPhoneNameTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            FUN_TYPE_BIND_PHONE -> {
                mViewBinding.unbindPhoneStepTv.setBackgroundResource(R.mipmap.bid_modify_phone_finish_icon)
                mViewBinding.unbindPhoneStepTv.text = ""
                mViewBinding.unbindPhoneNameTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mViewBinding.bindPhoneStepTv.isEnabled = true
                mViewBinding.bindPhoneNameTv.isEnabled = true
                mViewBinding.bindPhoneNameTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
    }

    override fun findViewById() {
    }

    override fun refreshView() {
    }

    override fun setUp() {
    }

    fun switchBindNewPhoneFragment() {
        KeyboardUtils.hideSoftInput(this)
        // The tag falls back to a literal when simpleName is null. The null phone number is fine
        // here because ModifyPhoneFragment.newInstance takes only the type.
        showOrHideFragment(ModifyPhoneFragment::class.simpleName ?: "ModifyPhoneFragment", FUN_TYPE_BIND_PHONE, null)
    }
}
