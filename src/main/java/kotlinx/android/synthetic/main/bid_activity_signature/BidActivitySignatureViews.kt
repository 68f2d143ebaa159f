// The view accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// gone from Kotlin) generated for layout bid_activity_signature: each view looked up by its id.
package kotlinx.android.synthetic.main.bid_activity_signature

import android.app.Activity
import android.widget.TextView
import com.ch999.bidlib.R
import com.ch999.bidlib.base.widget.signatureview.view.SignaturePad

val Activity.bid_cancel_btn: TextView get() = findViewById(R.id.bid_cancel_btn)
/**
 * Shares its name with bid_activity_sign_agreement's accessor; both resolve R.id.bid_confirm_btn
 * on whichever layout the activity shows.
 */
val Activity.bid_confirm_btn: TextView get() = findViewById(R.id.bid_confirm_btn)
/**
 * Cast to SignaturePad on read, so the layout's element under this id must be that class.
 */
val Activity.signature_view: SignaturePad get() = findViewById(R.id.signature_view)
