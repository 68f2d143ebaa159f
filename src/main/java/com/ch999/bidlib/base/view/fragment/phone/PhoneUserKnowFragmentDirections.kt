/*
 * Builds the navigation action from the user-know screen to the phone-safe screen. The companion
 * factory wraps one string argument, phoneNumber, in a private data class, which reports the
 * action id and packs the argument into a Bundle.
 */
package com.ch999.bidlib.base.view.fragment.phone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ch999.bidlib.R

class PhoneUserKnowFragmentDirections private constructor() {
  private data class ActionPhoneUserKnowFragmentToPhoneSafeFragment(
    val phoneNumber: String = "",
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_phoneUserKnowFragment_to_phoneSafeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This key is the argument name the destination reads. If no number is given, an empty
      // string is passed.
      result.putString("phoneNumber", this.phoneNumber)
      return result
    }
  }

  companion object {
    fun actionPhoneUserKnowFragmentToPhoneSafeFragment(phoneNumber: String = ""):
        NavDirections = ActionPhoneUserKnowFragmentToPhoneSafeFragment(phoneNumber)
  }
}
