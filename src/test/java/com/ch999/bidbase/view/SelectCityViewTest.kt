/*
 * Builds a two-province tree by hand with node, shows SelectCityView in a bare activity and taps
 * one row per level. The tap rows are always read from the same RecyclerView with id rv. Before
 * each tap the main looper is run and the list is measured and laid out, so the rows for the
 * current level have view holders. The listener receives the names and codes of the chosen path,
 * each joined with colons, and the test joins the two with a bar.
 */
package com.ch999.bidbase.view

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.ch999.bidbase.R
import com.ch999.commonModel.CitySelData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking province, city and district hands back the names and the codes of the path. */
@RunWith(RobolectricTestRunner::class)
class SelectCityViewTest {
    /**
     * Sets code, name and children. The vararg lets a leaf be written with no children, which
     * gives an empty list.
     */
    private fun node(code: Int, name: String, vararg children: CitySelData) =
        CitySelData().apply { this.code = code; this.name = name; this.children = children.toList() }

    @Test
    fun pickingDownToADistrictGivesNamesAndCodes() {
        val data = arrayListOf(
            node(11, "P1", node(1101, "C1")),
            node(53, "P2", node(5301, "C2", node(530102, "D1"), node(530103, "D2")))
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SelectCityView(activity, null, data, 0, false, false)
        activity.setContentView(view)
        var result = ""
        view.setSucessListener(object : SelectCityView.EventListener {
            override fun selectSuccess(names: String, codes: String) { result = "$names|$codes" }
            override fun closeCick() {}
        })
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        // Positions 1, 0 and 1 pick P2 (the second province), then C2 (its only city), then D2
        // (its second district). That gives the codes 53, 5301 and 530103.
        for (position in listOf(1, 0, 1)) {
            shadowOf(Looper.getMainLooper()).idle()
            rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920)
            rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.city_title).performClick()
        }
        assertEquals("P2:C2:D2|53:5301:530103", result)
    }
}
