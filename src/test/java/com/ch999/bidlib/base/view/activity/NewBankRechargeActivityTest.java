/*
 * Checks the recharge flow into the bank-transfer screen. The recharge screen shows its payment
 * rows once the server's types arrive, and the default choice leaves Next enabled. Tapping the
 * bank row queues an intent, which builds NewBankRechargeActivity. There the copy button puts the
 * account number on the clipboard, and the bind-card button queues BankCardListActivity.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older recharge screen: the server's types fill its rows; bank transfer shows the account to copy and leads to card binding. */
@RunWith(RobolectricTestRunner.class)
public class NewBankRechargeActivityTest {

    @Test
    public void bankTransferShowsTheAccountToCopy() {
        signIn();
        NewRechargeActivity recharge = Robolectric.buildActivity(NewRechargeActivity.class).setup().get();
        // The bank row stays hidden until the server's recharge types arrive, so its visibility
        // marks the end of loading.
        until(() -> recharge.findViewById(R.id.rl_bank).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.rl_alipay).getVisibility());
        assertEquals(true, recharge.findViewById(R.id.tv_next).isEnabled()); // Alipay, the default, is chosen
        recharge.findViewById(R.id.rl_bank).performClick();
        Intent next = shadowOf(recharge).getNextStartedActivity();
        // Built from the queued intent, so any extras the recharge screen set reach it.
        NewBankRechargeActivity bank = Robolectric.buildActivity(NewBankRechargeActivity.class, next).setup().get();
        bank.findViewById(R.id.bid_bt_rechargenew_cardNo).performClick();
        ClipboardManager clip = (ClipboardManager) bank.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the clipboard's first item, which the copy button has just set.
        assertEquals("6228480012345678901", clip.getPrimaryClip().getItemAt(0).getText().toString());
        bank.findViewById(R.id.bid_rechargenew_bindBankCard).performClick();
        assertEquals(BankCardListActivity.class.getName(), shadowOf(bank).getNextStartedActivity().getComponent().getClassName());
    }
}
