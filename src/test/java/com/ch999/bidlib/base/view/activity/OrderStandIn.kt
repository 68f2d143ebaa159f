package com.ch999.bidlib.base.view.activity

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ch999.bid.request.BaseHeaderInterceptor
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidbase.request.BidBaseGenericResponse
import com.ch999.bidbase.request.JiujiCommonRequestInterceptor
import com.ch999.bidbase.request.JiujiCommonResponseValidator
import com.ch999.lib.common.provider.JiujiContextProvider
import com.ch999.lib.jiujihttp.JiujiHttp
import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import com.ch999.lib.jiujihttp.converter.GenericResponseBodyConverterImpl
import com.gardevex.baselib.http.OkHttpUtils
import com.blankj.utilcode.util.Utils
import com.gardevex.cache.MDCache
import com.gardevex.mylib.utils.AsynImageUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import config.PreferencesProcess
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The order screens' tests against the stand-in API server: a fresh server state, the app's two HTTP
 * clients set up as the application does, the seeded user logged in, and requests that prepare orders.
 */
object OrderStandIn {
    const val PAI = "https://m.auction.example/cloudapi_nc/paimai/api/"
    const val PHONE = "13800000001"
    private val client = OkHttpClient()
    private var token = ""

    /** Resets the server, sets up the clients and logs the seeded user in. */
    fun login() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        call("https://m.auction.example/_stub/reset")
        PreferencesProcess.init(app, "bid_test")
        JiujiContextProvider().init(app)
        Utils.init(app) // the top activity the request headers are read through belongs to this test's application
        AsynImageUtil.init(app)
        OkHttpUtils().initClient(OkHttpClient.Builder().addInterceptor(BaseHeaderInterceptor(app)).build(), app, true)
        JiujiHttp.init(
            JiujiHttpConfig.Builder().requestInterceptor(JiujiCommonRequestInterceptor(app)).responseBodyConverter(
                GenericResponseBodyConverterImpl(
                    genericResponseClass = BidBaseGenericResponse::class.java,
                    responseValidator = JiujiCommonResponseValidator()
                )
            ).build()
        )
        val user = Gson().fromJson(call(PAI + "userIn/login/v2", "username" to PHONE, "password" to "abc123456"), NewUserInfo::class.java)
        token = user.token
        MDCache(app).put("newUserData", user)
        PreferencesProcess.putString("Authorization", token)
    }

    /** A request as the logged-in user; returns the answer's data as JSON text (fails the test on an error code). */
    fun call(url: String, vararg form: Pair<String, Any>): String {
        val builder = Request.Builder().url(url).header("Authorization", token)
        if (form.isNotEmpty()) {
            builder.post(FormBody.Builder().apply { form.forEach { add(it.first, it.second.toString()) } }.build())
        }
        val body = client.newCall(builder.build()).execute().use { it.body()!!.string() }
        val json = Gson().fromJson(body, JsonObject::class.java)
        assertEquals(body, 0, json["code"].asInt)
        return json["data"].toString()
    }

    fun postJson(url: String, json: String): String {
        val body = client.newCall(
            Request.Builder().url(url).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()
        ).execute().use { it.body()!!.string() }
        return Gson().fromJson(body, JsonObject::class.java)["data"].toString()
    }

    /** Puts the products in the cart and checks them out as one order; returns its number. */
    fun order(vararg productIds: Int): String {
        productIds.forEach { call(PAI + "cart/add/v1", "productId" to it) }
        return call(PAI + "order/cart/buy/v1", "productIds" to productIds.joinToString(","), "cartId" to 1001).trim('"')
    }

    /** Pays the order from the balance with the SMS code the server sent. */
    fun pay(orderNo: String) {
        val apply = Gson().fromJson(postJson(PAI + "order/userCollectApply/v1", """{"orderNoList":["$orderNo"]}"""), JsonObject::class.java)
        postJson(PAI + "order/userCollectConfirm/v1", """{"collectOrderNo":"${apply["collectOrderNo"].asString}","smsCode":"${sms()}"}""")
    }

    fun sms(): String = call("https://m.auction.example/_stub/sms?phone=$PHONE").trim('"')

    /** The server's whole state, for assertions. */
    fun state(): JsonObject = Gson().fromJson(call("https://m.auction.example/_stub/state"), JsonObject::class.java)

    /** Runs the main looper (and its clock, so frames are laid out) until the condition holds; requests answer on other threads. */
    fun waitFor(what: String, condition: () -> Boolean) {
        var i = 0
        while (!condition()) {
            if (i++ > 800) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the shown text views under the view, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view whose text is the given one. */
    fun viewWithText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** The shown dialog holding a view with the id. */
    fun dialogWith(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
}
