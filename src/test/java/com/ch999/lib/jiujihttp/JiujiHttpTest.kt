/*
 * Runs the JDK's com.sun.net.httpserver on a loopback port and points JiujiHttp at it through its
 * base URL, then checks the client's GET, POST, download and error paths. Each context answers in
 * a fixed way: /echo reports the query, token header and method as JSON, /body returns the request
 * body unchanged, /file serves a short text, and /broken replies 500 with no body. start runs
 * before and stop after every test, so each test gets its own server and a freshly initialised
 * JiujiHttp.
 */
package com.ch999.lib.jiujihttp

import android.os.Looper
import com.ch999.lib.jiujihttp.callback.DownloadCallback
import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import com.ch999.lib.jiujihttp.error.UserVisibleException
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

/** A JiujiHttp request against a local server: params and headers go out, the body is parsed into the type. */
@RunWith(RobolectricTestRunner::class)
class JiujiHttpTest {

    class Echo(val query: String?, val token: String?, val method: String?)

    private lateinit var server: HttpServer

    @Before
    fun start() {
        // Port 0 lets the system pick a free port; the port actually chosen is read back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/echo") { exchange ->
            val body = """{"query":"${exchange.requestURI.rawQuery}","token":"${exchange.requestHeaders.getFirst("token")}","method":"${exchange.requestMethod}"}"""
            // A length of 0 selects chunked encoding, so the body can be written without knowing
            // its size.
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.createContext("/body") { exchange ->
            val body = exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/file") { exchange ->
            val bytes = "hello file".toByteArray()
            // Here the exact length is declared, which gives the client a total to measure
            // download progress against.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.createContext("/broken") { exchange ->
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        // The base URL ends in a slash, so relative paths such as "echo" resolve beneath it.
        JiujiHttp.init(JiujiHttpConfig.Builder().baseUrl("http://127.0.0.1:${server.address.port}/").build())
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun getSendsParamsAndHeadersAndParsesTheBody() {
        val echo = runBlocking {
            // A null param value is dropped: the query asserted below is exactly id=12, with no
            // skipped key.
            JiujiHttp.get(Echo::class.java, "echo").param("id", 12).param("skipped", null).header("token", "t1").await()
        }
        assertEquals("id=12", echo?.query)
        assertEquals("t1", echo?.token)
        assertEquals("GET", echo?.method)
    }

    @Test
    fun postSendsTheBodyPairsAsJson() {
        val sent = runBlocking {
            // A pair with a null value is likewise left out of the JSON body, so the echoed map
            // holds only name.
            JiujiHttp.post(Map::class.java, "body").body("name" to "lot", "skipped" to null).await()
        }
        assertEquals(mapOf("name" to "lot"), sent)
    }

    @Test
    fun downloadWritesTheBodyToTheFileWithProgress() {
        val file = File.createTempFile("download", ".txt")
        var lastProgress = 0f
        var completed = false
        // The download takes a full URL rather than a path under the base URL.
        JiujiHttp.download("http://127.0.0.1:${server.address.port}/file").file(file).execute(object : DownloadCallback {
            override fun onStart() = Unit
            override fun onProgress(progress: Float) { lastProgress = progress }
            override fun onCompleted() { completed = true }
            override fun onError(e: Throwable) = throw e
        })
        // Robolectric runs main-looper work only when idled, so the loop idles repeatedly for up
        // to 5 seconds until onCompleted has run.
        val deadline = System.currentTimeMillis() + 5000
        while (!completed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(completed)
        // The last progress is 1f, the whole declared length of "hello file" received.
        assertEquals(1f, lastProgress)
        assertEquals("hello file", file.readText())
    }

    @Test
    fun serverErrorBecomesTheUserVisibleServerMessage() {
        try {
            runBlocking { JiujiHttp.get(Echo::class.java, "broken").await() }
            fail("expected an error")
        } catch (e: UserVisibleException) {
            // A 500 reaches the caller as a UserVisibleException carrying the generic server
            // message rather than the status code.
            assertEquals("服务器开小差，请稍后再试", e.message)
        }
    }
}
