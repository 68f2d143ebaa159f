// Stand-in for XPush (xuexiang) AbstractPushReceiver: the app's push receiver; XPush delivers each
// event to it as a broadcast intent, dispatched here to the matching callback.
package com.xuexiang.xpush.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xpush.entity.XPushCommand;
import com.xuexiang.xpush.entity.XPushMsg;

public abstract class AbstractPushReceiver extends BroadcastReceiver {
    public static final String ACTION_CONNECT_STATUS_CHANGED = "com.xuexiang.xpush.core.action.RECEIVE_CONNECT_STATUS_CHANGED";
    public static final String ACTION_NOTIFICATION = "com.xuexiang.xpush.core.action.RECEIVE_NOTIFICATION";
    public static final String ACTION_NOTIFICATION_CLICK = "com.xuexiang.xpush.core.action.RECEIVE_NOTIFICATION_CLICK";
    public static final String ACTION_MESSAGE = "com.xuexiang.xpush.core.action.RECEIVE_MESSAGE";
    public static final String ACTION_COMMAND_RESULT = "com.xuexiang.xpush.core.action.RECEIVE_COMMAND_RESULT";
    public static final String KEY_CONNECT_STATUS = "key_connect_status";
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_COMMAND = "key_command";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_CONNECT_STATUS_CHANGED.equals(action)) {
            onConnectStatusChanged(context, intent.getIntExtra(KEY_CONNECT_STATUS, 0));
        } else if (ACTION_NOTIFICATION.equals(action)) {
            onNotification(context, (XPushMsg) intent.getSerializableExtra(KEY_MESSAGE));
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClick(context, (XPushMsg) intent.getSerializableExtra(KEY_MESSAGE));
        } else if (ACTION_MESSAGE.equals(action)) {
            onMessageReceived(context, (XPushMsg) intent.getSerializableExtra(KEY_MESSAGE));
        } else if (ACTION_COMMAND_RESULT.equals(action)) {
            onCommandResult(context, (XPushCommand) intent.getSerializableExtra(KEY_COMMAND));
        }
    }

    public void onConnectStatusChanged(Context context, int connectStatus) {
    }

    public void onNotification(Context context, XPushMsg msg) {
    }

    public void onNotificationClick(Context context, XPushMsg msg) {
    }

    public void onMessageReceived(Context context, XPushMsg msg) {
    }

    public void onCommandResult(Context context, XPushCommand command) {
    }
}
