/*
 * Declares only content, whose empty-string default is what getContent returns until something
 * sets it.
 */
package com.torvinor.bauhinia.db.message;

/** A voice or video call notice; its content is a JSON object with the notice text and the call type. */
public class EBVideoChat extends Text.MsgBodyBean.ExtrasBean {
    private String content = "";

    public String getContent() {
        return content;
    }
}
