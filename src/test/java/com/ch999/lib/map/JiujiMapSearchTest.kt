/*
 * Initialises JiujiMap before each test and runs its POI search, input tips, geocoding and drive
 * routing, each of which reports through a listener. Each test stores the listener's result in a
 * local and hands it to waitFor, which idles the main looper until the value is set or ten seconds
 * pass. Results are checked against fixed data for the queries: city-scoped and nearby POI search,
 * a missing keyword, tips limited to a city, geocoding in both directions, and a route through one
 * waypoint.
 */
package com.ch999.lib.map

import android.os.Looper
import com.ch999.lib.map.core.data.GeocodeQuery
import com.ch999.lib.map.core.data.GeocodeResult
import com.ch999.lib.map.core.data.InputTipsQuery
import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.data.PoiResult
import com.ch999.lib.map.core.data.PoiSearchBound
import com.ch999.lib.map.core.data.PoiSearchQuery
import com.ch999.lib.map.core.data.RegeocodeQuery
import com.ch999.lib.map.core.data.RegeocodeResult
import com.ch999.lib.map.core.interfaces.OnGeocodeSearchListener
import com.ch999.lib.map.core.interfaces.OnInputTipsSearchListener
import com.ch999.lib.map.core.interfaces.OnPoiSearchListener
import com.ch999.lib.map.core.interfaces.RouteSearch
import com.ch999.lib.map.route.JiujiRouteSearch
import com.ch999.lib.map.search.JiujiGeocodeSearch
import com.ch999.lib.map.search.JiujiInputTipsQuery
import com.ch999.lib.map.search.JiujiPoiSearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** JiujiMap's Tencent implementation (chosen by the manifest) against the stand-in of apis.map.qq.com. */
@RunWith(RobolectricTestRunner::class)
class JiujiMapSearchTest {
    /**
     * A getter, so each use reads the application of the test currently running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun init() = JiujiMap.init(context)

    /**
     * Polls get until it is non-null, idling the main looper in 20 ms steps so results posted
     * there get delivered.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10000
        while (get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If ten seconds pass with no result, get()!! throws and the test fails there.
        return get()!!
    }

    private fun poi(query: PoiSearchQuery): PoiResult {
        var res: PoiResult? = null
        JiujiPoiSearch(context).doSearch(query, object : OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult) { res = result }
        })
        return waitFor { res }
    }

    private fun tips(query: InputTipsQuery): PoiResult {
        var res: PoiResult? = null
        JiujiInputTipsQuery(context).query(query, object : OnInputTipsSearchListener {
            override fun onInputSearched(result: PoiResult) { res = result }
        })
        return waitFor { res }
    }

    @Test
    fun poiSearchInACityStripsTheAreaFromAddresses() {
        // Scoped by cityId, the results come back with the area left off their addresses, as the
        // snippet shows, while cityName still carries 昆明市.
        val res = poi(PoiSearchQuery("路", cityId = "530100"))
        assertTrue(res.isSuc)
        assertEquals(listOf("人民中路1号", "护国路广场"), res.pois!!.map { it.title })
        assertEquals("人民中路1号", res.pois!![0].snippet)
        assertEquals("昆明市", res.pois!![0].cityName)
    }

    @Test
    fun poiSearchAroundAPointSortsByDistance() {
        // Searching within a bound around a point orders results by distance from it, which
        // reverses the order of the city search above.
        val res = poi(PoiSearchQuery("路").apply { bound = PoiSearchBound(LatLng(25.041, 102.712), 2000) })
        assertEquals(listOf("护国路广场", "人民中路1号"), res.pois!!.map { it.title })
        // The first POI is at distance 0, on the bound's centre; the second falls in a range
        // rather than one value because its distance is computed.
        assertEquals(0, res.pois!![0].distance)
        assertTrue(res.pois!![1].distance in 600..800)
    }

    @Test
    fun poiSearchWithoutKeywordFails() {
        // An empty keyword gives a failed result with no POI list and error code 310.
        assertEquals(PoiResult(false, null, 310), poi(PoiSearchQuery("")))
    }

    @Test
    fun inputTipsKeepToTheCity() {
        // The same keyword matches in one city and nothing in the other, so tips are filtered by
        // the city passed.
        assertEquals(listOf("国贸大厦"), tips(InputTipsQuery("大", "北京")).pois!!.map { it.title })
        assertTrue(tips(InputTipsQuery("大", "昆明")).pois!!.isEmpty())
    }

    @Test
    fun geocodeBothWays() {
        val search = JiujiGeocodeSearch(context)
        var regeo: RegeocodeResult? = null
        var geo: GeocodeResult? = null
        search.setOnGeocodeSearchListener(object : OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult) { regeo = result }
            override fun onGeocodeSearched(result: GeocodeResult) { geo = result }
        })
        search.getFromLocationAsyn(RegeocodeQuery(LatLng(25.044, 102.707), 500f))
        // Reverse geocoding succeeds with code 0 and gives the city name and an area code string.
        assertEquals(RegeocodeResult(true, 0, "昆明市", "156530100"), waitFor { regeo })
        search.getFromLocationNameAsyn(GeocodeQuery("建国门外大街1号国贸大厦", "北京"))
        assertEquals(LatLng(39.909, 116.459), waitFor { geo }.latLng)
        // geo is cleared so waitFor waits for the next query's result instead of returning this
        // one at once.
        geo = null
        search.getFromLocationNameAsyn(GeocodeQuery("国贸大厦", "昆明"))
        // An address not found in the given city gives isSuc false, code 347, no position and the
        // message 查询无结果.
        assertEquals(GeocodeResult(false, 347, null, "查询无结果"), waitFor { geo })
    }

    @Test
    fun driveRouteThroughAWaypoint() {
        var res: RouteSearch.RouteResult? = null
        val search = JiujiRouteSearch(context)
        search.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onRouteSearched(result: RouteSearch.RouteResult) { res = result }
        })
        val from = LatLng(25.04, 102.70)
        val via = LatLng(25.045, 102.71)
        val to = LatLng(25.05, 102.72)
        search.calculateDriveRouteAsyn(RouteSearch.RouteQuery(RouteSearch.FromAndTo(from, to), listOf(via)))
        // single() requires that exactly one path came back.
        val steps = waitFor { res }.paths!!.single().steps
        // Rounding to six decimals makes the route's floating-point coordinates equal the given
        // points; the two steps show the route split at the waypoint, each running from one point
        // to the next.
        assertEquals(listOf(listOf(from, via), listOf(via, to)), steps.map { s -> s.polyline.map { LatLng(Math.round(it.lat * 1e6) / 1e6, Math.round(it.lng * 1e6) / 1e6) } })
        assertTrue(steps[0].distance > 1000)
    }
}
