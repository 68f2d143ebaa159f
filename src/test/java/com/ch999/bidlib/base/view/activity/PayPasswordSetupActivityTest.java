package com.ch999.bidlib.base.view.activity;

import static com.ch999.bidlib.base.view.activity.AccountTestEnv.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Setting the pay password with the SMS code sent to the account's phone. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordSetupActivityTest {

    @Test
    public void payPasswordIsSetAtTheServer() {
        start();
        int userId = signIn().getUserId();
        PayPasswordSetupActivity activity = Robolectric.buildActivity(PayPasswordSetupActivity.class).setup().get();
        click(activity, R.id.verification_code_btn);
        until(() -> sms(PHONE) != null);
        type(activity, R.id.verification_code, sms(PHONE));
        type(activity, R.id.new_password, "135790");
        type(activity, R.id.new_password_identify, "135790");
        click(activity, R.id.text_button);
        until(activity::isFinishing);
        assertTrue(serverUser(userId).getBooleanValue("secondPasswordSet"));
        assertEquals("135790", serverUser(userId).getString("payPassword"));
    }
}
