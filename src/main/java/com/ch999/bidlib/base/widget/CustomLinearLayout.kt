/*
 * Blocks every touch to its children as long as AgreementHelper.isAgree() returns false.
 */
package com.ch999.bidlib.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.ch999.bidlib.base.util.AgreementHelper

class CustomLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // Keeps touches from reaching children until the agreement is accepted
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true takes the gesture from the children and sends it to this layout's own
        // onTouchEvent.
        return !AgreementHelper.isAgree()
    }
}
