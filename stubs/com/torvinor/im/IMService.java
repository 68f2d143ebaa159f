/*
 * Stand-in for the client of the renamed third-party IM SDK (IMService): keeps one TCP
 * connection to the IM server whose host and port the app's IM signature names, logs in with the
 * signature's token, sends and receives peer, group and real-time messages, stores received ones
 * through the handlers the app sets, and tells the observers.
 *
 * Protocol (our own): one JSON object per line (UTF-8, '\n'), each with a "cmd".
 *   client -> server  {"cmd":"auth","token":T,"device_id":D,"platform":"android","sync_key":K,
 *                      "group_sync_keys":{"<group id>":K}}
 *   server -> client  {"cmd":"auth_status","status":0}          (any other status: token refused)
 *   client -> server  {"cmd":"im"|"group_im","seq":N,"sender":S,"receiver":R,"timestamp":MS,"content":C}
 *   server -> client  {"cmd":"ack","seq":N}                     (the message with that seq is accepted)
 *   server -> client  {"cmd":"im"|"group_im","sender":S,"receiver":R,"timestamp":MS,"content":C,
 *                      "sync_key":K}                            (a message for us; K only grows)
 *   either way        {"cmd":"rt"|"group_rt","sender":S,"receiver":R,"content":C}   (not stored, no ack)
 *   server -> client  {"cmd":"customer","customer_id":..,"store_id":..,"seller_id":..,
 *                      "customer_appid":..,"timestamp":MS,"content":C,"sync_key":K}
 * Messages not acknowledged when the connection drops are reported failed. While the app is in
 * the background the connection is closed; it comes back in the foreground, and after a drop.
 * Handlers (storage) run on the looper the app sets; observers are called on the main thread.
 */
