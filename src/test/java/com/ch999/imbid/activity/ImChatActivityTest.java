package com.ch999.imbid.activity;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ch999.bidbase.utils.IMBidHelper;
import com.ch999.im.imui.kulakeyboard.panel.CInputPanel;
import com.ch999.im.imui.utils.IMSPManager;
import com.ch999.imbid.R;
import com.ch999.imbid.adapter.ImChattingListAdapter;
import com.ch999.imbid.realm.IMBidRealmModule;
import com.google.gson.Gson;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.message.EBText;
import com.torvinor.bauhinia.db.message.Text;
import com.torvinor.bauhinia.entity.ImSignature;
import com.torvinor.im.IMService;

import com.gardevex.mylib.utils.AsynImageUtil;

import config.PreferencesProcess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/** The customer-service chat: signed in to the IM server, a text typed and sent comes back answered in the list. */
@RunWith(RobolectricTestRunner.class)
public class ImChatActivityTest {
    private Process server;

    @After
    public void tearDown() {
        IMService.getInstance().stop();
        if (server != null) server.destroy();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean holds(ImChattingListAdapter adapter, String text, boolean outgoing) {
        for (IMessage m : adapter.getmMsgList()) {
            if (m.isOutgoing == outgoing && Text.checkIsTextAndExtraNotNull(m) && Text.parserExtras(m) instanceof EBText
                    && text.equals(((EBText) Text.parserExtras(m)).getContent())) return true;
        }
        return false;
    }

    @Test
    public void sentTextIsAnsweredInTheChat() throws Exception {
        server = new ProcessBuilder("python3", new File("stubs/imserver/im_server.py").getAbsolutePath(), "0")
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        Context context = ApplicationProvider.getApplicationContext();
        PreferencesProcess.init(context, "configs");
        IMSPManager.init(context, "imbid_configs");
        AsynImageUtil.init(context);
        Realm.init(context);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("im.realm").modules(new IMBidRealmModule()).build());
        ImSignature signature = new ImSignature();
        signature.setUid(1001);
        signature.setGroupId(7);
        signature.setAccessToken("token-42");
        signature.setGoBelieveHost("127.0.0.1");
        signature.setGoBelievePort(Integer.parseInt(line.substring(line.lastIndexOf(' ') + 1)));
        IMSPManager.putString("imLoginSignature", new Gson().toJson(signature));
        IMBidHelper.init(context);
        IMBidHelper.getInstance().initIM();
        await(() -> IMService.getInstance().getConnectState() == IMService.ConnectState.STATE_CONNECTED);

        ImChatActivity activity = Robolectric.buildActivity(ImChatActivity.class).setup().get();
        CInputPanel input = activity.findViewById(R.id.chat_input_panel);
        input.getEtChat().setText("hello");
        input.getBtnSend().performClick();
        RecyclerView list = activity.findViewById(R.id.lv_chat);
        ImChattingListAdapter adapter = (ImChattingListAdapter) list.getAdapter();
        await(() -> holds(adapter, "hello", true) && holds(adapter, "Received: hello", false));
    }
}
