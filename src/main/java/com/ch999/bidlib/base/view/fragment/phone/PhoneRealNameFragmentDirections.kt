/*
 * Supplies the one argument-free navigation action from the real-name screen to the change-number
 * screen, for use with NavController.navigate.
 */
package com.ch999.bidlib.base.view.fragment.phone

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ch999.bidlib.R

class PhoneRealNameFragmentDirections private constructor() {
  companion object {
    fun actionPhoneRealNameFragmentToPhoneChangeNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneRealNameFragment_to_phoneChangeNumberFragment)
  }
}
