/*
 * Applies a white colour through FullScreenUtils and inflates the phone change layout; the
 * activity holds no state and has no further behaviour.
 */
package com.ch999.bidlib.base.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ch999.bidlib.R
import com.ch999.util.FullScreenUtils

class PhoneChangeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FullScreenUtils.setFullScreenColor(this, ContextCompat.getColor(this, R.color.white), true)
        setContentView(R.layout.activity_phone_change)

    }
}
