/*
 * Reuses the refund result screen and, after the parent builds it, overwrites both the toolbar
 * title and the result text with the same 修改成功 message; the companion starts it with no extras.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ch999.bidlib.R

class PhoneRefundResultActivity: RefundResultActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customToolBar.centerTextView.text = "修改成功"
        findViewById<TextView>(R.id.refund_result_text).text = "修改成功"
    }


    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PhoneRefundResultActivity::class.java))
        }
    }

}
