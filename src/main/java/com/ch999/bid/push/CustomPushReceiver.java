/*
 * Extends a push receiver to log push events, track the connection state, refresh messages when a
 * notification or message arrives, and route notification taps. A tap first pulls a JSON string
 * from the message and passes it to openAction. It tries the extra key-value entry, then the
 * message body, then the extra message, then the whole key-value map serialized. openAction opens
 * a link or the message screen for types 1 and 2. For payloads whose ios_push_tips contains a
 * pipe, it opens the chat view, launching the main activity first if no activity is started.
 */
package com.ch999.bid.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.bidbase.BidBaseApplication;
import com.ch999.bidbase.utils.JGApplication;
import com.ch999.bidbase.utils.JPushUtils;
import com.ch999.bidlib.base.view.activity.BidMainActivity;
import com.ch999.bidlib.base.view.activity.MessageActivity;
import com.ch999.xpush.JiujiPushReceiver;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.xuexiang.xpush.entity.XPushCommand;
import com.xuexiang.xpush.entity.XPushMsg;
import com.xuexiang.xutil.app.ActivityUtils;

public class CustomPushReceiver extends JiujiPushReceiver {

    private final String TAG = CustomPushReceiver.class.getName();

    @Override
    public void onConnectStatusChanged(Context context, int i) {
        super.onConnectStatusChanged(context, i);
        Logs.Error(TAG, "onConnectStatusChanged:" + i);
        // The flag is only ever set to true here, so once status 12 is seen, later status changes
        // leave it unchanged.
        if (!JPushUtils.isJpushInit) {
            JPushUtils.isJpushInit = (i == 12);
        }
    }

    @Override
    public void onNotification(Context context, XPushMsg xPushMsg) {
        Logs.Error(TAG, "onNotification:" + xPushMsg.toString());
        super.onNotification(context, xPushMsg);
        BidReceiver.refreshMsgEvent();//刷新消息
    }


    @Override
    public void onNotificationClick(Context context, XPushMsg xPushMsg) {
        super.onNotificationClick(context, xPushMsg);
        Logs.Error(TAG, "onNotificationClick:" + xPushMsg.toString());
        String msg = "";
        // A non-empty key-value map wins even if it has no extra entry. In that case msg is null
        // and the fallbacks below take over. The cast expects extra to hold a String.
        if (xPushMsg.getKeyValue() != null && xPushMsg.getKeyValue().size() != 0) {
            msg = (String) xPushMsg.getKeyValue().get("extra");
        } else {
            msg = xPushMsg.getMsg();
        }

        if (Tools.isEmpty(msg)) {
            msg = xPushMsg.getExtraMsg();
            if (Tools.isEmpty(msg)) {
                msg = JSON.toJSONString(xPushMsg.getKeyValue());
            }
        }
        // By this point msg may still be empty or not JSON; openAction absorbs any resulting
        // exception.
        openAction(context, msg);
    }

    @Override
    public void onMessageReceived(Context context, XPushMsg xPushMsg) {
        Logs.Error(TAG, "onMessageReceived:" + xPushMsg.toString());
        super.onMessageReceived(context, xPushMsg);
        BidReceiver.refreshMsgEvent();//刷新消息
    }

    @Override
    public void onCommandResult(Context context, XPushCommand xPushCommand) {
        super.onCommandResult(context, xPushCommand);
        Logs.Error(TAG, xPushCommand.getDescription() + ", " + xPushCommand.toString());
    }

    private void openAction(Context context, String jsonStr) {
        // Any exception while parsing or reading the payload is caught and only printed, so a bad
        // payload does nothing.
        try {
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            if (jsonObject.containsKey("type")) {
                String url = "";
                int type = -1;
                if (jsonObject.containsKey("type")) {
                    type = jsonObject.getInteger("type");
                }
                if (jsonObject.containsKey("link")) {
                    url = jsonObject.getString("link");
                }
                // Types other than 1 and 2 are ignored even when a link is present.
                if (type == 1 || type == 2) {
                    if (!Tools.isEmpty(url)) {
                        new MDRouters.Builder().build(url).create(context).go();
                    } else {
                        // Without a link, the message screen opens with the type as an extra.
                        // NEW_TASK is added because the start comes from a receiver context, not
                        // an activity.
                        Intent intent = new Intent(context, MessageActivity.class);
                        intent.putExtra("type", type);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityUtils.startActivity(intent);
                    }
                }
            } else if (jsonObject.containsKey("ios_push_tips")) {
                String str = jsonObject.getString("ios_push_tips");
                if (!Tools.isEmpty(str) && str.contains("|")) {
                    // A count of 0 means no activity is started, so the main activity is launched
                    // before the chat view is opened.
                    if (BidBaseApplication.mActivityCount == 0) {
                        Intent intent1 = new Intent(context, BidMainActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }
                    JGApplication.gotoChatView(context, "", null, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
