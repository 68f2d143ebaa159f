/*
 * Walks a change of login phone from the instructions screen through to the server. The
 * instructions screen's confirm tap finishes it and starts ModifyPhoneActivity with FUN_TYPE set
 * to the modify-phone value. That same intent builds the next screen. There the test checks the
 * forgot-password link, then fills in the new number, its SMS code and PASSWORD. It verifies that
 * the server's user record, under the id signIn returned, holds the new number.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.view.View;

import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Changing the login phone: the instructions screen, then the new number's SMS code and the login password. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    @Test
    public void loginPhoneChangesAtTheServer() {
        // The server's users map is keyed by the id as a string.
        String userId = String.valueOf(signIn().getUserId());
        ReplacePhoneInstructionActivity instructions = Robolectric.buildActivity(ReplacePhoneInstructionActivity.class).setup().get();
        until(() -> instructions.findViewById(R.id.sure_tv).getVisibility() == View.VISIBLE);
        click(instructions.findViewById(R.id.sure_tv));
        until(instructions::isFinishing);
        Intent next = shadowOf(instructions).getNextStartedActivity();
        // With a default of 0, a missing extra fails the comparison instead of throwing.
        assertEquals(ModifyPhoneActivity.FUN_TYPE_MODIFY_PHONE, next.getIntExtra(ModifyPhoneActivity.FUN_TYPE, 0));

        // Built from the same intent, so it sees the function type the instructions screen set.
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class, next).setup().get();
        click(modify.findViewById(R.id.forget_password_tv)); // 忘记密码 opens the password reset through its link
        // getNextStartedActivity consumes the queued intent, so this read also clears it before
        // the later steps.
        assertEquals(ResetPasswordActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        String newPhone = "13900000055";
        ((TextView) modify.findViewById(R.id.new_phone_et)).setText(newPhone);
        click(modify.findViewById(R.id.send_verification_code_tv));
        // The code is typed only after the server has recorded one for the new number.
        until(() -> sms(newPhone) != null);
        ((TextView) modify.findViewById(R.id.verification_code_et)).setText(sms(newPhone));
        ((TextView) modify.findViewById(R.id.login_password_et)).setText(PASSWORD);
        click(modify.findViewById(R.id.sure_tv));
        until(modify::isFinishing);
        // Reads the server's record, not the screen, so the change must have reached the server.
        assertEquals(newPhone, state().getJSONObject("users").getJSONObject(userId).getString("phoneNum"));
    }
}
