package com.ch999.bidlib.base.view.activity;

import static com.ch999.bidlib.base.view.activity.AccountTestEnv.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        start();
        int userId = signIn().getUserId();
        ReplacePhoneInstructionActivity instructions = Robolectric.buildActivity(ReplacePhoneInstructionActivity.class).setup().get();
        until(() -> instructions.findViewById(R.id.sure_tv).getVisibility() == View.VISIBLE);
        click(instructions, R.id.sure_tv);
        until(instructions::isFinishing);
        Intent next = shadowOf(instructions).getNextStartedActivity();
        assertEquals(ModifyPhoneActivity.FUN_TYPE_MODIFY_PHONE, next.getIntExtra(ModifyPhoneActivity.FUN_TYPE, 0));

        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class, next).setup().get();
        String newPhone = "13900000055";
        type(modify, R.id.new_phone_et, newPhone);
        click(modify, R.id.send_verification_code_tv);
        until(() -> sms(newPhone) != null);
        type(modify, R.id.verification_code_et, sms(newPhone));
        type(modify, R.id.login_password_et, PASSWORD);
        click(modify, R.id.sure_tv);
        until(modify::isFinishing);
        assertEquals(newPhone, serverUser(userId).getString("phoneNum"));
    }
}
