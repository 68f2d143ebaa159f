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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Batch list (bid_list with batchFlag): it lists the running batch's products, and a batch offer is taken by the server. */
@RunWith(RobolectricTestRunner.class)
public class AuctionListActivityTest {

    @Test
    public void listsTheBatchAndTakesABatchOffer() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionListActivity.class).putExtra("batchFlag", 1);
        AuctionListActivity activity = Robolectric.buildActivity(AuctionListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.bid_recycler_view);
        until(() -> list.getAdapter().getItemCount() == 6);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_auction_list_name)).getText().toString().contains("手机"));

        int total = get(PAI + "Auction/getBlackAuctionProductSummary/v1?batchId=1").getJSONObject("data").getIntValue("priceStr");
        activity.findViewById(R.id.bid_filter_btn).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(String.valueOf(total + 100));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> state().getJSONArray("batch_offers").size() == 1);
        assertEquals(total + 100, state().getJSONArray("batch_offers").getJSONObject(0).getIntValue("offer"));
    }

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
