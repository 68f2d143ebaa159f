// Stand-in for VideoCompress (com.vincent.videocompressor). The library re-encodes with MediaCodec;
// this stand-in does not re-encode: it rewrites the video's tracks into a new MP4 at destPath with
// MediaExtractor/MediaMuxer on a worker thread, reporting progress by presentation time. Listener
// calls arrive on the main thread; any failure (unreadable source, no codec support) gives onFail.
package com.vincent.videocompressor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing, so the caller gets no handle to cancel the conversion. The library's
     * compressVideoLow instead returns the VideoCompressTask it starts.
     */
    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        new Thread(() -> {
            boolean ok = remux(srcPath, destPath, listener);
            if (!ok) new File(destPath).delete();
            MAIN.post(ok ? listener::onSuccess : listener::onFail);
        }, "VideoCompress").start();
    }

    private static boolean remux(String srcPath, String destPath, CompressListener listener) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int count = extractor.getTrackCount();
            int[] map = new int[count];
            long duration = 0;
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                extractor.selectTrack(i);
                map[i] = muxer.addTrack(format);
            }
            if (count == 0) return false;
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            float last = -1;
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) break;
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                muxer.writeSampleData(map[extractor.getSampleTrackIndex()], buffer, info);
                if (duration > 0) {
                    float percent = Math.min(100f, info.presentationTimeUs * 100f / duration);
                    if (percent - last >= 1f) {
                        last = percent;
                        MAIN.post(() -> listener.onProgress(percent));
                    }
                }
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (Exception | UnsatisfiedLinkError e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
