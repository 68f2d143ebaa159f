/*
 * Runs AuctionListActivity under Robolectric against the server the shared helpers address. Each
 * test signs in, launches the activity with a batch extra, waits for the first page, then uses the
 * filter and batch-offer button and reads the server's recorded state to check the offer that
 * arrived. The filter tests pick a brand or a model and expect both the list and the dialog's
 * summary to narrow; the last one adds products so the batch spans more than one page. editText
 * finds the dialog's input by walking its view tree.
 */
package com.ch999.bidlib.base.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.AuctionListAdapter;
import com.ch999.bidlib.base.bean.AuctionProductRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Batch list (bid_list with batchFlag): it lists the running batch's products, a batch offer is taken by the server, the brand filter and a model ticked in it narrow the list and the batch offer made under them; a batch offer covers the products not yet scrolled to. */
@RunWith(RobolectricTestRunner.class)
public class AuctionListActivityTest {

    @Test
    public void listsTheBatchAndTakesABatchOffer() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionListActivity.class).putExtra("batchFlag", 1);
        AuctionListActivity activity = Robolectric.buildActivity(AuctionListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.bid_recycler_view);
        // The batch starts with six products.
        until(() -> list.getAdapter().getItemCount() == 6);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A RecyclerView makes child views only when laid out, so measuring and laying it out at
        // 1080 by 1920 gives it a first row to read.
        list.layout(0, 0, 1080, 1920);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_auction_list_name)).getText().toString().contains("手机"));

        // The start total is read from the server's summary directly and parsed as an int.
        int total = get(PAI + "Auction/getBlackAuctionProductSummary/v1?batchId=1").getJSONObject("data").getIntValue("priceStr");
        activity.findViewById(R.id.bid_filter_btn).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Offers 100 above the start total, for example 5100 for a total of 5000.
        editText(dialog.getWindow().getDecorView()).setText(String.valueOf(total + 100));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server records each batch offer it accepts, so one entry means submitBid landed.
        until(() -> state().getJSONArray("batch_offers").size() == 1);
        assertEquals(total + 100, state().getJSONArray("batch_offers").getJSONObject(0).getIntValue("offer"));
    }

    @Test
    public void theBrandFilterNarrowsTheBatch() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionListActivity.class).putExtra("batchId", "1");
        AuctionListActivity activity = Robolectric.buildActivity(AuctionListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.bid_recycler_view);
        until(() -> list.getAdapter().getItemCount() == 6);
        // openFilter only toasts until the brands arrive, so the button is clicked until the brand
        // list view exists.
        until(() -> { // 品牌 opens the filter once the batch's brands are in
            click(activity.findViewById(R.id.bid_filter_type));
            return activity.findViewById(R.id.bid_brand_recycler_view) != null;
        });
        View root = activity.findViewById(android.R.id.content);
        until(() -> withText(root, "华为") != null);
        click(withText(root, "华为"));
        // Confirming calls changeFilter, which reloads page one under the chosen brand.
        click(activity.findViewById(R.id.bid_confirm_btn));
        // Two of the six products are of that brand.
        until(() -> list.getAdapter().getItemCount() == 2);
        for (AuctionProductRecord p : ((AuctionListAdapter) list.getAdapter()).getData()) assertTrue(p.getName().startsWith("华为"));

        // 统货出价 under the brand: the dialog's total is what the offer is checked against
        activity.findViewById(R.id.bid_filter_btn).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The summary dialog counts only the filtered products.
        assertTrue(message, message.startsWith("共2件"));
        // The text after the yuan sign is the start total, offered as is.
        String total = message.substring(message.indexOf('¥') + 1);
        editText(dialog.getWindow().getDecorView()).setText(total);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> state().getJSONArray("batch_offers").size() == 1);
        assertEquals(Integer.parseInt(total), state().getJSONArray("batch_offers").getJSONObject(0).getIntValue("offer"));
    }

    @Test
    public void aModelChoiceNarrowsTheBatch() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionListActivity.class).putExtra("batchId", "1");
        AuctionListActivity activity = Robolectric.buildActivity(AuctionListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.bid_recycler_view);
        until(() -> list.getAdapter().getItemCount() == 6);
        until(() -> {
            click(activity.findViewById(R.id.bid_filter_type));
            return activity.findViewById(R.id.bid_brand_recycler_view) != null;
        });
        View root = activity.findViewById(android.R.id.content);
        View models = activity.findViewById(R.id.bid_type_recycler_view);
        // Waiting for the first brand's models means the models that appear after the switch
        // belong to the second brand.
        until(() -> withText(models, "苹果 手机 2") != null); // the first brand's models, asked as the filter opens, come first
        click(withText(root, "小米"));
        until(() -> withText(models, "小米 手机 2") != null);
        // The click goes to the text's parent, the whole row.
        click((View) withText(models, "小米 手机 2").getParent()); // the model's row
        click(activity.findViewById(R.id.bid_confirm_btn));
        until(() -> list.getAdapter().getItemCount() == 1);
        AuctionProductRecord only = ((AuctionListAdapter) list.getAdapter()).getData().get(0);
        assertEquals("小米 手机 2", only.getName());

        // 统货出价 covers that model alone: its start price is the total, and the offer at it is taken
        activity.findViewById(R.id.bid_filter_btn).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The lone product's price in server state must equal the dialog's start total.
        String price = state().getJSONObject("products").getJSONObject(String.valueOf(only.getProductId())).getString("price");
        assertEquals("共1件  起拍总价：¥" + price, message);
        editText(dialog.getWindow().getDecorView()).setText(price);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> state().getJSONArray("batch_offers").size() == 1);
        assertEquals(Integer.parseInt(price), state().getJSONArray("batch_offers").getJSONObject(0).getIntValue("offer"));
    }

    @Test
    public void theBatchOfferCoversTheProductsNotYetScrolledTo() {
        signIn();
        get(HOST + "_stub/products?like=1002&count=20"); // 26 in the batch: a page of 20 listed, 6 below it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionListActivity.class).putExtra("batchId", "1");
        AuctionListActivity activity = Robolectric.buildActivity(AuctionListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.bid_recycler_view);
        // Only the first page of 20 is loaded.
        until(() -> list.getAdapter().getItemCount() == 20);

        activity.findViewById(R.id.bid_filter_btn).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The summary still counts all 26.
        assertTrue(message, message.startsWith("共26件"));
        editText(dialog.getWindow().getDecorView()).setText(message.substring(message.indexOf('¥') + 1));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> state().getJSONArray("batch_offers").size() == 1);
        // The offer covers all 26 ids because its product lookup asks for one page as large as the
        // total.
        assertEquals(26, state().getJSONArray("batch_offers").getJSONObject(0).getJSONArray("productIds").size());
    }

    /**
     * Depth-first search of the view tree; returns the first EditText found, or null.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
