/*
 * A plain bean with a getter and a setter for each field, suitable for reflection-based
 * deserialisation, and with no logic of its own. Fields absent from the source data stay null, or
 * 0 for y.
 */
package com.ch999.commonModel;

/**
 * A slider captcha: the shuffled background (base64 data url) with the order of its tiles, the
 * puzzle piece (base64 data url) and the piece's top offset in dp.
 */
public class CaptchaImgData {
    private String normal;
    private String small;
    private String array;
    private float y;

    public String getNormal() { return normal; }

    public void setNormal(String normal) { this.normal = normal; }

    public String getSmall() { return small; }

    public void setSmall(String small) { this.small = small; }

    public String getArray() { return array; }

    public void setArray(String array) { this.array = array; }

    public float getY() { return y; }

    public void setY(float y) { this.y = y; }
}
