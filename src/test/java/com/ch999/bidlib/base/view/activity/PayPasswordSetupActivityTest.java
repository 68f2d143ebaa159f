package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
        String userId = String.valueOf(signIn().getUserId());
        PayPasswordSetupActivity activity = Robolectric.buildActivity(PayPasswordSetupActivity.class).setup().get();
        click(activity.findViewById(R.id.verification_code_btn));
        until(() -> sms(PHONE) != null);
        ((TextView) activity.findViewById(R.id.verification_code)).setText(sms(PHONE));
        ((TextView) activity.findViewById(R.id.new_password)).setText("135790");
        ((TextView) activity.findViewById(R.id.new_password_identify)).setText("135790");
        click(activity.findViewById(R.id.text_button));
        until(activity::isFinishing);
        assertTrue(state().getJSONObject("users").getJSONObject(userId).getBooleanValue("secondPasswordSet"));
        assertEquals("135790", state().getJSONObject("users").getJSONObject(userId).getString("payPassword"));
    }
}
