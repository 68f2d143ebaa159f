/*
 * Login screen tests against the server, each starting from reset with the privacy box ticked.
 * passwordLogin switches to account mode and submits, while the SMS test uses the code the server
 * recorded. A login counts as successful when the screen finishes, the MDCache user entry is set
 * and the Authorization preference that token() reads holds a token. The captcha test fails twice,
 * waits for the server's failure count, then drags the slider to the gap the server reports, and
 * only after that expects a token. The rules test needs no request, so it asserts right after each
 * click.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.view.fragment.SwipeCaptchaDialog;
import com.gardevex.cache.MDCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.PreferencesProcess;

/** Logging in by password and by SMS code against the stand-in server, the refusals and the slider captcha. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        // Called before the activity is built, so the screen's first requests already see the
        // reset state.
        reset();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.privacy_cb)).setChecked(true);
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Runs work posted to the main thread after each edit, so the login button's enabled state
        // is settled before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void passwordLogin(String password) {
        // Switches to password mode first, because the screen opens in SMS mode, as the rules test
        // shows.
        click(activity.findViewById(R.id.type_account));
        type(R.id.bid_account_input, PHONE);
        type(R.id.bid_password_input, password);
        click(activity.findViewById(R.id.bid_login_btn));
    }

    private static String token() {
        // An empty string means no token is stored.
        return PreferencesProcess.getString("Authorization", "");
    }

    private static boolean dialogShows(String text) {
        // dialog() is null when no dialog is showing, hence the check before its texts are read.
        return dialog() != null && texts(dialog()).contains(text);
    }

    @Test
    public void passwordLoginStoresTheSessionToken() {
        passwordLogin(PASSWORD);
        until(() -> activity.isFinishing());
        NewUserInfo user = (NewUserInfo) new MDCache(activity).getObject(BidTools.USER_INFO_KEY);
        assertEquals(PHONE, user.getPhoneNum());
        // The cached user and the stored preference must hold the same token.
        assertEquals(user.getToken(), token());
        // the stored token opens the account's own data
        assertEquals(0, get(PAI + "user/getPersonalInfo/v1?Authorization=" + token()).getIntValue("code"));
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() {
        String phone = "13900000021";
        type(R.id.bid_mobile_input, phone);
        click(activity.findViewById(R.id.verification_code_btn));
        // The code is typed only after the server has recorded it for this number.
        until(() -> sms(phone) != null);
        type(R.id.bid_code_input, sms(phone));
        click(activity.findViewById(R.id.bid_login_btn));
        until(() -> activity.isFinishing());
        assertEquals(phone, ((NewUserInfo) new MDCache(activity).getObject(BidTools.USER_INFO_KEY)).getPhoneNum());
        assertFalse(token().isEmpty());
    }

    @Test
    public void wrongPasswordsAreRefusedThenTheSliderCaptchaLetsTheLoginThrough() {
        passwordLogin("wrong-1");
        // After the first wrong password the screen shows the refusal and stays open with no
        // token.
        until(() -> dialogShows("账号或密码错误"));
        assertFalse(activity.isFinishing());
        assertTrue(token().isEmpty());
        passwordLogin("wrong-2");
        // Waits on the server's failure count for PHONE, not on a dialog, because the earlier
        // refusal dialog may still be showing.
        until(() -> state().getJSONObject("login_fail").getIntValue(PHONE) == 2);
        passwordLogin(PASSWORD); // after two failures the server asks for the slider first
        // Waits until the captcha fragment exists and its image has a drawable, since the drag
        // needs the loaded picture. The instanceof check also rules out a null view.
        until(() -> captcha() != null && captcha().requireView().findViewById(R.id.normal_img) instanceof ImageView
                && ((ImageView) captcha().requireView().findViewById(R.id.normal_img)).getDrawable() != null);
        // While the captcha is pending, the correct password alone stores no token.
        assertTrue(token().isEmpty());
        // drag the piece onto the gap the server cut (before login the captcha token is the install's BID_UUID)
        int gap = get(HOST + "_stub/captcha?token=" + PreferencesProcess.getString("BID_UUID", "")).getJSONObject("data").getIntValue("x");
        View track = captcha().requireView().findViewById(R.id.btn_drag);
        // One timestamp anchors the gesture; the move and the release follow at 500 ms and 900 ms.
        long t = SystemClock.uptimeMillis();
        // The finger goes down at x 5 and is released at 5 + gap + 10, a drag of gap + 10 pixels.
        // With a gap of 120 the piece is released at x 135.
        track.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 20, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 5 + gap + 10, 20, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 5 + gap + 10, 20, 0));
        // a passed slider lets the login through
        until(() -> activity.isFinishing());
        assertFalse(token().isEmpty());
    }

    private SwipeCaptchaDialog captcha() {
        // Found by a tag equal to its class name, so the dialog must be shown under that tag.
        return (SwipeCaptchaDialog) activity.getSupportFragmentManager().findFragmentByTag(SwipeCaptchaDialog.class.getName());
    }

    @Test
    public void loginRulesBeforeAnyRequest() {
        // SMS mode: the code button checks the number first
        click(activity.findViewById(R.id.verification_code_btn));
        // Checked without waiting, because the number check runs before any request.
        assertTrue(dialogShows("手机号不能为空"));
        type(R.id.bid_mobile_input, "12345");
        click(activity.findViewById(R.id.verification_code_btn));
        assertTrue(dialogShows("请输入正确的手机号"));
        // the login button stays off until both fields of the shown mode are filled
        assertFalse(activity.findViewById(R.id.bid_login_btn).isEnabled());
        click(activity.findViewById(R.id.type_account));
        type(R.id.bid_account_input, PHONE);
        // In account mode the button stays disabled with an account and no password, and a
        // one-character password enables it.
        assertFalse(activity.findViewById(R.id.bid_login_btn).isEnabled());
        type(R.id.bid_password_input, "x");
        assertTrue(activity.findViewById(R.id.bid_login_btn).isEnabled());
    }
}
