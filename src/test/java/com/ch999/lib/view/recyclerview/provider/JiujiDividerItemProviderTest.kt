/*
 * Binds two divider items in turn to one view holder from JiujiDividerItemProvider, as happens
 * with a recycled row. The test checks that the second bind replaces the height, start margin and
 * background colour the first one set.
 */
package com.ch999.lib.view.recyclerview.provider

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ch999.lib.view.recyclerview.data.JiujiDividerItemData
import com.ch999.lib.view.recyclerview.data.JiujiFixedDividerItemData
import com.ch999.lib.view.recyclerview.type.JiujiItemType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A divider row takes the size, margins and colour of the item bound to it. */
@RunWith(RobolectricTestRunner::class)
class JiujiDividerItemProviderTest {

    @Test
    fun aFixedDividerOnAReusedRowTakesItsOwnStyle() {
        val provider = JiujiDividerItemProvider()
        val holder = provider.onCreateViewHolder(RecyclerView(ApplicationProvider.getApplicationContext()), JiujiItemType.TYPE_DIVIDER)
        // The first bind sets height 20, margin 8 and red, so each check below fails if the fixed
        // divider leaves that value as it found it.
        provider.convert(holder, JiujiDividerItemData(height = 20, margin = 8, color = Color.RED))

        provider.convert(holder, JiujiFixedDividerItemData())
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The fixed divider's expected style: 1 pixel high, no start margin, and a transparent
        // ColorDrawable background.
        assertEquals(1, params.height)
        assertEquals(0, params.marginStart)
        assertEquals(Color.TRANSPARENT, (holder.itemView.background as ColorDrawable).color)
    }
}
