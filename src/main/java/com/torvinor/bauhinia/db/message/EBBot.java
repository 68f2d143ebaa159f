/*
 * Content and the picture fields start empty and action starts as the empty JSON list "[]", so a
 * new instance returns no null from its getters; action keeps the menu as unparsed JSON text, and
 * ActionBean is the shape of one entry.
 */
package com.torvinor.bauhinia.db.message;

/** A robot answer: its text, an optional picture with its link, and its menu (a JSON list of ActionBean). */
public class EBBot extends Text.MsgBodyBean.ExtrasBean {
    private String content = "";
    private String image = "";
    private String image_m_link = "";
    private String action = "[]";

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getImage_m_link() {
        return image_m_link;
    }

    public String getAction() {
        return action;
    }

    /** One menu choice: "jump" opens mUrl, "msg" and "smartMsg" send its text back. */
    public static class ActionBean {
        public String id;
        public String text;
        public String type;
        public String mUrl;
    }
}
