// Stand-in for XPush (xuexiang) XPush. No push service is reached: register() gives this install a
// token (kept in SharedPreferences "xpush") and reports connect status CONNECTING then CONNECTED;
// alias and tag commands are kept and answered; transmit*() delivers a message, notification or
// click to the receiver class given to init(), on the main thread, as the push channel would.
package com.xuexiang.xpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xpush.core.receiver.AbstractPushReceiver;
import com.xuexiang.xpush.entity.XPushCommand;
import com.xuexiang.xpush.entity.XPushMsg;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class XPush {
    public static final int DISCONNECT = 10, CONNECTING = 11, CONNECTED = 12;

    private static Context context;
    private static int platformCode;
    private static Class<? extends AbstractPushReceiver> receiverClass;
    private static volatile int connectStatus = DISCONNECT;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    private XPush() {
    }

    public static synchronized void init(Context ctx, int code, Class<? extends AbstractPushReceiver> receiver) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        platformCode = code;
        receiverClass = receiver;
    }

    public static int getPlatformCode() { return platformCode; }

    public static int getConnectStatus() { return connectStatus; }

    public static String getPushToken() {
        return context == null ? "" : prefs().getString("token", "");
    }

    public static String getAlias() { return alias; }

    public static synchronized Set<String> getTags() { return Collections.unmodifiableSet(new LinkedHashSet<>(tags)); }

    public static void register() {
        checkInit();
        String token = getPushToken();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("token", token).apply();
        }
        transmitConnectStatusChanged(context, connectStatus = CONNECTING);
        transmitConnectStatusChanged(context, connectStatus = CONNECTED);
        transmitCommandResult(context, new XPushCommand(XPushCommand.TYPE_REGISTER, XPushCommand.RESULT_OK, token, null));
    }

    public static void unRegister() {
        checkInit();
        transmitConnectStatusChanged(context, connectStatus = DISCONNECT);
        transmitCommandResult(context, new XPushCommand(XPushCommand.TYPE_UNREGISTER, XPushCommand.RESULT_OK, null, null));
    }

    public static void bindAlias(String newAlias) {
        command(XPushCommand.TYPE_BIND_ALIAS, newAlias, () -> alias = newAlias);
    }

    public static void unBindAlias(String oldAlias) {
        command(XPushCommand.TYPE_UNBIND_ALIAS, oldAlias, () -> {
            if (oldAlias != null && oldAlias.equals(alias)) alias = null;
        });
    }

    public static void addTags(String... newTags) {
        command(XPushCommand.TYPE_ADD_TAG, String.join(",", newTags), () -> {
            synchronized (XPush.class) {
                tags.addAll(Arrays.asList(newTags));
            }
        });
    }

    public static void deleteTags(String... oldTags) {
        command(XPushCommand.TYPE_DEL_TAG, String.join(",", oldTags), () -> {
            synchronized (XPush.class) {
                tags.removeAll(Arrays.asList(oldTags));
            }
        });
    }

    /** Alias and tag commands need a connected client, as with a real push channel. */
    private static void command(int type, String content, Runnable change) {
        checkInit();
        if (connectStatus != CONNECTED) {
            transmitCommandResult(context, new XPushCommand(type, XPushCommand.RESULT_ERROR, content, "push client not registered"));
            return;
        }
        change.run();
        transmitCommandResult(context, new XPushCommand(type, XPushCommand.RESULT_OK, content, null));
    }

    public static void transmitConnectStatusChanged(Context ctx, int status) {
        deliver(ctx, new Intent(AbstractPushReceiver.ACTION_CONNECT_STATUS_CHANGED).putExtra(AbstractPushReceiver.KEY_CONNECT_STATUS, status));
    }

    public static void transmitCommandResult(Context ctx, XPushCommand command) {
        deliver(ctx, new Intent(AbstractPushReceiver.ACTION_COMMAND_RESULT).putExtra(AbstractPushReceiver.KEY_COMMAND, command));
    }

    public static void transmitMessage(Context ctx, XPushMsg msg) {
        deliver(ctx, new Intent(AbstractPushReceiver.ACTION_MESSAGE).putExtra(AbstractPushReceiver.KEY_MESSAGE, msg));
    }

    public static void transmitNotification(Context ctx, XPushMsg msg) {
        deliver(ctx, new Intent(AbstractPushReceiver.ACTION_NOTIFICATION).putExtra(AbstractPushReceiver.KEY_MESSAGE, msg));
    }

    public static void transmitNotificationClick(Context ctx, XPushMsg msg) {
        deliver(ctx, new Intent(AbstractPushReceiver.ACTION_NOTIFICATION_CLICK).putExtra(AbstractPushReceiver.KEY_MESSAGE, msg));
    }

    private static void deliver(Context ctx, Intent intent) {
        Class<? extends AbstractPushReceiver> target = receiverClass;
        if (target == null) return;
        Runnable r = () -> {
            try {
                target.getDeclaredConstructor().newInstance().onReceive(ctx, intent);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create push receiver " + target, e);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    private static SharedPreferences prefs() { return context.getSharedPreferences("xpush", Context.MODE_PRIVATE); }

    private static void checkInit() {
        if (context == null) throw new IllegalStateException("XPush.init must be called first");
    }
}
