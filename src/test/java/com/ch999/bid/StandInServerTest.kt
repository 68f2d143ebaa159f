package com.ch999.bid

import com.ch999.bid.model.SplashAdData
import com.ch999.lib.jiujihttp.response.BaseGenericResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An https request to the app's host from inside Robolectric reaches the stand-in (hosts file, TLS trust). */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {

    private fun splashAd(moduleId: String): BaseGenericResponse<SplashAdData> {
        val url = "https://m.auction.example/web/api/nc/floors/boot/ad/v1?screenSize=720,1280&moduleId=$moduleId&city=0"
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }
        return Gson().fromJson(body, object : TypeToken<BaseGenericResponse<SplashAdData>>() {}.type)
    }

    @Test
    fun splashAdComesFromTheStandIn() {
        val ad = splashAd("openAdvertis")
        assertEquals(0, ad.code)
        assertTrue(ad.data!!.img!!.endsWith("/static/ad/720x1280.png"))
        assertTrue(ad.data!!.countDown > 0)
        assertNull(splashAd("none").data)
    }
}
