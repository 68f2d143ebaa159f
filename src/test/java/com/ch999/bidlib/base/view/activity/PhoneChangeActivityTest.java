/*
 * Exercises the phone-change flow. One test opens the wizard and waits for the notice to show the
 * masked bound phone. Another follows the real-name route: continue from the notice, choose
 * verification by information, type a name and ID number, wait for the button to enable, and reach
 * the new-phone input. The last test taps send-code on the old-phone check screen and reads the
 * custom toast's text.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone-change wizard's navigation graph opens on the notice naming the bound phone; its check by real-name
 * information leads a verified user to the new phone; the older screen's code sent is told as sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeActivityTest {

    @Test
    public void wizardStartsOnTheNoticeWithTheBoundPhone() {
        signIn();
        PhoneChangeActivity activity = Robolectric.buildActivity(PhoneChangeActivity.class).setup().get();
        // texts() gathers the text under the content view, so the notice is found whichever view
        // holds it.
        until(() -> texts(activity.findViewById(android.R.id.content)).contains("当前绑定手机号：138****0001"));
    }

    @Test
    public void checkByRealNameInformationLeadsToTheNewPhone() {
        signIn("13800000003"); // balance 0, real-name verified as 王五
        PhoneChangeActivity activity = Robolectric.buildActivity(PhoneChangeActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_change));
        // The wizard changes screens asynchronously, so each step waits until the next screen's
        // view exists before clicking it.
        until(() -> activity.findViewById(R.id.verify_by_info) != null);
        click(activity.findViewById(R.id.verify_by_info));
        until(() -> activity.findViewById(R.id.user_code_input) != null);
        ((EditText) activity.findViewById(R.id.user_name_input)).setText("王五");
        ((EditText) activity.findViewById(R.id.user_code_input)).setText("530102199203030027");
        // The button enables only once both fields hold input, so the test waits instead of
        // clicking a button that may still be disabled.
        until(() -> activity.findViewById(R.id.btn_change).isEnabled());
        click(activity.findViewById(R.id.btn_change));
        until(() -> activity.findViewById(R.id.new_call_input) != null);
    }

    @Test
    public void theOldPhoneCodeIsToldAsSent() {
        signIn();
        CheckOldPhoneActivity activity = Robolectric.buildActivity(CheckOldPhoneActivity.class).setup().get();
        click(activity.findViewById(R.id.verification_code_btn));
        until(() -> ShadowToast.getLatestToast() != null);
        View toast = ShadowToast.getLatestToast().getView();
        // The toast uses its own layout, so its message is read from that layout's tv_info view.
        assertEquals("短信已发送", ((TextView) toast.findViewById(com.ch999.bidbase.R.id.tv_info)).getText().toString());
    }
}
