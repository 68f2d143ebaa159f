/*
 * Runs a one-frame-at-a-time scan loop on the android.hardware.Camera API. The camera opens once
 * the surface exists and the activity is resumed. Each request asks for exactly one preview frame,
 * and that frame is decoded on a single background thread. The outcome is posted back to the main
 * thread: a hit goes to the subclass and ends the loop, while a miss asks for the next frame.
 * Pausing cancels pending frame requests and releases the camera.
 */
package com.ch999.bidlib.base.base;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.databinding.BidActivityCaptureBinding;
import com.ch999.commonUI.UITools;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫码页面基类：打开相机预览，把预览帧交给 zxing 解码，解出结果后交给子类 handleDecodeInternally；
 * 之后停止取帧，直到子类调用 restartPreviewAfterDelay 才继续扫描。
 */
public abstract class BaseCaptureBarCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    protected BidActivityCaptureBinding mBinding;
    private Camera mCamera;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume opens the camera only when
     * it is true, because setPreviewDisplay needs a live surface.
     */
    private boolean hasSurface;
    /**
     * Mirrors the torch state the last successful setFlash applied; closeCamera resets it because
     * a released camera no longer holds the torch.
     */
    private boolean flashOn;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so frames decode in order and mReader, which keeps state between calls, is
     * never used by two threads at once after onCreate sets its hints.
     */
    private final ExecutorService mDecodeExecutor = Executors.newSingleThreadExecutor();
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * Kept as one instance so removeCallbacks can find and cancel a delayed request posted by
     * restartPreviewAfterDelay.
     */
    private final Runnable mRequestFrame = this::requestPreviewFrame;

    /**
     * 解码结果回调（主线程）
     */
    public abstract void handleDecodeInternally(Result rawResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = BidActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The hints are set once here and reused by every decodeWithState call; TRY_HARDER spends
        // more time per frame for a better hit rate.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
        mBinding.topContent.setText("扫一扫");
        mBinding.topLeftLy.setOnClickListener(v -> finish());
        mBinding.ivFlash.setOnClickListener(v -> setFlash(!flashOn));
        mBinding.viewCapturePreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the surface is not ready yet, surfaceCreated opens the camera later; openCamera
        // ignores a second call while a camera is held.
        if (hasSurface) {
            openCamera(mBinding.viewCapturePreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // Cancel a queued delayed frame request so nothing from before the pause fires against the
        // camera being released.
        mHandler.removeCallbacks(mRequestFrame);
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow drops queued decodes; a result already posted to the main thread still
        // passes through the isFinishing check in onPreviewFrame.
        mDecodeExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Returns early while a camera is held, so calls from both onResume and surfaceCreated open it
     * at most once.
     */
    private void openCamera(SurfaceHolder holder) {
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open() returns null when there is no back-facing camera and throws when the
            // camera is busy or permission is missing; the catch below covers the throw.
            mCamera = Camera.open();
            if (mCamera == null) {
                UITools.showMsg(this, "未检测到相机");
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = null;
            if (parameters.getSupportedPreviewSizes() != null) {
                // The first listed size is taken as a start; a later size replaces it only when
                // its area is larger and its width is at most 1920. Example: listed as 1280x720,
                // 1920x1080, 3840x2160, the result is 1920x1080, since 3840 is too wide.
                for (Camera.Size s : parameters.getSupportedPreviewSizes()) {
                    if (size == null || s.width * s.height > size.width * size.height && s.width <= 1920) {
                        size = s;
                    }
                }
            }
            parameters.setPreviewSize(size != null ? size.width : 640, size != null ? size.height : 480);
            mCamera.setParameters(parameters);
            // Rotates only what is drawn on screen; the frame bytes handed to onPreviewFrame keep
            // the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            mBinding.captureViewfinderView.drawViewfinder();
            requestPreviewFrame();
        } catch (Exception e) {
            // Releases a camera that opened but failed later in setup, so a later attempt can open
            // it again.
            closeCamera();
            UITools.showMsg(this, "相机打开失败，请检查相机权限");
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        // Reset even when no camera was open, so the next tap on ivFlash always asks for the torch
        // to turn on.
        flashOn = false;
    }

    private void requestPreviewFrame() {
        // Does nothing while the camera is closed, so a late request from a decode result or a
        // delayed post after onPause has no effect.
        if (mCamera != null) {
            // One-shot: one frame per request, so at most one frame is being decoded at any time.
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * 延时后继续取帧扫描
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // Removing first keeps two delayed requests from stacking when this is called again before
        // the delay ends.
        mHandler.removeCallbacks(mRequestFrame);
        mHandler.postDelayed(mRequestFrame, delayMS);
        mBinding.captureViewfinderView.drawViewfinder();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read here on the main thread and captured for the decode task, which does
        // not touch the camera.
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (data == null || size == null) {
            // Skips an unusable frame by asking for the next one, so the loop keeps running.
            requestPreviewFrame();
            return;
        }
        final int width = size.width, height = size.height;
        mDecodeExecutor.execute(() -> {
            Result result = decode(data, width, height);
            mHandler.post(() -> {
                if (isFinishing()) {
                    return;
                }
                if (result != null) {
                    handleDecodeInternally(result);
                } else {
                    requestPreviewFrame();
                }
            });
        });
    }

    /**
     * 解码一帧 NV21 预览数据（只用亮度平面），解不出返回 null
     */
    protected Result decode(byte[] data, int width, int height) {
        // The luminance plane alone needs width*height bytes, for example 2,073,600 for 1920x1080;
        // a shorter buffer cannot hold it, so it counts as no result.
        if (data.length < width * height) {
            return null;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // No barcode in this frame; this and any other ReaderException map to null, so the
            // caller requests the next frame.
            return null;
        } catch (ReaderException e) {
            return null;
        } finally {
            // Clears reader state left by decodeWithState so the next frame starts fresh; the
            // hints from onCreate stay set.
            mReader.reset();
        }
    }

    private void setFlash(boolean on) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            // The state and the button change only after setParameters succeeds, so a failure
            // leaves both as they were.
            flashOn = on;
            mBinding.ivFlash.setSelected(on);
        } catch (RuntimeException e) {
            UITools.showMsg(this, "闪光灯不可用");
        }
    }

    /**
     * Left empty; views are reached through mBinding, which is set up in onCreate.
     */
    @Override
    public void findViewById() {
    }

    @Override
    public void setUp() {
    }

    @Override
    public void refreshView() {
    }
}
