/*
 * Starts a loopback HTTP server that queues each upload body, initialises JiujiStatistics against
 * it with an upload threshold of 2, then records one page view and one click. The two records go
 * up together as a single JSON array, which the test takes from the queue and checks field by
 * field. The server is stopped in finally, so a failed assertion does not leave it running.
 */
package com.ch999.lib.statistics

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ch999.lib.statistics.core.JiujiStatisticsConfig
import com.ch999.lib.statistics.filler.JiujiStatisticsClientInfo
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Page and click records are stored and go up together once the threshold is reached. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: JiujiStatistics takes only its first set-up per class loader, and the application of
// the screen tests (once the agreement is accepted) sets it up first when they share one.
@Config(instrumentedPackages = ["com.ch999.lib.statistics"])
class JiujiStatisticsTest {

    @Test
    fun recordsAreUploadedAsOneBatchAtTheThreshold() {
        // A blocking queue lets the test thread wait for a body added on the server's handler
        // thread.
        val uploads = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/upload") { exchange ->
            uploads.add(exchange.requestBody.readBytes().decodeToString())
            // -1 means an empty response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            JiujiStatistics.init(
                JiujiStatisticsConfig.Builder(app, "http://127.0.0.1:${server.address.port}/upload",
                    object : JiujiStatisticsClientInfo(app) {
                        // Only userId is overridden; the rest of the client info comes from
                        // JiujiStatisticsClientInfo.
                        override val userId: String get() = "42"
                    }).uploadThreshold(2).build()
            )
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The map given on resume becomes the query string ?id=7, carried by the page record
            // and by the click recorded after it.
            JiujiStatistics.onResumed(activity, mapOf("id" to "7"))
            // With a threshold of 2, the page view alone sends nothing; this click completes the
            // batch.
            JiujiStatistics.onClick("home_scan", "", "主页-扫码")

            // poll waits up to 20 seconds and returns null on a timeout, which assertNotNull then
            // reports.
            val body = uploads.poll(20, TimeUnit.SECONDS)
            assertNotNull(body)
            val batch = JSONArray(body)
            assertEquals(2, batch.length())
            val page = batch.getJSONObject(0)
            val click = batch.getJSONObject(1)
            // Field a tells records apart: 1 for the page view and 2 for the click, in the order
            // they were recorded.
            assertEquals("1", page.getString("a"))
            assertEquals("?id=7", page.getString("p"))
            assertEquals("2", click.getString("a"))
            assertEquals("home_scan", click.getString("et"))
            assertEquals("?id=7", click.getString("p"))
            // The user id is sent obscured, never as given.
            assertEquals((((42L xor 0x7abe339f) xor 0x26c123ff) + 1930603469).toString(), click.getString("rd"))
            // Both records share one si value, checked by equality rather than against a fixed
            // value.
            assertEquals(page.getString("si"), click.getString("si"))
        } finally {
            server.stop(0)
        }
    }
}
