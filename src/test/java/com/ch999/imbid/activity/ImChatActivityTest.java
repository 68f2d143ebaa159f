package com.ch999.imbid.activity;

import static com.ch999.bid.StandIn.click;
import static com.ch999.bid.StandIn.get;
import static com.ch999.bid.StandIn.signIn;
import static com.ch999.bid.StandIn.until;
import static com.ch999.bid.StandIn.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.IMBidHelper;
import com.ch999.im.imui.kulakeyboard.panel.CInputPanel;
import com.ch999.imbid.R;
import com.ch999.imbid.adapter.ImChattingListAdapter;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.message.EBImage;
import com.torvinor.bauhinia.db.message.EBText;
import com.torvinor.bauhinia.db.message.Text;
import com.torvinor.im.IMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;


/** The customer-service chat: signed in to the IM server by the API server's signature, a text typed and sent comes back answered in the list, then is recalled. */
@RunWith(RobolectricTestRunner.class)
public class ImChatActivityTest {
    private static boolean holds(ImChattingListAdapter adapter, String text, boolean outgoing) {
        for (IMessage m : adapter.getmMsgList()) {
            if (m.isOutgoing == outgoing && Text.checkIsTextAndExtraNotNull(m) && Text.parserExtras(m) instanceof EBText
                    && text.equals(((EBText) Text.parserExtras(m)).getContent())) return true;
        }
        return false;
    }

    /** Signed in, "hello" sent and answered in the chat. */
    private static ImChatActivity chatAfterHello() {
        signIn();
        IMBidHelper.getInstance().initIM(); // the signature comes from the API server, the connection goes to the IM stand-in
        until(() -> IMService.getInstance().getConnectState() == IMService.ConnectState.STATE_CONNECTED);

        ImChatActivity activity = Robolectric.buildActivity(ImChatActivity.class).setup().get();
        until(() -> activity.getMyUserInfo() != null); // the sender's IM profile, asked of the API server
        CInputPanel input = activity.findViewById(R.id.chat_input_panel);
        input.getEtChat().setText("hello");
        input.getBtnSend().performClick();
        RecyclerView list = activity.findViewById(R.id.lv_chat);
        ImChattingListAdapter adapter = (ImChattingListAdapter) list.getAdapter();
        until(() -> holds(adapter, "hello", true) && holds(adapter, "Received: hello", false));
        return activity;
    }

    @Test
    public void aPictureSentFromTheDeviceGoesOutWithItsSize() throws Exception {
        ImChatActivity activity = chatAfterHello();
        File photo = new File(activity.getCacheDir(), "photo.png"); // 96 x 96
        Files.copy(new File("src/test/resources/start/photo.png").toPath(), photo.toPath());
        activity.compressFile(true, Uri.fromFile(photo));
        RecyclerView list = activity.findViewById(R.id.lv_chat);
        ImChattingListAdapter adapter = (ImChattingListAdapter) list.getAdapter();
        // the message sent once the upload is done names the uploaded picture and the size of the one on the device
        until(() -> adapter.getmMsgList().stream().anyMatch(m -> m.isOutgoing && Text.checkIsTextAndExtraNotNull(m)
                && Text.parserExtras(m) instanceof EBImage && ((EBImage) Text.parserExtras(m)).getSrc().startsWith("http")
                && "96".equals(((EBImage) Text.parserExtras(m)).getWidth()) && "96".equals(((EBImage) Text.parserExtras(m)).getHeight())));
    }

    @Test
    public void aBotAnswerWithoutActionsShowsItsTextAndNoMenu() {
        ImChatActivity activity = chatAfterHello();
        IMessage bot = new IMessage();
        bot.setContent("{\"msg_uuid\":\"b1\",\"msg_body\":{\"extras\":{\"type\":\"bot\",\"content\":\"您好，有什么可以帮您\",\"action\":\"\"}}}");
        bot.timestamp = System.currentTimeMillis();
        activity.addMsgToList(bot);
        RecyclerView list = activity.findViewById(R.id.lv_chat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = withText(list, "您好，有什么可以帮您");
        while (row.getParent() != list) row = (View) row.getParent();
        assertEquals(View.GONE, row.findViewById(R.id.jmui_msg_content_aiitem).getVisibility());
    }

    @Test
    public void aSentTextIsRecalledFromTheBubbleAndLeavesTheConversation() {
        ImChatActivity activity = chatAfterHello();
        RecyclerView list = activity.findViewById(R.id.lv_chat);
        ImChattingListAdapter adapter = (ImChattingListAdapter) list.getAdapter();
        // a row keeps the position it was bound at until the screen rebinds the list, 500 ms after a message joins it
        // (addMsgToList): the answer, put above "hello" meanwhile, would otherwise answer the long press on "hello"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View bubble = withText(list, "hello");
        while (!bubble.isLongClickable()) bubble = (View) bubble.getParent();
        bubble.performLongClick();
        View recall = withText(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "撤回");
        while (!recall.isClickable()) recall = (View) recall.getParent();
        click(recall);
        until(() -> adapter.getmMsgList().stream().anyMatch(m -> m.isOutgoing && m.msgStats == 2));
        // the server's conversation no longer holds it; the answer stays
        until(() -> {
            String said = get("https://im.shop.example/imservice/api/chatLog/newIM/msg/pailiangji/member/history/v1?size=20").getString("data");
            return !said.contains("\"hello\"") && said.contains("Received: hello");
        });
    }
}
