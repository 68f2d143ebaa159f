package com.torvinor.bauhinia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.torvinor.bauhinia.db.helper.MessageDatabaseHelper;
import com.torvinor.bauhinia.db.message.EBImage;
import com.torvinor.bauhinia.db.message.Text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/** The message store as the chat pages it: newest page first, then older pages, typed bodies back. */
@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {
    private static IMessage message(long peer, long ts, boolean out) {
        IMessage m = new IMessage();
        m.sender = out ? 1 : peer;
        m.receiver = out ? peer : 1;
        m.isOutgoing = out;
        m.timestamp = ts;
        Text.MsgBodyBean body = new Text.MsgBodyBean();
        body.extras = new EBImage("/p/" + ts + ".jpg", 10, 4, 3);
        m.setContent(Text.newText(new Text(1, 0, "u", "n_" + peer, peer, "u", "n_1", 1, "text", body, null)));
        return m;
    }

    @Test
    public void pagesThroughAConversationNewestFirst() {
        Context context = ApplicationProvider.getApplicationContext();
        MessageDatabaseHelper.getInstance().open(context, new File(context.getCacheDir(), "store.db").getPath());
        PeerMessageDB db = PeerMessageDB.getInstance();
        db.setDb(MessageDatabaseHelper.getInstance().getDatabase());
        for (int i = 1; i <= 25; i++) {
            db.saveMessage(message(7, 1000L * i, i % 2 == 0));
        }
        db.saveMessage(message(8, 99_000, false));

        MessageIterator page = db.newMessageIterator(7);
        IMessage m = null;
        for (int i = 25; i > 5; i--) {
            m = page.next();
            assertEquals(1000L * i, m.timestamp);
        }
        MessageIterator older = db.newForwardMessageIterator(7, m.timestamp);
        for (int i = 5; i >= 1; i--) {
            assertEquals(1000L * i, older.next().timestamp);
        }
        assertNull(older.next());
        assertEquals(7000L, db.newBackwardMessageIterator(7, 6000).next().timestamp);

        assertEquals(Text.MSG_TYPE_IMAGE, Text.getMsgType(m));
        assertEquals("/p/6000.jpg", ((EBImage) Text.parserExtras(m)).getSrc());
        assertTrue(db.setMsgsRecallStats(Arrays.asList(m.msgLocalID)));
        assertEquals(2, db.getMsgStatus(db.getMessageByUUID(m.getUUID())));
    }
}
