package com.ch999.lib.jiujihttp

import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import com.ch999.lib.jiujihttp.error.UserVisibleException
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** A JiujiHttp request against a local server: params and headers go out, the body is parsed into the type. */
@RunWith(RobolectricTestRunner::class)
class JiujiHttpTest {

    class Echo(val query: String?, val token: String?, val method: String?)

    private lateinit var server: HttpServer

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/echo") { exchange ->
            val body = """{"query":"${exchange.requestURI.rawQuery}","token":"${exchange.requestHeaders.getFirst("token")}","method":"${exchange.requestMethod}"}"""
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.createContext("/broken") { exchange ->
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        JiujiHttp.init(JiujiHttpConfig.Builder().baseUrl("http://127.0.0.1:${server.address.port}/").build())
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun getSendsParamsAndHeadersAndParsesTheBody() {
        val echo = runBlocking {
            JiujiHttp.get(Echo::class.java, "echo").param("id", 12).param("skipped", null).header("token", "t1").await()
        }
        assertEquals("id=12", echo?.query)
        assertEquals("t1", echo?.token)
        assertEquals("GET", echo?.method)
    }

    @Test
    fun serverErrorBecomesTheUserVisibleServerMessage() {
        try {
            runBlocking { JiujiHttp.get(Echo::class.java, "broken").await() }
            fail("expected an error")
        } catch (e: UserVisibleException) {
            assertEquals("服务器开小差，请稍后再试", e.message)
        }
    }
}
