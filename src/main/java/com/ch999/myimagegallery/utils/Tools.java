/*
 * Formats play times so the position and the total share one width.
 */
package com.ch999.myimagegallery.utils;

import com.ch999.myimagegallery.definedVideo.DefinedVideoData;

import java.util.Locale;

public class Tools {
    /**
     * A play time in ms as "mm:ss", or "hh:mm:ss" when the video (timeMs itself for the total)
     * lasts an hour or more, so the current time and the total keep one format.
     */
    public static String timeCount(int timeMs, DefinedVideoData videoData, boolean isTotal) {
        // Example: timeMs 65000 against a total of 3,700,000 gives "00:01:05"; against a total of
        // 600,000 it gives "01:05". Negative times show as zero.
        int total = isTotal || videoData == null ? timeMs : videoData.getTotalTime();
        int s = Math.max(timeMs, 0) / 1000;
        if (total >= 3600 * 1000) {
            return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
