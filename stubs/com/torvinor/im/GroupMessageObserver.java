// Part of the stand-in for the renamed IM SDK's client: group messages in, and the fate of
// those sent.
package com.torvinor.im;

import java.util.List;

public interface GroupMessageObserver {
    void onGroupMessages(List<IMMessage> msgs, boolean isSyncing);
    void onGroupMessageACK(IMMessage msg);
    void onGroupMessageFailure(IMMessage msg);
    void onGroupNotification(String notification);
}
