/*
 * Confirms the user's identity from a name and an ID code, before the phone number may be changed.
 * RxTextView streams from both inputs are combined, so the button is enabled only while both
 * lengths are in range. A click sends the raw texts to PhoneChangeViewModel.confirmUserInfo. Its
 * confirmUserIsSuccess LiveData then either navigates to PhoneChangeNumberFragment or shows a
 * failure toast. Setup runs in onActivityCreated, after onCreateView has created the binding.
 */
package com.ch999.bidlib.base.view.fragment.phone

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.R
import com.ch999.bidlib.base.view.fragment.BaseAACFragment
import com.ch999.bidlib.base.viewmodel.PhoneChangeViewModel
import com.ch999.bidlib.databinding.FragmentPhoneRealNameBinding
import com.jakewharton.rxbinding.widget.RxTextView
import com.gardevex.mylib.utils.KeyboardUtil
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2

class PhoneRealNameFragment : BaseAACFragment<PhoneChangeViewModel>() {

    private var _binding: FragmentPhoneRealNameBinding? = null
    private val dataBinding: FragmentPhoneRealNameBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_real_name, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        with(dataBinding.customTool.centerTextView) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textSize = 16f
        }

        dataBinding.customTool.leftImageButton.setOnClickListener {
            it.findNavController().navigateUp()
        }

        dataBinding.btnChange.setOnClickListener {
            // No length check is done here; the button is enabled only while the combined rule
            // below holds.
            mViewModel.confirmUserInfo(requireContext() , dataBinding.userNameInput.text.toString() , dataBinding.userCodeInput.text.toString())
        }
        val phoneNameObservable = RxTextView.textChanges(dataBinding.userNameInput)
        val phoneCodeObservable = RxTextView.textChanges(dataBinding.userCodeInput)
        // textChanges emits the current text when subscribed, so combineLatest judges the empty
        // starting state at once. For example, a 2-character name with an 18-character code
        // enables the button, and a 19-character code disables it.
        Observable.combineLatest(phoneNameObservable, phoneCodeObservable,
            Func2<CharSequence, CharSequence, Boolean> { phoneName , phoneCode ->
                return@Func2 phoneName.length in 1..20 && phoneCode.length in 1..18
            }).observeOn(AndroidSchedulers.mainThread()).subscribe{ result ->
            if(result){
                // The enabled state and color follow the rule: bid_es_red1 when valid, c_40FF3F1E
                // when not.
                dataBinding.btnChange.isEnabled = true
                dataBinding.btnChange.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.bid_es_red1
                    )
                )
            }else{
                dataBinding.btnChange.isEnabled = false
                dataBinding.btnChange.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.c_40FF3F1E
                    )
                )
            }
        }
    }

    private fun initData(){
        // True hides the keyboard and moves on; false keeps the user here with a toast.
        mViewModel.confirmUserIsSuccess.observe(viewLifecycleOwner){
            if(it){
                KeyboardUtil.hideKeyboard(activity)
                // Uses the action generated from the navigation graph, so the route must exist in
                // that graph.
                dataBinding.btnChange.findNavController()
                    .navigate(PhoneRealNameFragmentDirections.actionPhoneRealNameFragmentToPhoneChangeNumberFragment())
            }else{
                BidCustomMsgDialog.showCustomToastDilaog(requireContext(),"验证失败")
            }
        }
    }

    override fun getViewModelClass(): Class<PhoneChangeViewModel> {
        return PhoneChangeViewModel::class.java
    }
}
