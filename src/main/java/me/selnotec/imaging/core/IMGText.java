/*
 * Both fields are private with no setters, so a text and its color stay as the constructor set
 * them; to change either, callers build a new instance.
 */
package me.selnotec.imaging.core;

/**
 * A text and its color, as entered in the text and label dialogs and drawn by the label stickers.
 */
public class IMGText {
    private String text;
    private int color;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
