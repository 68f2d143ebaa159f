/*
 * Resets the server, then fills the forgotten-password form with PHONE, the SMS code the server
 * recorded and a new password typed twice. After the screen finishes, the test logs in against the
 * server directly. The new password must give code 0 and the original PASSWORD code 2000, so it
 * checks both the change and the refusal of the old password.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgotten password: a new one set with the SMS code opens the account, the old one no longer does. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void resetThenTheNewPasswordOpensTheAccount() {
        // Starts from the reset state so that PASSWORD is the account's password when the test
        // begins.
        reset();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((TextView) forget.findViewById(R.id.mobile_number)).setText(PHONE);
        click(forget.findViewById(R.id.verification_code_btn));
        // The code field can only be filled once the server has recorded a code for PHONE.
        until(() -> sms(PHONE) != null);
        ((TextView) forget.findViewById(R.id.verification_code)).setText(sms(PHONE));
        ((TextView) forget.findViewById(R.id.new_password)).setText("newpass888");
        ((TextView) forget.findViewById(R.id.new_password_identify)).setText("newpass888");
        click(forget.findViewById(R.id.reset_password_btn));
        // Finishing is the screen's sign that the reset was accepted.
        until(forget::isFinishing);
        assertEquals(0, get(PAI + "userIn/login/v2?username=" + PHONE + "&password=newpass888").getIntValue("code"));
        // 2000 is the code the server returns when it refuses the old password.
        assertEquals(2000, get(PAI + "userIn/login/v2?username=" + PHONE + "&password=" + PASSWORD).getIntValue("code"));
    }
}
