package com.ch999.xpush;

import com.xuexiang.xpush.core.receiver.AbstractPushReceiver;

/**
 * The app's push receiver base: the push client (JiujiPush.initPushClient) hands each push event
 * to the subclass given there, through the callbacks of AbstractPushReceiver.
 */
public class JiujiPushReceiver extends AbstractPushReceiver {
}
