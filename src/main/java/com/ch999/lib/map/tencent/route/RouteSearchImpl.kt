/*
 * Builds a direction request URL from the query and enqueues it on one shared HTTP client. parse()
 * then turns the JSON into a RouteResult with one RoutePath per route. Both success and failure go
 * through deliver(), which posts to the main looper, so the listener is always called on the main
 * thread. The four public methods differ only in path mode and result type.
 */
package com.ch999.lib.map.tencent.route

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.data.RoutePath
import com.ch999.lib.map.core.data.RouteStep
import com.ch999.lib.map.core.interfaces.RouteSearch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Route planning through the Tencent direction web service
 * (GET https://apis.map.qq.com/ws/direction/v1/<driving|transit|walking|bicycling>/?from=lat,lng&to=lat,lng[&waypoints=lat,lng;...]).
 * Each route's polyline comes compressed (after the first two numbers each is the previous pair's
 * value plus a delta in millionths); each step names its slice of it by polyline_idx. The result
 * reaches the listener on the main thread, with status code -1 when the request fails.
 */
class RouteSearchImpl(private val context: Context) : RouteSearch {

    /**
     * Read when a result is delivered, not when the request is made, so the latest listener gets
     * it. If none is set, the result is dropped.
     */
    private var listener: RouteSearch.OnRouteSearchListener? = null
    private val main = Handler(Looper.getMainLooper())

    override fun setRouteSearchListener(listener: RouteSearch.OnRouteSearchListener) {
        this.listener = listener
    }

    override fun calculateBusRouteAsyn(query: RouteSearch.RouteQuery) = plan("transit", RouteSearch.TYPE.Bus, query)

    override fun calculateDriveRouteAsyn(query: RouteSearch.RouteQuery) = plan("driving", RouteSearch.TYPE.Driving, query)

    override fun calculateWalkRouteAsyn(query: RouteSearch.RouteQuery) = plan("walking", RouteSearch.TYPE.Walk, query)

    override fun calculateRideRouteAsyn(query: RouteSearch.RouteQuery) = plan("bicycling", RouteSearch.TYPE.Ride, query)

    private fun plan(mode: String, type: RouteSearch.TYPE, query: RouteSearch.RouteQuery) {
        val url = HttpUrl.get("$HOST/ws/direction/v1/$mode/").newBuilder()
            .addQueryParameter("from", query.fromAndTo.from.text())
            .addQueryParameter("to", query.fromAndTo.to.text())
        // Several waypoints are joined with ';', each written as "lat,lng".
        if (query.passLatLng.isNotEmpty()) url.addQueryParameter("waypoints", query.passLatLng.joinToString(";") { it.text() })
        // from_city is sent only when cityCode is non-empty.
        if (query.cityCode.isNotEmpty()) url.addQueryParameter("from_city", query.cityCode)
        // Callbacks run on an OkHttp background thread; nothing here touches views until deliver()
        // posts to the main thread.
        client.newCall(Request.Builder().url(url.build()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = deliver(RouteSearch.RouteResult(-1, type, e.message))

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    // use closes the response. A missing body, bad JSON or a missing field inside
                    // parse all become a −1 result carrying the exception message.
                    response.use { parse(JSONObject(it.body()!!.string()), type) }
                } catch (e: Exception) {
                    RouteSearch.RouteResult(-1, type, e.message)
                }
                deliver(result)
            }
        })
    }

    private fun deliver(result: RouteSearch.RouteResult) {
        main.post { listener?.onRouteSearched(result) }
    }

    private fun parse(json: JSONObject, type: RouteSearch.TYPE): RouteSearch.RouteResult {
        val status = json.optInt("status", -1)
        val routes = json.optJSONObject("result")?.optJSONArray("routes")
        // Success needs status 0 and at least one route; otherwise the result carries the status
        // and message with no paths.
        val result = RouteSearch.RouteResult(status, type, json.optString("message"), status == 0 && routes != null && routes.length() > 0)
        if (!result.isSuc) return result
        result.paths = (0 until routes!!.length()).map { r ->
            val route = routes.getJSONObject(r)
            val coors = route.getJSONArray("polyline").let { a -> DoubleArray(a.length()) { a.getDouble(it) } }
            // Decodes in place, so each value adds to the already decoded value two places back.
            // For example, [39.9, 116.3, 1000, −500] becomes 39.901 and 116.2995 at indexes 2 and
            // 3.
            for (i in 2 until coors.size) coors[i] = coors[i - 2] + coors[i] / 1000000
            // Even indexes are latitudes and odd ones longitudes; an odd trailing value is
            // dropped.
            val points = (0 until coors.size / 2).map { LatLng(coors[2 * it], coors[2 * it + 1]) }
            val steps = route.optJSONArray("steps")
            // Without steps, the whole route becomes one step with the route's own distance and
            // duration, defaulting to 0.
            RoutePath(if (steps == null || steps.length() == 0) {
                listOf(RouteStep(points, route.optDouble("distance", 0.0).toFloat(), route.optDouble("duration", 0.0).toFloat()))
            } else {
                (0 until steps.length()).map { s ->
                    val step = steps.getJSONObject(s)
                    val idx = step.getJSONArray("polyline_idx")
                    // polyline_idx points into the flat number array, so halving gives point
                    // indexes, and the end is inclusive. For example, [0, 9] takes points 0 to 4.
                    // The step list is a view on the shared points list.
                    RouteStep(points.subList(idx.getInt(0) / 2, idx.getInt(1) / 2 + 1),
                        step.optDouble("distance", 0.0).toFloat(), step.optDouble("duration", 0.0).toFloat())
                }
            })
        }
        return result
    }

    /**
     * Uses Kotlin's default Double text form, without rounding.
     */
    private fun LatLng.text() = "$lat,$lng"

    companion object {
        private const val HOST = "https://apis.map.qq.com"
        /**
         * Shared by all instances and built on first use.
         */
        private val client by lazy { OkHttpClient() }
    }
}
