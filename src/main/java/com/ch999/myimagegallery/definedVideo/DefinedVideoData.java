/*
 * Holds one video's playback state in plain fields with getters and setters. Nothing is computed
 * or checked, so fields stay null, false or 0 until set.
 */
package com.ch999.myimagegallery.definedVideo;

/**
 * 图集里视频的播放状态，横竖屏切换时交给另一个播放器接着播
 */
public class DefinedVideoData {
    private String videoPath;
    private boolean videoPlaying;
    /**
     * The int times and the String duration and position are separate fields; setting one never
     * updates the other.
     */
    private int cruntTime;
    private int totalTime;
    private String duration;
    private String crrrentPosition;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public boolean isVideoPlaying() {
        return videoPlaying;
    }

    public void setVideoPlaying(boolean videoPlaying) {
        this.videoPlaying = videoPlaying;
    }

    public int getCruntTime() {
        return cruntTime;
    }

    public void setCruntTime(int cruntTime) {
        this.cruntTime = cruntTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCrrrentPosition() {
        return crrrentPosition;
    }

    public void setCrrrentPosition(String crrrentPosition) {
        this.crrrentPosition = crrrentPosition;
    }
}
