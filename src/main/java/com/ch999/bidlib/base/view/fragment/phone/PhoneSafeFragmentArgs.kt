/*
 * Carries PhoneSafeFragment's phone-number argument and converts it to and from a Bundle under the
 * key "phoneNumber".
 */
package com.ch999.bidlib.base.view.fragment.phone

import android.os.Bundle

import androidx.navigation.NavArgs

data class PhoneSafeFragmentArgs(
  val phoneNumber: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phoneNumber", this.phoneNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhoneSafeFragmentArgs {
      bundle.setClassLoader(PhoneSafeFragmentArgs::class.java.classLoader)
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        // A key that holds null throws IllegalArgumentException; only a missing key falls back to
        // the empty-string default.
        if(__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __phoneNumber = ""
      }
      return PhoneSafeFragmentArgs(__phoneNumber)
    }
  }
}
