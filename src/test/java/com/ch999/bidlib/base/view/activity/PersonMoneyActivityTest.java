/*
 * Checks that three account screens show the balance held in the server state. A deposit is posted
 * first, and the expected text is computed from the stored balance. Each screen is polled until
 * its text matches. The ledger detail screen is opened in both modes set by the isAllinpay extra,
 * and in each it must list the +88.50 entry and the balance.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bid.page.account.view.AccountBalanceActivity;
import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The balance screens and the ledger show what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class PersonMoneyActivityTest {

    @Test
    public void balanceAndLedgerComeFromTheServer() {
        signIn();
        post(PAI + "allinpay/deposit/alipayApply/v1", "{\"amount\":\"88.50\"}");
        // The stored balance is in cents and is formatted to two decimals; for example 8850
        // becomes 88.5 and then "88.50". User 1001 is read directly, so this assumes that signIn()
        // signs in that user.
        String balance = String.format("%.2f", state().getJSONObject("users").getJSONObject("1001").getIntValue("balance") / 100.0);

        PersonMoneyActivity money = Robolectric.buildActivity(PersonMoneyActivity.class).setup().get();
        // Each screen loads its figure asynchronously, so the text is polled rather than read
        // once.
        until(() -> balance.equals(((TextView) money.findViewById(R.id.bid_money_remain)).getText().toString()));

        AccountBalanceActivity account = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        until(() -> balance.equals(((TextView) account.findViewById(R.id.bid_money_remain)).getText().toString()));
        assertEquals("冻结金额：0.00", ((TextView) account.findViewById(R.id.freeze_amount_tv)).getText().toString());

        // Both values of the extra are tried, so each ledger source must show the deposit.
        for (boolean allinpay : new boolean[]{false, true}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAccountDetailActivity.class).putExtra("isAllinpay", allinpay);
            NewAccountDetailActivity detail = Robolectric.buildActivity(NewAccountDetailActivity.class, intent).setup().get();
            RecyclerView list = detail.findViewById(R.id.swipe_target);
            until(() -> texts(list).contains("+88.50"));
            assertTrue(texts(list).toString(), texts(list).contains(balance));
        }
    }
}
