// Part of the stand-in for the renamed IM SDK's client: what IMService hands peer (and group)
// messages to so they are stored before observers see them; handleMessage sets msgLocalID.
package com.torvinor.im;

public interface IMPeerMessageHandler {
    boolean handleMessage(IMMessage msg);
    boolean handleMessageACK(IMMessage msg);
    boolean handleMessageFailure(IMMessage msg);
}
