/*
 * Shows the notice screen that starts the phone-change flow. It reads the current user from
 * MDCache and displays their number. When the change button is tapped, it asks
 * PhoneChangeViewModel to check the account balance. A true balanceIsZero result navigates to
 * PhoneSafeFragment with the unformatted number as its argument. The binding is created in
 * onCreateView, and initView and then initData run from onActivityCreated.
 */
package com.ch999.bidlib.base.view.fragment.phone

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController

import com.blankj.utilcode.util.RegexUtils
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidlib.R
import com.ch999.bidlib.base.view.fragment.BaseAACFragment
import com.ch999.bidlib.base.viewmodel.PhoneChangeViewModel
import com.ch999.bidlib.databinding.FragmentPhoneUserKnowBinding
import com.gardevex.cache.MDCache

class PhoneUserKnowFragment : BaseAACFragment<PhoneChangeViewModel>() {
    private var _binding: FragmentPhoneUserKnowBinding? = null
    private val dataBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_phone_user_know,
            container,
            false
        )
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        dataBinding.customTool.centerTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        dataBinding.customTool.centerTextView.textSize = 16f
        dataBinding.btnChange.setOnClickListener {
            // The result comes back through balanceIsZero, which is observed in initData.
            mViewModel.checkUserBalance(requireContext())
        }
    }

    private fun initData() {
        // Returns early when no NewUserInfo is cached under "newUserData", so the tip text stays
        // unset and the balanceIsZero observer below is never registered.
        val newUserInfo =
            MDCache(context).getObject("newUserData") as NewUserInfo?
                ?: return
        // Falls back from phoneNum to userName, then to an empty string.
        val phoneNumber =
            newUserInfo.phoneNum
                ?: newUserInfo.userName
                ?: ""
        val initPhoneNumber = if (RegexUtils.isMobileSimple(phoneNumber))
            BidUiTools.changPhoneNumber(phoneNumber)
        else phoneNumber
        dataBinding.phoneChangeTips.text =
            getString(R.string.phone_user_phone_change_format, initPhoneNumber)
        mViewModel.balanceIsZero.observe(viewLifecycleOwner) { balanceIsZero ->
            if (balanceIsZero) {
                // Passes the raw phoneNumber rather than the display form, so the next screen
                // applies its own format check before showing it.
                dataBinding.btnChange.findNavController()
                    .navigate(
                        PhoneUserKnowFragmentDirections.actionPhoneUserKnowFragmentToPhoneSafeFragment(
                            phoneNumber
                        )
                    )
            }
        }
    }

    override fun getViewModelClass(): Class<PhoneChangeViewModel> {
        return PhoneChangeViewModel::class.java
    }
}
