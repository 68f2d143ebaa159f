/*
 * Checks withdrawal to a bank card that setUp binds through the server route before each test, so
 * every test starts with card 5678 on file. withdraw() waits for the card description, types an
 * amount, presses commit and confirms the dialog. The first test then waits for the result screen,
 * compares user 1001's server balance before and after, and reads the records screen. The second
 * test stops at the dialog that refuses an amount made of a decimal point alone.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A withdrawal to the bound card lowers the balance and shows in the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class BankCardWithDrawActivityTest {

    @Before
    public void setUp() {
        signIn();
        // A code of 0 from the bind route is taken as success; anything else fails setup before
        // any screen is built.
        assertEquals(0, post(PAI + "allinpay/bank/bindBankCard/v1", "{\"cardNo\":\"6222020012345678\",\"bankId\":1}").getIntValue("code"));
    }

    private static int balance() {
        return state().getJSONObject("users").getJSONObject("1001").getIntValue("balance");
    }

    private BankCardWithDrawActivity withdraw(String amount) {
        BankCardWithDrawActivity a = Robolectric.buildActivity(BankCardWithDrawActivity.class).setup().get();
        // The description carries the last four digits only once the card has loaded, so typing
        // earlier would race that load.
        until(() -> ((TextView) a.findViewById(R.id.tv_bank_desc)).getText().toString().contains("5678"));
        ((EditText) a.findViewById(R.id.et_amount)).setText(amount);
        until(() -> a.findViewById(R.id.btn_commit).isEnabled());
        click(a.findViewById(R.id.btn_commit));
        until(() -> dialog() != null && dialog().findViewById(R.id.sure_tv) != null);
        click(dialog().findViewById(R.id.sure_tv));
        return a;
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsListed() {
        int before = balance();
        BankCardWithDrawActivity a = withdraw("100");
        Intent[] result = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity hands each started intent out once.
        until(() -> (result[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(RefundResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals("提现申请成功", result[0].getStringExtra("content"));
        // Withdrawing 100 lowers the stored balance by 10000, a factor of 100 over the typed
        // amount, while the record list shows it as 100.00.
        assertEquals(before - 10000, balance());

        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.withdraw_record_rv);
        until(() -> texts(list).contains("100.00"));
        // The row texts are passed as the message, so a failure shows what the list held.
        assertTrue(texts(list).toString(), texts(list).contains("卡号：5678"));
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsNoAmount() {
        BankCardWithDrawActivity a = Robolectric.buildActivity(BankCardWithDrawActivity.class).setup().get();
        until(() -> ((TextView) a.findViewById(R.id.tv_bank_desc)).getText().toString().contains("5678"));
        ((EditText) a.findViewById(R.id.et_amount)).setText(".");
        // A lone point still enables commit; the refusal comes only after pressing it, from the
        // dialog waited on below.
        until(() -> a.findViewById(R.id.btn_commit).isEnabled());
        click(a.findViewById(R.id.btn_commit));
        until(() -> dialog() != null && texts(dialog()).toString().contains("提现金额须大于手续费"));
    }
}