package com.torvinor.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IMService {
    public enum ConnectState {
        STATE_UNCONNECTED,
        STATE_CONNECTING,
        STATE_CONNECTED,
        STATE_CONNECTFAIL,
        STATE_UNAUTHORIZED
    }

    private static final String TAG = "IMService";
    private static final long RECONNECT_DELAY = 2000;
    private static final IMService instance = new IMService();

    public static IMService getInstance() { return instance; }

    private String host;
    private int port;
    private String token;
    private String deviceID;
    private long syncKey;
    private final Map<Long, Long> superGroupSyncKeys = Collections.synchronizedMap(new HashMap<>());
    private Looper looper = Looper.getMainLooper();
    private Handler handler = new Handler(looper);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    private IMPeerMessageHandler peerMessageHandler;
    private IMPeerMessageHandler groupMessageHandler;
    private IMCustomerMessageHandler customerMessageHandler;
    private IMSyncKeyHandler syncKeyHandler;

    private final List<IMServiceObserver> observers = new ArrayList<>();
    private final List<PeerMessageObserver> peerObservers = new ArrayList<>();
    private final List<GroupMessageObserver> groupObservers = new ArrayList<>();
    private final List<RTMessageObserver> rtObservers = new ArrayList<>();

    private volatile ConnectState connectState = ConnectState.STATE_UNCONNECTED;
    private boolean started;
    private boolean background;
    private Socket socket;
    private long seq;
    /** Sent messages waiting for their ack, by seq; the Boolean says group. */
    private final Map<Long, IMMessage> pending = new HashMap<>();
    private final Map<Long, Boolean> pendingGroup = new HashMap<>();
    private BroadcastReceiver connectivityReceiver;

    public void setHost(String host) { this.host = host; }
    public String getHost() { return host; }
    public void setPort(int port) { this.port = port; }
    public int getPort() { return port; }
    public void setToken(String token) { this.token = token; }
    public String getToken() { return token; }
    public void setDeviceID(String deviceID) { this.deviceID = deviceID; }
    public void setSyncKey(long syncKey) { this.syncKey = syncKey; }
    public long getSyncKey() { return syncKey; }
    public void setSyncKeyHandler(IMSyncKeyHandler h) { this.syncKeyHandler = h; }
    public void setPeerMessageHandler(IMPeerMessageHandler h) { this.peerMessageHandler = h; }
    public void setGroupMessageHandler(IMPeerMessageHandler h) { this.groupMessageHandler = h; }
    public void setCustomerMessageHandler(IMCustomerMessageHandler h) { this.customerMessageHandler = h; }
    public ConnectState getConnectState() { return connectState; }
    public Looper getLooper() { return looper; }

    public void setLooper(Looper looper) {
        // Work left on the old looper (a pending reconnect) must not run beside the new one.
        handler.removeCallbacksAndMessages(null);
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    public void clearSuperGroupSyncKeys() { superGroupSyncKeys.clear(); }

    public void addSuperGroupSyncKey(long groupID, long syncKey) { superGroupSyncKeys.put(groupID, syncKey); }

    public void addObserver(IMServiceObserver o) { addTo(observers, o); }
    public void removeObserver(IMServiceObserver o) { removeFrom(observers, o); }
    public void addPeerObserver(PeerMessageObserver o) { addTo(peerObservers, o); }
    public void removePeerObserver(PeerMessageObserver o) { removeFrom(peerObservers, o); }
    public void addGroupObserver(GroupMessageObserver o) { addTo(groupObservers, o); }
    public void removeGroupObserver(GroupMessageObserver o) { removeFrom(groupObservers, o); }
    public void addRTObserver(RTMessageObserver o) { addTo(rtObservers, o); }
    public void removeRTObserver(RTMessageObserver o) { removeFrom(rtObservers, o); }

    private static <T> void addTo(List<T> list, T o) {
        synchronized (list) {
            if (!list.contains(o)) list.add(o);
        }
    }

    private static <T> void removeFrom(List<T> list, T o) {
        synchronized (list) {
            list.remove(o);
        }
    }

    /** Calls each observer on the main thread. */
    private <T> void notify(List<T> list, Callback<T> call) {
        final List<T> copy;
        synchronized (list) {
            copy = new ArrayList<>(list);
        }
        mainHandler.post(() -> {
            for (T o : copy) call.on(o);
        });
    }

    private interface Callback<T> {
        void on(T observer);
    }

    private void setState(ConnectState state) {
        connectState = state;
        notify(observers, o -> o.onConnectState(state));
    }

    public void start() {
        handler.post(() -> {
            started = true;
            connect();
        });
    }

    public void stop() {
        handler.post(() -> {
            started = false;
            close();
            setState(ConnectState.STATE_UNCONNECTED);
        });
    }

    public void enterBackground() {
        handler.post(() -> {
            background = true;
            close();
        });
    }

    public void enterForeground() {
        handler.post(() -> {
            background = false;
            connect();
        });
    }

    /** Reconnects as soon as the network comes back. */
    public void registerConnectivityChangeReceiver(Context context) {
        if (connectivityReceiver != null) {
            return;
        }
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                handler.post(IMService.this::connect);
            }
        };
        context.getApplicationContext().registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void connect() {
        if (!started || background || socket != null || host == null || token == null || token.isEmpty()) {
            return;
        }
        final Socket s = new Socket();
        socket = s;
        setState(ConnectState.STATE_CONNECTING);
        final JSONObject auth = new JSONObject();
        try {
            auth.put("cmd", "auth").put("token", token).put("device_id", deviceID)
                    .put("platform", "android").put("sync_key", syncKey);
            JSONObject groups = new JSONObject();
            synchronized (superGroupSyncKeys) {
                for (Map.Entry<Long, Long> e : superGroupSyncKeys.entrySet()) {
                    groups.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
            auth.put("group_sync_keys", groups);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final String h = host;
        final int p = port;
        new Thread(() -> {
            try {
                s.connect(new InetSocketAddress(h, p), 10000);
                s.getOutputStream().write((auth + "\n").getBytes(StandardCharsets.UTF_8));
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    final String frame = line;
                    handler.post(() -> {
                        if (socket == s) receive(frame);
                    });
                }
            } catch (IOException e) {
                Log.d(TAG, "connection closed: " + e);
            }
            handler.post(() -> onClosed(s));
        }, "im-reader").start();
    }

    private void close() {
        if (socket != null) {
            Socket s = socket;
            try {
                s.close();
            } catch (IOException ignored) {
            }
            onClosed(s);
        }
    }

    private void onClosed(Socket s) {
        if (socket != s) {
            return;
        }
        socket = null;
        failPending();
        if (connectState != ConnectState.STATE_UNAUTHORIZED) {
            setState(started ? ConnectState.STATE_CONNECTFAIL : ConnectState.STATE_UNCONNECTED);
            if (started && !background) {
                handler.postDelayed(this::connect, RECONNECT_DELAY);
            }
        }
    }

    private void failPending() {
        for (Map.Entry<Long, IMMessage> e : pending.entrySet()) {
            fail(e.getValue(), Boolean.TRUE.equals(pendingGroup.get(e.getKey())));
        }
        pending.clear();
        pendingGroup.clear();
    }

    private void fail(IMMessage msg, boolean group) {
        if (group) {
            if (groupMessageHandler != null) groupMessageHandler.handleMessageFailure(msg);
            notify(groupObservers, o -> o.onGroupMessageFailure(msg));
        } else {
            if (peerMessageHandler != null) peerMessageHandler.handleMessageFailure(msg);
            notify(peerObservers, o -> o.onPeerMessageFailure(msg));
        }
    }

    private void write(JSONObject frame) {
        final Socket s = socket;
        final byte[] bytes = (frame + "\n").getBytes(StandardCharsets.UTF_8);
        io.execute(() -> {
            try {
                OutputStream out = s.getOutputStream();
                synchronized (s) {
                    out.write(bytes);
                    out.flush();
                }
            } catch (IOException e) {
                Log.d(TAG, "write failed: " + e);
            }
        });
    }

    private void receive(String line) {
        try {
            JSONObject f = new JSONObject(line);
            String cmd = f.optString("cmd");
            switch (cmd) {
                case "auth_status":
                    if (f.optInt("status", -1) == 0) {
                        setState(ConnectState.STATE_CONNECTED);
                    } else {
                        started = false;
                        setState(ConnectState.STATE_UNAUTHORIZED);
                        close();
                    }
                    break;
                case "ack":
                    onAck(f.getLong("seq"));
                    break;
                case "im":
                case "group_im":
                    onMessage(f, "group_im".equals(cmd));
                    break;
                case "rt":
                case "group_rt":
                    RTMessage rt = new RTMessage();
                    rt.sender = f.optLong("sender");
                    rt.receiver = f.optLong("receiver");
                    rt.content = f.optString("content");
                    if ("rt".equals(cmd)) {
                        notify(rtObservers, o -> o.onRTMessage(rt));
                    } else {
                        notify(rtObservers, o -> o.onGroupRTMessage(rt));
                    }
                    break;
                case "customer":
                    CustomerMessage cm = new CustomerMessage();
                    cm.customerAppID = f.optLong("customer_appid");
                    cm.customerID = f.optLong("customer_id");
                    cm.storeID = f.optLong("store_id");
                    cm.sellerID = f.optLong("seller_id");
                    cm.timestamp = f.optLong("timestamp");
                    cm.content = f.optString("content");
                    if (customerMessageHandler != null) customerMessageHandler.handleMessage(cm);
                    saveSyncKey(f);
                    break;
                default:
                    Log.d(TAG, "unknown frame: " + line);
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad frame: " + line);
        }
    }

    private void onAck(long seq) {
        IMMessage msg = pending.remove(seq);
        Boolean group = pendingGroup.remove(seq);
        if (msg == null) {
            return;
        }
        if (Boolean.TRUE.equals(group)) {
            if (groupMessageHandler != null) groupMessageHandler.handleMessageACK(msg);
            notify(groupObservers, o -> o.onGroupMessageACK(msg));
        } else {
            if (peerMessageHandler != null) peerMessageHandler.handleMessageACK(msg);
            notify(peerObservers, o -> o.onPeerMessageACK(msg));
        }
    }

    private void onMessage(JSONObject f, boolean group) {
        IMMessage msg = new IMMessage();
        msg.sender = f.optLong("sender");
        msg.receiver = f.optLong("receiver");
        msg.timestamp = f.optLong("timestamp");
        msg.secret = f.optBoolean("secret");
        msg.content = f.optString("content");
        msg.setPlainContent(msg.content);
        IMPeerMessageHandler h = group ? groupMessageHandler : peerMessageHandler;
        if (h != null) h.handleMessage(msg);
        saveSyncKey(f);
        if (group) {
            List<IMMessage> msgs = Collections.singletonList(msg);
            notify(groupObservers, o -> o.onGroupMessages(msgs, false));
        } else if (msg.secret) {
            notify(peerObservers, o -> o.onPeerSecretMessage(msg));
        } else {
            notify(peerObservers, o -> o.onPeerMessage(msg, false));
        }
    }

    private void saveSyncKey(JSONObject f) {
        long key = f.optLong("sync_key");
        if (key > syncKey) {
            syncKey = key;
            if (syncKeyHandler != null) syncKeyHandler.saveSyncKey(key);
        }
    }

    private void send(String cmd, long sender, long receiver, long timestamp, String content, IMMessage msg, boolean group) {
        handler.post(() -> {
            if (connectState != ConnectState.STATE_CONNECTED || socket == null) {
                if (msg != null) fail(msg, group);
                return;
            }
            JSONObject f = new JSONObject();
            try {
                f.put("cmd", cmd).put("sender", sender).put("receiver", receiver).put("content", content);
                if (msg != null) {
                    long n = ++seq;
                    f.put("seq", n).put("timestamp", timestamp);
                    pending.put(n, msg);
                    pendingGroup.put(n, group);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            write(f);
        });
    }

    public void sendPeerMessageAsync(IMMessage msg) {
        send("im", msg.sender, msg.receiver, msg.timestamp, msg.content, msg, false);
    }

    public void sendGroupMessageAsync(IMMessage msg) {
        send("group_im", msg.sender, msg.receiver, msg.timestamp, msg.content, msg, true);
    }

    public void sendRTMessageAsync(RTMessage rt) {
        send("rt", rt.sender, rt.receiver, 0, rt.content, null, false);
    }

    public void sendGroupRTMessageAsync(RTMessage rt) {
        send("group_rt", rt.sender, rt.receiver, 0, rt.content, null, true);
    }
}
