package com.ch999.bidlib.base.view.activity;

import static com.ch999.bidlib.base.view.activity.AccountTestEnv.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.PreferencesProcess;

/** Forgotten password: a new one set with the SMS code, then the login screen takes the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void resetThenLogInWithTheNewPassword() {
        start();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.mobile_number, PHONE);
        click(forget, R.id.verification_code_btn);
        until(() -> sms(PHONE) != null);
        type(forget, R.id.verification_code, sms(PHONE));
        type(forget, R.id.new_password, "newpass888");
        type(forget, R.id.new_password_identify, "newpass888");
        click(forget, R.id.reset_password_btn);
        until(forget::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.privacy_cb)).setChecked(true);
        click(login, R.id.type_account);
        type(login, R.id.bid_account_input, PHONE);
        type(login, R.id.bid_password_input, "newpass888");
        click(login, R.id.bid_login_btn);
        until(login::isFinishing);
        assertFalse(PreferencesProcess.getString("Authorization", "").isEmpty());
        // the old password no longer opens the account
        assertEquals(2000, get(PAI + "userIn/login/v2?username=" + PHONE + "&password=" + PASSWORD).getIntValue("code"));
    }
}
