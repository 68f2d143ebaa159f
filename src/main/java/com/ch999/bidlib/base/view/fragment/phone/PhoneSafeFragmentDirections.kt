/*
 * Provides PhoneSafeFragment's two argument-free navigation actions: one to the real-name screen
 * when identity verification is chosen, and one to the change-number screen after the code is
 * confirmed.
 */
package com.ch999.bidlib.base.view.fragment.phone

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ch999.bidlib.R

class PhoneSafeFragmentDirections private constructor() {
  companion object {
    fun actionPhoneSafeFragmentToPhoneRealNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneSafeFragment_to_phoneRealNameFragment)

    fun actionPhoneSafeFragmentToPhoneChangeNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneSafeFragment_to_phoneChangeNumberFragment)
  }
}
