/*
 * Drives the pay-password screens under Robolectric and reads the server's user record back to
 * confirm each result. The first test signs in and asks the setup screen for an SMS code. It waits
 * for the code to arrive, types it with the same new password twice, submits, and waits for the
 * screen to finish. The second test sets a starting password through the HTTP routes. It then
 * shows that the reset screen refuses a wrong old password with a toast and stays open, and that
 * the right one replaces the stored password.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Setting the pay password with the SMS code sent to the account's phone; changing it with the old one. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordSetupActivityTest {

    @Test
    public void payPasswordIsSetAtTheServer() {
        // The id is turned into text because the server state's users object is looked up by that
        // string.
        String userId = String.valueOf(signIn().getUserId());
        PayPasswordSetupActivity activity = Robolectric.buildActivity(PayPasswordSetupActivity.class).setup().get();
        click(activity.findViewById(R.id.verification_code_btn));
        // The code is sent asynchronously, so the field is filled only once sms(PHONE) returns
        // something.
        until(() -> sms(PHONE) != null);
        ((TextView) activity.findViewById(R.id.verification_code)).setText(sms(PHONE));
        ((TextView) activity.findViewById(R.id.new_password)).setText("135790");
        ((TextView) activity.findViewById(R.id.new_password_identify)).setText("135790");
        click(activity.findViewById(R.id.text_button));
        // Finishing is the only sign that the submit completed; reading the server state earlier
        // would race the request.
        until(activity::isFinishing);
        assertTrue(state().getJSONObject("users").getJSONObject(userId).getBooleanValue("secondPasswordSet"));
        assertEquals("135790", state().getJSONObject("users").getJSONObject(userId).getString("payPassword"));
    }

    @Test
    public void payPasswordIsChangedOnlyWithTheOldOne() {
        String userId = String.valueOf(signIn().getUserId());
        get(PAI + "userIn/sendVerifySecondPassword/v1");
        // The code from the GET just before is used with password 123456, which gives the reset
        // screen a known old password.
        post(PAI + "userIn/updateSecondPassword/v1", "{\"validCode\":\"" + sms(PHONE) + "\",\"password\":\"123456\",\"operateFlag\":1}");
        PayPasswordResetActivity activity = Robolectric.buildActivity(PayPasswordResetActivity.class).setup().get();
        // The field with id new_password is the one this test fills with the old password; it is
        // kept so it can be typed again later.
        TextView old = activity.findViewById(R.id.new_password);
        ((TextView) activity.findViewById(R.id.new_password_identify)).setText("654321");
        old.setText("111111");
        click(activity.findViewById(R.id.text_button));
        until(() -> ShadowToast.getLatestToast() != null && "原支付密码错误".equals(((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.ch999.bidbase.R.id.tv_info)).getText().toString()));
        // A refused change must leave the screen open so the user can try again.
        assertFalse(activity.isFinishing());
        old.setText("123456");
        click(activity.findViewById(R.id.text_button));
        until(activity::isFinishing);
        assertEquals("654321", state().getJSONObject("users").getJSONObject(userId).getString("payPassword"));
    }
}
