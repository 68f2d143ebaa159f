/*
 * Builds an outgoing voice message with IMMyMessageHelper.fillMessage from an IMFileDataBean and
 * checks the preview text that checkContent produces for it. The preview takes the sender's
 * display name from the profile stored through IMUserInfoRealmOperation. The test therefore stores
 * a profile first, then replaces it and changes the sender between checks to watch the preview
 * follow the stored data.
 */
package com.ch999.imbid.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ch999.imbid.realm.object.IMFileDataBean;
import com.ch999.imbid.realm.object.IMUserInfo;
import com.ch999.imbid.realm.operation.IMUserInfoRealmOperation;
import com.torvinor.bauhinia.db.IMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A local voice file becomes an outgoing message whose preview names the sender from the profile the app's Realm operation stores (a second store of the same uid replaces it). */
@RunWith(RobolectricTestRunner.class)
public class IMMyMessageHelperTest {
    /**
     * Sets only uid, username and nickname; every other profile field keeps its default.
     */
    private static IMUserInfo user(long uid, String username, String nickname) {
        IMUserInfo u = new IMUserInfo();
        u.setUid(uid);
        u.setUsername(username);
        u.setNickname(nickname);
        return u;
    }

    @Test
    public void voiceFileMessagePreviewFallsBackFromNicknameToUsername() {
        Context context = ApplicationProvider.getApplicationContext();
        IMUserInfo me = user(11, "alice", "");
        IMUserInfoRealmOperation.getInstance().insertOrUpdate(me);

        IMFileDataBean file = new IMFileDataBean(5L, "/tmp/v.amr", "11", "22", 1, 300L, 4, "", 0);
        IMessage msg = IMMyMessageHelper.fillMessage(context, file, false, user(22, "bob", "Bob"), me, 0);
        assertTrue(msg.isOutgoing);
        // sender is set by hand so checkContent looks up the stored profile of uid 11.
        msg.sender = 11;
        // With an empty nickname the preview uses the username, joined to [语音] by a full-width
        // colon.
        assertEquals("alice：[语音]", IMMyMessageHelper.checkContent(msg, true));

        // This store under the same uid replaces the earlier profile, and checkContent reads it
        // afresh, so the nickname now wins.
        IMUserInfoRealmOperation.getInstance().insertOrUpdate(user(11, "alice", "Al"));
        assertEquals("Al：[语音]", IMMyMessageHelper.checkContent(msg, true));
        // No profile is stored for 99, so the preview falls back to the uid itself.
        msg.sender = 99;
        assertEquals("99：[语音]", IMMyMessageHelper.checkContent(msg, true));
    }
}
