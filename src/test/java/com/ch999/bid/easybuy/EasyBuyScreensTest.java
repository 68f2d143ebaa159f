/*
 * Drives the easy-buy screens under Robolectric against the server state that sign-in sets up. The
 * selection screen adds a model spec to the wish list. The tab fragment lists, reminds on and
 * deletes wishes. The recommendation screen filters by warehouse, sorts through a popup and agrees
 * with the tab's count. Each test signs in first, seeds or reads the wish list through post and
 * state, and waits with until, because rows, dialogs and labels change only after loads finish.
 * wish reads the signed-in user's entry, and showTab hosts the fragment in a bare activity.
 */
package com.ch999.bid.easybuy;

import static com.ch999.bid.StandIn.PAI;
import static com.ch999.bid.StandIn.click;
import static com.ch999.bid.StandIn.dialog;
import static com.ch999.bid.StandIn.post;
import static com.ch999.bid.StandIn.signIn;
import static com.ch999.bid.StandIn.state;
import static com.ch999.bid.StandIn.texts;
import static com.ch999.bid.StandIn.until;
import static com.ch999.bid.StandIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.ch999.bid.easybuy.activity.EasyBuyRecommendActivity;
import com.ch999.bid.easybuy.activity.EasyBuySelectionActivity;
import com.ch999.bid.easybuy.adapter.EasyBuyRecommendListAdapter;
import com.ch999.bid.easybuy.bean.EasyBuyRecommendEntity;
import com.ch999.bid.easybuy.fragment.EasyBuyMainFragmentBid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * A model picked with a spec on the selection screen joins the wish list, which the easy-buy tab shows and deletes from;
 * its recommendations narrow to a quality-inspection warehouse the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyBuyScreensTest {
    @Test
    public void pickedModelIsShownOnTheWishListAndDeleted() {
        signIn();
        EasyBuySelectionActivity pick = Robolectric.buildActivity(EasyBuySelectionActivity.class).setup().get();
        RecyclerView models = pick.findViewById(R.id.product_list);
        // Model rows appear only after the list loads, so the click waits for at least one child.
        until(() -> models.getChildCount() > 0);
        models.getChildAt(0).performClick();
        // Waiting for the spec container too rules out an older dialog that lacks it.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bid_fl_productSku) != null);
        Dialog sku = ShadowDialog.getLatestDialog();
        ViewGroup specs = sku.findViewById(R.id.bid_fl_productSku);
        // The first model is expected to offer three specs; index 1 picks the second, which the
        // ppid check below ties to 10011.
        assertEquals(3, specs.getChildCount());
        specs.getChildAt(1).performClick();
        sku.findViewById(R.id.bid_tv_submit).performClick();
        // The wish is read only once the selection screen is finishing, after the submit has gone
        // through.
        until(pick::isFinishing);
        JSONArray wish = wish();
        assertEquals(1, wish.size());
        assertEquals(10011, wish.getJSONObject(0).getIntValue("ppid")); // the second spec of the first model, 苹果 手机 1

        // The tab is opened in a fresh host after the save, so its first load already holds the
        // one wish.
        EasyBuyMainFragmentBid tab = showTab();
        RecyclerView list = tab.requireView().findViewById(R.id.rlv_auction_list_recycler);
        until(() -> list.getChildCount() == 1);
        assertEquals("苹果 手机 1", ((TextView) list.getChildAt(0).findViewById(R.id.textIntentionProductName)).getText().toString());

        list.getChildAt(0).findViewById(R.id.btDelete).performClick();
        // Deleting asks for confirmation first; 确定 in that dialog carries it out.
        withText(dialog(), "确定").performClick();
        // The add-product prompt shows only once the list is empty, so it signals that the delete
        // finished before the server state is checked.
        until(() -> tab.requireView().findViewById(R.id.textAddProductCenter).getVisibility() == View.VISIBLE);
        assertTrue(wish().isEmpty());
    }

    @Test
    public void reminderButtonSetsTheReminderOfTheModelsSpecs() {
        signIn();
        // Two specs of the same model 1005, ppids 10050 and 10052, are seeded; the tab shows them
        // as one row, as the single-child wait below requires.
        String wish = "{\"isAdd\":true,\"products\":[{\"pid\":1005,\"pic\":\"\",\"ppid\":10050},{\"pid\":1005,\"pic\":\"\",\"ppid\":10052}]}";
        post(PAI + "user/saveOrUpdateWishProduct/v1", wish);
        EasyBuyMainFragmentBid tab = showTab();
        RecyclerView list = tab.requireView().findViewById(R.id.rlv_auction_list_recycler);
        until(() -> list.getChildCount() == 1);
        TextView remind = list.getChildAt(0).findViewById(R.id.btReminder);
        assertEquals("提醒我", remind.getText().toString());

        remind.performClick();
        // The label is looked up again on each poll because the row may be rebound once the
        // reminder is set.
        until(() -> "已设提醒".equals(((TextView) list.getChildAt(0).findViewById(R.id.btReminder)).getText().toString()));
        JSONArray saved = wish();
        // One tap on the row sets remind on both seeded specs at the server, not just one.
        assertTrue(saved.getJSONObject(0).getBooleanValue("remind") && saved.getJSONObject(1).getBooleanValue("remind"));
    }

    @Test
    public void recommendationsAreNarrowedToAWarehouseTheServerLists() {
        signIn();
        // Models 1004 and 1010 are seeded; the recommendation screen is expected to list one
        // product for each, as the size-2 wait checks.
        post(PAI + "user/saveOrUpdateWishProduct/v1", "{\"isAdd\":true,\"products\":[{\"pid\":1004,\"pic\":\"\",\"ppid\":10040},{\"pid\":1010,\"pic\":\"\",\"ppid\":10100}]}");
        EasyBuyRecommendActivity screen = Robolectric.buildActivity(EasyBuyRecommendActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlv_auction_list_recycler);
        // The adapter is attached and filled asynchronously, so the wait checks that it exists
        // before reading its data.
        until(() -> list.getAdapter() != null && ((EasyBuyRecommendListAdapter) list.getAdapter()).getData().size() == 2);

        click(screen.findViewById(R.id.ll_auction_list_store));
        // The warehouse picker is a PopupWindow, reached through the application's shadow as the
        // latest one shown.
        View popup = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView stores = popup.findViewById(R.id.rv_quality_inspection_recycler);
        until(() -> stores.getChildCount() == 4);
        assertEquals(Arrays.asList("全部", "成都仓", "深圳仓", "昆明仓"), texts(stores)); // the warehouses of the products on sale
        // In the order asserted above, index 3 is 昆明仓 and index 0 is 全部.
        click(stores.getChildAt(3));
        click(popup.findViewById(R.id.tv_quality_inspection_confirm));
        // Confirming reloads the list, which shrinks to the one product in the chosen warehouse.
        until(() -> ((EasyBuyRecommendListAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("小米 手机 2", ((EasyBuyRecommendListAdapter) list.getAdapter()).getData().get(0).getName()); // 1010, 昆明仓
    }

    @Test
    public void sortMenuDropsDownToTheBottomOfTheScreen() {
        signIn();
        EasyBuyRecommendActivity screen = Robolectric.buildActivity(EasyBuyRecommendActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the window laid out at the display's size
        click(screen.findViewById(R.id.ll_auction_list_sort));
        PopupWindow sort = shadowOf(screen.getApplication()).getLatestPopupWindow();
        Rect row = new Rect();
        Rect frame = new Rect();
        // The filter row's global rect gives its bottom edge on screen, and the visible display
        // frame gives the window's bottom; the gap between them is the height the popup must fill.
        screen.findViewById(R.id.ll_auction_list_filter).getGlobalVisibleRect(row);
        screen.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        assertTrue(sort.isShowing());
        assertEquals(frame.bottom - row.bottom, sort.getHeight()); // the space below the sort row
    }

    @Test
    public void tabCountsTheAuctionLotsTheRecommendationScreenLists() {
        signIn();
        post(PAI + "user/saveOrUpdateWishProduct/v1", "{\"isAdd\":true,\"products\":[{\"pid\":1001,\"pic\":\"\",\"ppid\":10010},"
                + "{\"pid\":1002,\"pic\":\"\",\"ppid\":10020},{\"pid\":1003,\"pic\":\"\",\"ppid\":10030},{\"pid\":1004,\"pic\":\"\",\"ppid\":10040}]}");
        EasyBuyMainFragmentBid tab = showTab();
        RecyclerView wishes = tab.requireView().findViewById(R.id.rlv_auction_list_recycler);
        // Waiting for the wish rows ensures the on-sale count text has been set before it is read.
        until(() -> wishes.getChildCount() > 0);
        String count = ((TextView) tab.requireView().findViewById(R.id.textOnSaleMachines)).getText().toString();

        EasyBuyRecommendActivity screen = Robolectric.buildActivity(EasyBuyRecommendActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlv_auction_list_recycler);
        until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        List<EasyBuyRecommendEntity.Products.Record> rows = ((EasyBuyRecommendListAdapter) list.getAdapter()).getData();
        // The tab's count must equal the number of rows the recommendation screen loads, written
        // as 推荐商品列表：N 台.
        assertEquals("推荐商品列表：" + rows.size() + " 台", count);
        assertEquals(2, rows.size()); // 1002 and 1004, the auction lots of the four
        for (int i = 0; i < rows.size(); i++) {
            assertEquals("暗拍", rows.get(i).getAuctionTypeName());
            // Each bound row shows its record's starting price with ¥ in front; child i is matched
            // to data index i, which assumes every row is on screen.
            assertEquals("¥" + rows.get(i).getStartingPriceStr(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.tv_auction_list_price)).getText().toString());
        }
    }

    /** The seeded user's wish list at the server. */
    private static JSONArray wish() {
        // The server state keys wish lists by user id, and 1001 is the entry read for the
        // signed-in user.
        return state().getJSONObject("wish").getJSONArray("1001");
    }

    /** The easy-buy tab as the main shell holds it. */
    private static EasyBuyMainFragmentBid showTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An AppCompat theme is set so the fragment's layout can inflate AppCompat widgets in a
        // plain FragmentActivity.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        EasyBuyMainFragmentBid tab = new EasyBuyMainFragmentBid();
        // commitNow attaches the fragment synchronously, so callers can use requireView as soon as
        // this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }
}
