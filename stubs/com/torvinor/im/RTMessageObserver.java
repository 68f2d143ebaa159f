// Part of the stand-in for the renamed IM SDK's client: real-time (not stored) messages such
// as read receipts, recalls and typing hints.
package com.torvinor.im;

public interface RTMessageObserver {
    void onRTMessage(RTMessage rt);
    void onGroupRTMessage(RTMessage rt);
}
