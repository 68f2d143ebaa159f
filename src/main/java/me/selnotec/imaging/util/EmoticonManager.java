/*
 * Counts only supplementary characters whose type is OTHER_SYMBOL, walking the text one code point
 * at a time.
 */
package me.selnotec.imaging.util;

/**
 * Emoji counting for the label input limit.
 */
public class EmoticonManager {
    /**
     * Number of emoji in the text: each emoji outside the basic plane (two chars, a surrogate
     * pair) counts once, so text length minus this count gives one unit per emoji.
     */
    public static int emojiCount(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        // Steps by code point so a surrogate pair is read once: "a" followed by one such emoji has
        // length 3 and gives a count of 1.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            int chars = Character.charCount(codePoint);
            if (chars == 2 && Character.getType(codePoint) == Character.OTHER_SYMBOL) {
                count++;
            }
            i += chars;
        }
        return count;
    }
}
