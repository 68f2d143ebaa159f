// Part of the stand-in for the renamed IM SDK's client: peer messages in, and the fate of
// those sent (acknowledged by the server, or failed).
package com.torvinor.im;

public interface PeerMessageObserver {
    void onPeerMessage(IMMessage msg, boolean isSyncing);
    void onPeerSecretMessage(IMMessage msg);
    void onPeerMessageACK(IMMessage msg);
    void onPeerMessageFailure(IMMessage msg);
}
