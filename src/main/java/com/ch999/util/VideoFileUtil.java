/*
 * Same download as ImageUtil but saved as a video, with an optional callback besides the toast.
 */
package com.ch999.util;

import android.content.Context;
import android.widget.Toast;

import com.gardevex.mylib.http.iface.DataResponse;

/** Saves a video from the network into the gallery. */
public class VideoFileUtil {
    /** Downloads the video into the gallery; the response gets the saved Uri or the error text. */
    public static void downloadAndSaveVideo(Context context, String url, DataResponse response) {
        MediaSaver.save(context, url, true, (uri, error) -> {
            Toast.makeText(context.getApplicationContext(), error == null ? "视频已保存到相册" : "视频保存失败", Toast.LENGTH_SHORT).show();
            // The toast shows even without a response.
            if (response == null) return;
            // onFail receives the exception's message, which can be null for exceptions without
            // one.
            if (error == null) response.onSucc(uri);
            else response.onFail(error.getMessage());
        });
    }
}
