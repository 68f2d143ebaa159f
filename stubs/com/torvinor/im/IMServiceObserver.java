// Part of the stand-in for the renamed IM SDK's client: told when the connection state changes.
package com.torvinor.im;

public interface IMServiceObserver {
    void onConnectState(IMService.ConnectState state);
}
