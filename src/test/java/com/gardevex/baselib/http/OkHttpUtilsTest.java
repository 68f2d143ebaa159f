/*
 * Checks the OkHttpUtils request builders and the result callbacks against a local HTTP server.
 * The handler stores each request as method, URI, header h and body in lastRequest. It replies
 * code 0 with data only on /ok, a code 5 error with a user message elsewhere, and HTTP 503 on
 * /down. Each test starts a request, waits in await until a callback fills result, then checks the
 * parsed value or error text and the raw request.
 */
package com.gardevex.baselib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ch999.upload.library.UploadResultCallback;
import com.ch999.upload.library.UploadTokenBean;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.gardevex.cache.MDCache;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    private HttpServer server;
    private String base;
    /**
     * Written on the server's thread and read by the test, hence volatile.
     */
    private volatile String lastRequest;
    private final Context ctx = ApplicationProvider.getApplicationContext();
    /**
     * Set by onSucc to the parsed response or by onError to the message; await stops once it is
     * not null, so a test resets it before a second call.
     */
    private final Object[] result = new Object[1];

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) { in.transferTo(body); }
            // Example: GET /ok?userId=12 h=v, then a newline and the request body.
            lastRequest = ex.getRequestMethod() + " " + ex.getRequestURI() + " h=" + ex.getRequestHeaders().getFirst("h")
                    + "\n" + body.toString("UTF-8");
            String path = ex.getRequestURI().getPath();
            // Only /down fails at the HTTP level; its body still carries code 5.
            int status = path.equals("/down") ? 503 : 200;
            String reply = path.equals("/ok") ? "{\"code\":0,\"data\":{\"appId\":7,\"token\":\"tk\"}}"
                    : "{\"code\":5,\"userMsg\":\"no such user\"}";
            byte[] b = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, b.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(b); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The later tests expect the hint set on this instance to reach requests made through new
        // instances, followed by the status in parentheses.
        new OkHttpUtils().setHintTxtRequestFail("server busy");
    }

    @After
    public void tearDown() { server.stop(0); }

    /**
     * Used by most tests: the parsed response on success, the exception message on error.
     */
    private UploadResultCallback<UploadTokenBean> callback() {
        return new UploadResultCallback<UploadTokenBean>(ctx, new JsonGenericsSerializator()) {
            @Override public void onSucc(Object response, String extra, String msg, int id) { result[0] = response; }

            @Override public void onError(Call call, Exception e, int id) { result[0] = e.getMessage(); }
        };
    }

    /**
     * Up to 500 rounds of about 10 ms; idling the main looper runs the callbacks that Robolectric
     * queues there.
     */
    private Object await() throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    @Test
    public void getParsesDataOfCodeZeroIntoTheCallbackType() throws Exception {
        new OkHttpUtils().get().url(base + "/ok").param("userId", 12).addHeader("h", "v").tag(ctx).build().execute(callback());
        // The data object with appId 7 and token tk is expected to equal a bean built from the
        // same values.
        assertEquals(new UploadTokenBean(7, "tk"), await());
        // Checked with startsWith because the record goes on with a newline and the empty GET
        // body.
        assertTrue(lastRequest, lastRequest.startsWith("GET /ok?userId=12 h=v"));
    }

    @Test
    public void floodTypeCallbackHandsTheTypedDataToOnSucc() throws Exception {
        new OkHttpUtils().get().url(base + "/ok").build().execute(new com.ch999.upgrade.remote.ResultCallback<UploadTokenBean>(ctx) {
            @Override public void onSucc(UploadTokenBean response, String extra, String msg, int id) { result[0] = response; }

            @Override public void onError(Call call, Exception e, int id) { result[0] = e.getMessage(); }
        });
        assertEquals(new UploadTokenBean(7, "tk"), await());
    }

    @Test
    public void otherCodeGivesUserMsgAndHttpFailureTheHint() throws Exception {
        // The space in a b is expected as %20 in the form body.
        new OkHttpUtils().post().url(base + "/login").param("name", "a b").build().execute(callback());
        assertEquals("no such user", await());
        assertTrue(lastRequest, lastRequest.endsWith("name=a%20b"));
        result[0] = null;
        // /down replies 503 with a code 5 body, yet the expected message is the hint plus the
        // status, not the body's user message.
        new OkHttpUtils().postString().url(base + "/down").content("{}").build().execute(callback());
        assertEquals("server busy(503)", await());
    }

    @Test
    public void withHttpCacheOnASecondGetSeesTheFirstBodyInOnCache() throws Exception {
        // These are static settings reached through Companion, so the finally block restores them
        // for other tests; the second argument is the cache version, as in MDCacheTest.
        MDCache.Companion.setCache(true, 1);
        try {
            // The first GET's body is expected to be kept for the next request to the same URL.
            new OkHttpUtils().get().url(base + "/ok").build().execute(callback());
            await();
            Object[] cached = new Object[1];
            result[0] = null;
            new OkHttpUtils().get().url(base + "/ok").build().execute(new UploadResultCallback<UploadTokenBean>(ctx, new JsonGenericsSerializator()) {
                @Override public void onCache(Object response, int id) { cached[0] = response; }

                @Override public void onSucc(Object response, String extra, String msg, int id) { result[0] = response; }

                @Override public void onError(Call call, Exception e, int id) { result[0] = e; }
            });
            // await waits only for onSucc or onError, so onCache must have run by then for the
            // check below to pass.
            await();
            assertEquals(new UploadTokenBean(7, "tk"), cached[0]);
        } finally {
            MDCache.Companion.setCache(false, 0);
        }
    }

    @Test
    public void postWithFileIsMultipart() throws Exception {
        File f = File.createTempFile("upload", ".txt");
        Files.write(f.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        new OkHttpUtils().post().url(base + "/up").param("collection", "c").addFile("file", "a.txt", f).build().execute(callback());
        await();
        // The file part must carry both its field name and its file name, and the request must
        // contain the file's content, hello.
        assertTrue(lastRequest, lastRequest.contains("name=\"file\"; filename=\"a.txt\"") && lastRequest.contains("hello"));
    }
}
