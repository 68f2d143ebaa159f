// The view accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// gone from Kotlin) generated for layout bid_activity_sign_agreement: each view looked up by its id.
package kotlinx.android.synthetic.main.bid_activity_sign_agreement

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ch999.bidlib.R
import com.ch999.commonUI.toolbar.CustomToolBar
import com.example.ricky.loadinglayout.LoadingLayout

/**
 * Each getter runs findViewById anew on every read, with nothing cached; read it only after
 * setContentView has installed this layout, since the non-null type rejects a missing view.
 */
val Activity.bid_loading_layout: LoadingLayout get() = findViewById(R.id.bid_loading_layout)
val Activity.custom_tool: CustomToolBar get() = findViewById(R.id.custom_tool)
/**
 * Same name and id as the accessor in bid_activity_signature's package, so a file must import only
 * one of the two packages to avoid an ambiguous reference.
 */
val Activity.bid_confirm_btn: TextView get() = findViewById(R.id.bid_confirm_btn)
val Activity.tv_agreement_content: TextView get() = findViewById(R.id.tv_agreement_content)
val Activity.tv_jia_fan_name: TextView get() = findViewById(R.id.tv_jia_fan_name)
val Activity.tv_jia_fan_date: TextView get() = findViewById(R.id.tv_jia_fan_date)
val Activity.tv_yi_fan_date: TextView get() = findViewById(R.id.tv_yi_fan_date)
/**
 * The declared type must match the layout's element, or the read fails with a ClassCastException.
 */
val Activity.iv_jiafan_sign: ImageView get() = findViewById(R.id.iv_jiafan_sign)
val Activity.iv_yi_fan_signature: ImageView get() = findViewById(R.id.iv_yi_fan_signature)
val Activity.ll_protocol_control: LinearLayout get() = findViewById(R.id.ll_protocol_control)
