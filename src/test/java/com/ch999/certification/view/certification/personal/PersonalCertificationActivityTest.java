/*
 * Builds PersonalCertificationActivity under Robolectric for a signed-in member or merchant, then
 * checks the step named in the toolbar title and the server state. The first test follows the
 * phone step: it waits for the bound phone to load, requests an SMS code, reads it back through
 * sms(PHONE), enters it and submits. The second opens the merchant form with memberType 2 and
 * picks a region in the bank region dialog. The third sets the view model's reboot flag and checks
 * what the relaunched activity keeps from the first one's extras.
 */
package com.ch999.certification.view.certification.personal;

import static com.ch999.bid.StandIn.MERCHANT;
import static com.ch999.bid.StandIn.PHONE;
import static com.ch999.bid.StandIn.click;
import static com.ch999.bid.StandIn.dialog;
import static com.ch999.bid.StandIn.sms;
import static com.ch999.bid.StandIn.state;
import static com.ch999.bid.StandIn.until;
import static com.ch999.bid.StandIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ch999.bid.StandIn;
import com.ch999.certification.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The member certification wizard: its phone step sends a code to the account's phone, binds it, and the identity step follows; the merchant's account step picks the bank's region. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCertificationActivityTest {

    @Test
    public void phoneStepBindsWithTheSmsCodeThenTheIdentityStepShows() {
        StandIn.signIn();
        PersonalCertificationActivity activity = Robolectric.buildActivity(PersonalCertificationActivity.class).setup().get();
        TextView title = ((CustomToolBar) activity.findViewById(R.id.custom_tool)).getCenterTextView();
        // A plain member starts on the phone step, titled 手机验证.
        assertEquals("手机验证", title.getText().toString());
        View getCode = activity.findViewById(R.id.get_msg_code_bt);
        until(() -> ((TextView) activity.findViewById(R.id.binding_phone)).getText().toString().endsWith("138****0001")); // the account's phone has loaded

        getCode.performClick();
        // The code is sent asynchronously, so the test waits until one is recorded for the phone
        // before typing it.
        until(() -> sms(PHONE) != null);
        ((EditText) activity.findViewById(R.id.msg_code_et)).setText(sms(PHONE));
        activity.findViewById(R.id.submit_bt).performClick();
        // A correct code moves the wizard to the identity step, and the server marks bindPhone on
        // user 1001's allinpay personal record.
        until(() -> "身份认证".equals(title.getText().toString()));
        assertTrue(state().getJSONObject("users").getJSONObject("1001").getJSONObject("allinpay").getJSONObject("personal").getBoolean("bindPhone"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // the account step's rows in view
    public void accountStepShowsTheRegionPicked() {
        // A merchant opened with memberType 2 gets the form with the bank region row.
        StandIn.signIn(MERCHANT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCertificationActivity.class).putExtra("memberType", 2);
        PersonalCertificationActivity activity = Robolectric.buildActivity(PersonalCertificationActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        until(() -> withText(root, "*开户行地区") != null);
        // The label is only text inside the row; the loop climbs to the first clickable ancestor,
        // the row that opens the region dialog.
        View row = withText(root, "*开户行地区");
        while (!row.isClickable()) row = (View) row.getParent();
        click(row);
        until(() -> dialog() != null && withText(dialog(), "请选择") != null);
        // The label itself takes no click, so its parent tab is clicked.
        click((View) withText(dialog(), "请选择").getParent()); // the district tab
        until(() -> withText(dialog(), "五华区") != null);
        click(withText(dialog(), "五华区"));
        // The row then shows province, city and district joined by spaces, though only the
        // district was clicked here.
        until(() -> withText(root, "云南省 昆明市 五华区") != null);
    }

    @Test
    public void aRefreshedPageKeepsTheResetFlowAndTheJumpType() {
        StandIn.signIn(MERCHANT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCertificationActivity.class)
                .putExtra("memberType", 2).putExtra("reset", true).putExtra("jumpType", PersonalCertificationActivity.JUMP_TYPE_MODIFY_PHONE);
        PersonalCertificationActivity activity = Robolectric.buildActivity(PersonalCertificationActivity.class, intent).setup().get();
        // Setting rebootPage to true makes the activity start itself again; that started intent is
        // then built as a second activity.
        new ViewModelProvider(activity).get(PersonalCertificationViewModel.class).getRebootPage().setValue(true); // the company info asks to start over
        PersonalCertificationActivity again = Robolectric.buildActivity(PersonalCertificationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The relaunched page opens on the company step and keeps the jump type, so the reset flow
        // and jumpType both carried over.
        assertEquals("企业信息认证", ((CustomToolBar) again.findViewById(R.id.custom_tool)).getCenterTextView().getText().toString());
        assertEquals(PersonalCertificationActivity.JUMP_TYPE_MODIFY_PHONE, again.getJumpType());
    }
}
