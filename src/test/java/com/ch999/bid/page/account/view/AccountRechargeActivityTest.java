/*
 * Drives the account recharge screen under Robolectric and, after each flow, checks the balance
 * the server keeps. open builds the activity and waits for the recharge types to load. rechargeOf
 * enters an amount and confirms the figure the server quotes. started drains the starts recorded
 * by the screen's shadow to find one of a given class. The tests cover the default payment page,
 * which returns through a confirm dialog to the result screen, quick pay with a bound card and an
 * SMS code, and the transfer row, which opens the account info screen.
 */
package com.ch999.bid.page.account.view;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bid.R;
import com.ch999.bidlib.base.view.activity.RefundResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Recharge of the balance: through the payment page back to the result screen, by quick pay with an SMS code; the transfer account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the three recharge types in view
public class AccountRechargeActivityTest {
    /**
     * The controller is kept so a test can pause and resume the screen, as when returning from the
     * payment page.
     */
    private ActivityController<AccountRechargeActivity> controller;
    private AccountRechargeActivity screen;

    private void open() {
        controller = Robolectric.buildActivity(AccountRechargeActivity.class).setup();
        screen = controller.get();
        // The 快捷支付 label appears only once the recharge types have loaded.
        until(() -> withText(screen.getWindow().getDecorView(), "快捷支付") != null);
    }

    /** Types the amount, goes on and confirms the amount the server says will arrive. */
    private void rechargeOf(String amount) {
        ((EditText) screen.findViewById(R.id.et_recharge_money)).setText(amount);
        screen.findViewById(R.id.tv_next).performClick();
        // The confirm dialog shows the amount with two decimals, so an input of 100 is expected as
        // ¥100.00元.
        until(() -> dialog() != null && withText(dialog(), "¥" + amount + ".00元") != null);
        dialog().findViewById(R.id.sure_tv).performClick();
    }

    /** The next activity started of that class, those before it passed over. */
    private Intent started(Class<?> cls) {
        Intent i;
        while ((i = shadowOf(screen).getNextStartedActivity()) != null) if (cls.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    @Test
    public void payPageThenResultScreenShowsTheRecharge() {
        signIn();
        open();
        rechargeOf("100");
        until(() -> shadowOf(screen).peekNextStartedActivity() != null); // Alipay (the server's default) opens the payment page
        controller.pause().resume(); // back from it
        // After resuming, the screen asks whether the payment finished, and 是 confirms it.
        until(() -> dialog() != null && withText(dialog(), "是否确定完成支付？") != null);
        withText(dialog(), "是").performClick();
        // The result screen is built from the intent the recharge screen started, since
        // Robolectric records starts without launching them.
        RechargeResultActivity shown = Robolectric.buildActivity(RechargeResultActivity.class, started(RechargeResultActivity.class)).setup().get();
        TextView status = shown.findViewById(R.id.result_statue_tv);
        // The wait ends on either outcome, so a failure shows up in the assertion rather than as a
        // timeout.
        until(() -> status.getText().toString().matches("充值(成功|失败)"));
        assertEquals("充值成功", status.getText().toString());
        // 510000 is the balance expected after recharging 100.
        assertEquals(510000, balance());
    }

    @Test
    public void quickPayWithTheSmsCodeRecharges() {
        signIn();
        String card = "6222020000001234";
        // The card is bound in three steps before the screen opens: bind, apply to obtain
        // tranceNum, then confirm with the SMS code sent to PHONE, so that it is offered for quick
        // pay.
        post(PAI + "allinpay/bank/bindBankCard/v1", "{\"cardNo\":\"" + card + "\",\"bankId\":1}");
        String trance = get(PAI + "allinpay/bank/applyBindBankCard/v1?cardNo=" + card).getJSONObject("data").getString("tranceNum");
        get(PAI + "allinpay/bank/confirmBindBankCard/v1?cardNo=" + card + "&tranceNum=" + trance + "&verificationCode=" + sms(PHONE));
        open();
        RecyclerView types = screen.findViewById(R.id.recharge_type_rv);
        types.findViewHolderForAdapterPosition(2).itemView.performClick(); // 快捷支付
        rechargeOf("100");
        until(() -> dialog() != null && dialog().findViewById(R.id.card_list_rv) != null);
        dialog().findViewById(R.id.sure_tv).performClick(); // the first card is chosen
        until(() -> dialog() != null && dialog().findViewById(R.id.verification_code_tv) != null);
        View code = dialog();
        code.findViewById(R.id.verification_code_tv).performClick();
        // A quick-pay entry recorded at the server shows that the code request went through.
        until(() -> !state().getJSONObject("quick_pays").isEmpty());
        long t = System.currentTimeMillis();
        until(() -> System.currentTimeMillis() > t + 300); // the answer reaches the dialog
        ((EditText) code.findViewById(R.id.verification_code_et)).setText(sms(PHONE));
        code.findViewById(R.id.sure_pay_tv).performClick();
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Quick pay ends on RefundResultActivity, whose title extra carries the outcome, rather
        // than on the result screen of the payment-page flow.
        assertEquals("充值成功", started(RefundResultActivity.class).getStringExtra("title"));
        assertEquals(510000, balance());
    }

    @Test
    public void transferRowShowsThePlatformAccount() {
        signIn();
        open();
        RecyclerView types = screen.findViewById(R.id.recharge_type_rv);
        types.findViewHolderForAdapterPosition(1).itemView.performClick(); // 转账充值
        AccountRechargeInfoActivity info = Robolectric.buildActivity(AccountRechargeInfoActivity.class,
                started(AccountRechargeInfoActivity.class)).setup().get();
        // The test passes once the platform's collection account number is shown in the list.
        until(() -> withText(info.findViewById(R.id.collections_rv), "6228480012345678901") != null);
    }

    private static int balance() {
        // The balance is read straight from the server state for user 1001, not from any screen.
        return state().getJSONObject("users").getJSONObject("1001").getIntValue("balance");
    }
}
