// Part of the stand-in for the renamed IM SDK's client: keeps the sync keys the server hands
// out, so a new connection only gets what came after them.
package com.torvinor.im;

public interface IMSyncKeyHandler {
    boolean saveSyncKey(long syncKey);
    boolean saveSuperGroupSyncKey(long groupID, long syncKey);
}
