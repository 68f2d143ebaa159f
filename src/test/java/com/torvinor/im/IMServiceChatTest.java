package com.torvinor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ch999.im.imui.utils.IMSPManager;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.MessageIterator;
import com.torvinor.bauhinia.db.PeerMessageDB;
import com.torvinor.bauhinia.db.message.EBText;
import com.torvinor.bauhinia.db.message.Text;
import com.torvinor.bauhinia.entity.ImSignature;
import com.torvinor.bauhinia.helper.ImHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The chat's send path: ImHelper logs in by signature, a stored message goes out, the stand-in IM server acks and answers. */
@RunWith(RobolectricTestRunner.class)
public class IMServiceChatTest {
    private Process server;

    private static class Helper extends ImHelper {
        Helper(Context context) { super(context, "device-1"); }
        @Override protected void initIM() { }
        void login(ImSignature s) { startImService(s); }
    }

    @After
    public void tearDown() {
        IMService.getInstance().stop();
        if (server != null) server.destroy();
    }

    private int startServer() throws Exception {
        server = new ProcessBuilder("python3", new File("stubs/imserver/im_server.py").getAbsolutePath(), "0")
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        return Integer.parseInt(line.substring(line.lastIndexOf(' ') + 1));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private final List<IMMessage> acks = new ArrayList<>();
    private final List<IMMessage> incoming = new ArrayList<>();
    private final List<IMMessage> failures = new ArrayList<>();

    private void login(int port) {
        Context context = ApplicationProvider.getApplicationContext();
        IMSPManager.init(context, "imbid_configs");
        ImSignature signature = new ImSignature();
        signature.setUid(42);
        signature.setAccessToken("token-42");
        signature.setGoBelieveHost("127.0.0.1");
        signature.setGoBelievePort(port);
        IMService.getInstance().addPeerObserver(new PeerMessageObserver() {
            public void onPeerMessage(IMMessage msg, boolean isSyncing) { incoming.add(msg); }
            public void onPeerSecretMessage(IMMessage msg) { }
            public void onPeerMessageACK(IMMessage msg) { acks.add(msg); }
            public void onPeerMessageFailure(IMMessage msg) { failures.add(msg); }
        });
        new Helper(context).login(signature);
    }

    /** As IMChatBaseActivity.sendMessageContent: store the outgoing message, then send it. */
    private static IMessage send(String text) {
        IMessage out = new IMessage();
        out.sender = 42;
        out.receiver = 7;
        out.isOutgoing = true;
        out.timestamp = System.currentTimeMillis();
        Text.MsgBodyBean body = new Text.MsgBodyBean();
        body.extras = new EBText(text);
        out.setContent(Text.newText(new Text(1, 0, "staff", "n_staff7", 7, "user", "n_42", 42, "text", body, null)));
        PeerMessageDB.getInstance().saveMessage(out);
        IMMessage im = new IMMessage();
        im.sender = out.sender;
        im.receiver = out.receiver;
        im.msgLocalID = out.msgLocalID;
        im.timestamp = out.timestamp;
        im.content = out.content.getRaw();
        IMService.getInstance().sendPeerMessageAsync(im);
        return out;
    }

    @Test
    public void sentMessageIsAcknowledgedAndAnswered() throws Exception {
        login(startServer());
        await(() -> IMService.getInstance().getConnectState() == IMService.ConnectState.STATE_CONNECTED);
        IMessage out = send("hello");

        await(() -> acks.size() == 1 && incoming.size() == 1);
        assertEquals(out.msgLocalID, acks.get(0).msgLocalID);
        MessageIterator it = PeerMessageDB.getInstance().newMessageIterator(7);
        IMessage answer = it.next();
        IMessage sent = it.next();
        assertEquals(incoming.get(0).msgLocalID, answer.msgLocalID);
        assertEquals(7, answer.sender);
        assertEquals("Received: hello", Text.checkContentForMsgBody(answer));
        assertEquals(out.getUUID(), sent.getUUID());
        assertTrue(sent.isAck());
    }

    @Test
    public void messageSentWithoutConnectionFailsAndIsStoredFailed() throws Exception {
        int port;
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        login(port);
        await(() -> IMService.getInstance().getConnectState() == IMService.ConnectState.STATE_CONNECTFAIL);
        IMessage out = send("lost");

        await(() -> failures.size() == 1);
        assertEquals(out.msgLocalID, failures.get(0).msgLocalID);
        assertTrue(PeerMessageDB.getInstance().getMessageByUUID(out.getUUID()).isFailure());
    }
}
