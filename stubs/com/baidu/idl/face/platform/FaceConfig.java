// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform.FaceConfig): detection settings the app sets before liveness.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean livenessRandom;
    /**
     * These thresholds are only stored: no detector reads them here, unlike the SDK.
     */
    private float blurnessValue = 0.7f, notFaceValue = 0.6f, occlusionValue = 0.5f;
    private int brightnessValue = 40, cacheImageNum = 3, headPitchValue = 10, headRollValue = 10, headYawValue = 10;
    private int minFaceSize = 200;
    private long timeDetectModule = 15000;

    public List<LivenessTypeEnum> getLivenessTypeList() { return livenessTypeList; }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) { livenessTypeList = new ArrayList<>(list); }

    public boolean isLivenessRandom() { return livenessRandom; }

    public void setLivenessRandom(boolean random) { livenessRandom = random; }

    public void setBlurnessValue(float v) { blurnessValue = v; }

    public void setBrightnessValue(float v) { brightnessValue = (int) v; }

    public void setCacheImageNum(int n) { cacheImageNum = n; }

    public void setHeadPitchValue(int v) { headPitchValue = v; }

    public void setHeadRollValue(int v) { headRollValue = v; }

    public void setHeadYawValue(int v) { headYawValue = v; }

    public void setMinFaceSize(int size) { minFaceSize = size; }

    public void setNotFaceValue(float v) { notFaceValue = v; }

    public void setOcclusionValue(float v) { occlusionValue = v; }

    public long getTimeDetectModule() { return timeDetectModule; }

    public void setTimeDetectModule(long ms) { timeDetectModule = ms; }
}
