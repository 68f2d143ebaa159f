/*
 * Each test gets a fresh JDK HttpServer bound to the loopback address with port 0, so the system
 * picks a free port and base is built from the port actually bound. Two contexts return fixed JSON
 * bodies carrying the codes 1000 and 1004. The first test sends a JiujiHttp request through
 * BidBaseGenericResponse and JiujiCommonResponseValidator and watches RxBus. The second sends an
 * OkHttpUtils request through a ResultCallback bound to a bare activity and waits for a dialog.
 * stop releases the server after every test.
 */
package com.ch999.bidbase.request

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.ch999.bidbase.R
import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidbase.utils.RxBus
import com.ch999.lib.jiujihttp.JiujiHttp
import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import com.ch999.lib.jiujihttp.converter.GenericResponseBodyConverterImpl
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.baselib.http.callback.JsonGenericsSerializator
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress

/** The request base against a local server: code 1000 posts the re-login event, code 1004 shows the server's dialog. */
@RunWith(RobolectricTestRunner::class)
class BidRequestBaseTest {
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun start() {
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/expired") { it.reply("""{"code":1000,"msg":"login expired"}""") }
        server.createContext("/notice") {
            it.reply("""{"code":1004,"dialog":{"title":"Notice","message":"Deposit required","confirmBtnText":"OK"}}""")
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}/"
    }

    /**
     * Sends status 200 with the body's byte count as its length, then closes the body stream,
     * which completes the exchange. The byte count differs from the character count once a body
     * holds non-ASCII text.
     */
    private fun com.sun.net.httpserver.HttpExchange.reply(body: String) {
        val bytes = body.toByteArray()
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun code1000PostsTheReLoginEvent() {
        // JiujiHttp is set up inside this test, pointing at this run's base, because the port
        // changes with every server.
        JiujiHttp.init(
            JiujiHttpConfig.Builder().baseUrl(base).responseBodyConverter(
                GenericResponseBodyConverterImpl(
                    genericResponseClass = BidBaseGenericResponse::class.java,
                    responseValidator = JiujiCommonResponseValidator()
                )
            ).build()
        )
        val events = mutableListOf<Int>()
        // Int::class.javaObjectType is java.lang.Integer, the boxed class an Int event is carried
        // as.
        val subscription = RxBus.getInstance().toObserverable(Int::class.javaObjectType).subscribe { events.add(it) }
        events.clear() // the bus replays its latest event to a new subscriber
        // runBlocking waits on await, so the response has been validated before the subscription
        // is dropped and the events are read.
        runBlocking { JiujiHttp.get(String::class.java, "expired").await() }
        subscription.unsubscribe()
        // Exactly one event, with the value 1000, is expected. A second post or a replayed earlier
        // event would fail the check.
        assertEquals(listOf(1000), events)
    }

    @Test
    fun code1004ShowsTheServerDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        OkHttpUtils().get().url(base + "notice").build().execute(object : ResultCallback<String>(activity, JsonGenericsSerializator()) {
            // Both callbacks are left empty because the dialog under test comes from
            // ResultCallback itself, not from them.
            override fun onSucc(response: Any?, extra: String?, msg: String?, id: Int) {}
            override fun onError(call: Call?, e: Exception?, id: Int) {}
        })
        // Polls up to 500 rounds of 10 ms, about five seconds. The main looper runs on each round
        // because the response is handled away from the test thread and the dialog is shown
        // through the main looper.
        var i = 0
        while (ShadowDialog.getLatestDialog() == null && i++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals("Deposit required", dialog.findViewById<TextView>(R.id.tip_info).text.toString())
    }
}
