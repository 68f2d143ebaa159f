package com.ch999.bidlib.base.view.activity;

import static com.ch999.bidlib.base.view.activity.WalletTestEnv.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 20: a withdrawal to the bound card lowers the balance and shows in the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class BankCardWithDrawActivityTest {

    @Before
    public void setUp() {
        start();
        bindCard("6222020012345678");
    }

    private BankCardWithDrawActivity withdraw(String amount) {
        BankCardWithDrawActivity a = launch(BankCardWithDrawActivity.class, null);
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
        int before = user().getIntValue("balance");
        BankCardWithDrawActivity a = withdraw("100");
        Intent[] result = new Intent[1];
        until(() -> (result[0] = next(a)) != null);
        assertEquals(RefundResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals("提现申请成功", result[0].getStringExtra("content"));
        assertEquals(before - 10000, user().getIntValue("balance"));

        WithdrawRecordActivity records = launch(WithdrawRecordActivity.class, null);
        RecyclerView list = records.findViewById(R.id.withdraw_record_rv);
        until(() -> texts(list).contains("100.00"));
        assertTrue(texts(list).toString(), texts(list).contains("卡号：5678"));
    }
}
