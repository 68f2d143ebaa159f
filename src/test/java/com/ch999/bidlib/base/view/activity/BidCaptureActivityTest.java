/*
 * Exercises the scanning screen by driving its camera path by hand. The preview surface's
 * callbacks are fired, and then a synthetic NV21 frame holding a QR code for r1002 is passed to
 * onPreviewFrame. The decoded code is looked up and must start the auction detail screen with id
 * 1002. The second test checks that the title bar's back area is on screen and that clicking it
 * finishes the activity.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ch999.bidlib.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan: a camera frame holding a product's code is decoded, looked up, and the product's detail page is opened; the title bar's back shows and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class BidCaptureActivityTest {

    @Test
    public void aScannedCodeOpensTheDetail() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BidCaptureActivity.class)
                .putExtra(BidCaptureActivity.REQUST_SCAN_KEY, false);
        BidCaptureActivity activity = Robolectric.buildActivity(BidCaptureActivity.class, intent).setup().get();
        SurfaceView preview = activity.findViewById(R.id.view_capture_preview);
        SurfaceHolder holder = preview.getHolder();
        // Robolectric's fake holder never creates a surface by itself, so each callback the
        // activity registered gets surfaceCreated by hand before any frame is fed.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The frame is sized from the camera's own preview size, so the buffer matches what
        // onPreviewFrame gets for that camera.
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        activity.onPreviewFrame(frame("r1002", size.width, size.height), camera);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuctionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002, next.getIntExtra("id", -1));
    }

    @Test
    public void theBackButtonShowsAndCloses() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BidCaptureActivity.class);
        BidCaptureActivity activity = Robolectric.buildActivity(BidCaptureActivity.class, intent).setup().get();
        View back = activity.findViewById(R.id.top_leftLy);
        assertTrue(back.getGlobalVisibleRect(new Rect()));
        click(back);
        assertTrue(activity.isFinishing());
    }

    /** An NV21 preview frame: the code drawn black on white in the luminance plane. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code is requested as a square of half the frame height so it fits with a margin; for
        // a 640x480 preview that is 240x240.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height / 2, height / 2);
        // NV21 holds a full width*height luminance plane followed by half as many bytes of
        // interleaved chroma, hence the 3/2; for 640x480 that is 460800 bytes.
        byte[] data = new byte[width * height * 3 / 2];
        // Every byte, chroma included, starts at the background value; only luminance bytes inside
        // the code's square are changed below.
        Arrays.fill(data, (byte) 0xEB);
        // Centres the code: for 640x480 and a 240-pixel matrix, left is 200 and top is 120.
        int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Row-major index into the luminance plane, where row top+y starts at byte
                // (top+y)*width.
                if (code.get(x, y)) data[(top + y) * width + left + x] = 0x10;
            }
        }
        return data;
    }
}
