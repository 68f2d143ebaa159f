/* Stand-in for EmojiBean of the sj emoji library (com.sj.emoji). */
package com.sj.emoji;

/** An emoji: the drawable that shows it and the text it stands for. */
public class EmojiBean {
    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
