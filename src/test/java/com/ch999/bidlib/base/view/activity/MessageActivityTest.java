/*
 * Checks that a typed message list and the notice list show what the server holds for the
 * signed-in user. The message screen opens with type 1 and a title, and its single row must show
 * the server's title in bold along with the content. The notice screen's single row shows the
 * notice title and its date. row lays a RecyclerView out at full-screen size so the row at a given
 * position has a bound view holder.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ch999.bid.StandIn;
import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message list of a type shows the server's messages, unread ones in bold; the notice list shows the platform notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static View row(RecyclerView list, int position) {
        // Both dimensions are exact, so the list is a fixed 1080 by 1920 whatever its parent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which
        // would make itemView throw. The layout above prevents that.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void messagesAndNoticesComeFromTheServer() throws Exception {
        StandIn.signIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MessageActivity.class)
                .putExtra("type", 1).putExtra("title", "系统消息");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        assertEquals("系统消息", ((TextView) messages.findViewById(R.id.title)).getText().toString());
        RecyclerView list = messages.findViewById(R.id.bid_fragment_message_recycler);
        // Waits for exactly one item, which appears only once the server's answer reaches the
        // adapter.
        until(() -> list.getAdapter().getItemCount() == 1);
        TextView title = row(list, 0).findViewById(R.id.bid_message_title);
        assertEquals("欢迎", title.getText().toString());
        // Masks the style with BOLD, so a bold-italic title also passes.
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle() & Typeface.BOLD);
        assertEquals("欢迎使用拍卖", ((TextView) row(list, 0).findViewById(R.id.bid_message_content)).getText().toString());

        AnnouncementActivity notices = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView noticeList = notices.findViewById(R.id.bid_activity_announcement_recycler);
        // The notice screen loads on its own, so it gets its own wait.
        until(() -> noticeList.getAdapter().getItemCount() == 1);
        TextView notice = row(noticeList, 0).findViewById(R.id.tv_title);
        assertNotNull(notice);
        assertEquals("平台公告：本周六系统维护", notice.getText().toString());
        assertEquals("2026年12月01日", ((TextView) row(noticeList, 0).findViewById(R.id.tv_time)).getText().toString());
    }
}
