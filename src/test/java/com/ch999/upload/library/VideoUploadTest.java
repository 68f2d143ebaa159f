/*
 * Runs VideoUpload against a local HttpServer that logs each call's operation and chunk and
 * answers the chunked-upload calls. The server reports chunk 1 as already held, stores uploaded
 * chunk bodies by index, answers mergeV2 with a result, and gives every other call code 2002. The
 * test writes a file of 5 MB plus 100 bytes, starts the upload, and idles the main looper until a
 * callback sets result. It then checks the call order, the chunk bytes, the progress values, and
 * that no open descriptor still points at the file.
 */
package com.ch999.upload.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {
    private final Context ctx = ApplicationProvider.getApplicationContext();
    private HttpServer server;
    private final List<String> calls = new ArrayList<>();
    /**
     * A TreeMap keyed by chunk index, so chunks are looked up by number whatever order they arrive
     * in.
     */
    private final Map<Integer, byte[]> chunks = new TreeMap<>();
    /**
     * A one-slot array so the anonymous callback can set the outcome, either an error message or a
     * VideoUploadResult; null means no callback has run yet.
     */
    private final Object[] result = new Object[1];
    private final List<Integer> progress = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // ISO-8859-1 maps each byte to one char, so binary chunk bodies survive the trip into
            // a String and back to bytes unchanged.
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String op = ex.getRequestURI().getPath().replace("/vodserver/", "");
            String chunk = field(body, "chunk");
            synchronized (calls) {
                // Each call is logged as its operation followed by the chunk number, so uploadV2
                // for chunk 0 becomes uploadV20; the merge also logs its chunk count and MD5.
                // Calls arrive on the server's thread, hence the lock.
                calls.add(op + (chunk == null ? "" : chunk) + (op.equals("mergeV2") ? " chunks=" + field(body, "chunks") + " md5=" + field(body, "md5File") : ""));
            }
            // The default reply goes to checkFileV2 and to the checks for chunks 0 and 2; in the
            // expected call list, each chunk checked this way is then uploaded.
            String reply = "{\"code\":2002}";
            if (op.equals("checkChunkV2") && "1".equals(chunk)) {
                reply = "{\"code\":0}"; // the server already holds chunk 1
            } else if (op.equals("uploadV2")) {
                // The file part's headers end at the blank line after the filename; the chunk
                // bytes run from there up to the CRLF before the next boundary.
                Matcher m = Pattern.compile("filename=\"[^\"]*\"\r\n(?:[^\r\n]+\r\n)*\r\n").matcher(body);
                m.find();
                String rest = body.substring(m.end());
                chunks.put(Integer.parseInt(chunk), rest.substring(0, rest.indexOf("\r\n--")).getBytes(StandardCharsets.ISO_8859_1));
                reply = "{\"code\":0}";
            } else if (op.equals("mergeV2")) {
                reply = "{\"code\":0,\"data\":{\"fid\":\"f1\",\"downloadPath\":\"/d/f1.mp4\",\"framePath\":\"/f.jpg\",\"playPath\":[{\"resolution\":\"720\",\"url\":\"/p/720.mp4\"}]}}";
            }
            byte[] b = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(b); }
        });
        server.start();
    }

    private static String field(String body, String name) {
        // Matches either a multipart part of that name, taking its first value line, or a
        // name=value pair in a form-encoded body; returns null when neither is found, as for calls
        // without a chunk.
        Matcher m = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)\r\n|(?:^|&)" + name + "=([^&]*)").matcher(body);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    @After
    public void tearDown() { server.stop(0); }

    @Test
    public void videoGoesUpInTwoMegabyteChunksSkippingThoseTheServerHasThenMergesAndLetsGoOfTheFile() throws Exception {
        byte[] video = new byte[5 * 1024 * 1024 + 100];
        new Random(3).nextBytes(video);
        File file = new File(ctx.getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), video);

        new VideoUpload(ctx, "http://127.0.0.1:" + server.getAddress().getPort() + "/", file.getPath(),
                new UploadTokenBean(3, "tk"), new VideoUpload.VideoUploadCallBack() {
            @Override public void onVideoUploadError(String errorMsg) { result[0] = errorMsg; }

            @Override public void onVideoUploadSucc(VideoUploadResult r) { result[0] = r; }

            @Override public void onVideoUploadProgress(int p) { progress.add(p); }
        }).uploadVideoFile();
        // Up to 1000 rounds about 10 ms apart, roughly 10 seconds, idling the main looper each
        // time so that callbacks posted to it run.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("f1", ((VideoUploadResult) result[0]).getFid());
        String md5 = FileSplitter.getFileMD5(file);
        // 5 MB plus 100 bytes split into 2 MB chunks makes three: chunks 0 and 1 of 2 MB each, and
        // chunk 2 of 1 MB plus 100 bytes. Chunk 1 is reported held, so only 0 and 2 are uploaded,
        // and the merge names 3 chunks and the file's MD5.
        assertEquals(Arrays.asList("checkFileV2", "checkChunkV20", "uploadV20", "checkChunkV21", "checkChunkV22", "uploadV22",
                "mergeV2 chunks=3 md5=" + md5), calls);
        assertArrayEquals(Arrays.copyOfRange(video, 0, 2 * 1024 * 1024), chunks.get(0));
        assertArrayEquals(Arrays.copyOfRange(video, 4 * 1024 * 1024, video.length), chunks.get(2));
        assertEquals(Arrays.asList(5, 5, 95, 100), progress);
        // once every chunk is read, no descriptor of this process is left on the video
        File[] fds = new File("/proc/self/fd").listFiles();
        // On Linux, /proc/self/fd lists this process's open descriptors as links; each is resolved
        // and compared with the file's canonical path.
        for (File fd : fds) {
            try {
                assertNotEquals(fd.getName(), file.getCanonicalPath(), fd.getCanonicalPath());
            } catch (java.io.IOException gone) { // closed while listed
            }
        }
    }
}
