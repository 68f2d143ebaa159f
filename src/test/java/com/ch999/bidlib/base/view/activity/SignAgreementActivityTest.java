/*
 * Signs an agreement from start to end. The test reads a message link for its refundmobile
 * parameter and opens the agreement screen with that and the user's token, then waits for the
 * text. It draws a stroke on the separate signature pad and passes the pad's result back to the
 * agreement by hand. Confirming sends an SMS code and shows the key dialog, whose digit buttons
 * are clicked to enter the code. The agreement finishes with RESULT_OK, and the server holds the
 * signature under the user and agreement id.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.view.dialog.VerificationCodeDialog;

import com.alibaba.fastjson.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Signing an agreement: the pad's signature is uploaded, the SMS code typed on the key dialog, and the server records the signature. */
@RunWith(RobolectricTestRunner.class)
public class SignAgreementActivityTest {

    private static void touch(View v, int action, float x, float y) {
        // The down time and event time are both now; x and y are in the view's own coordinates,
        // and the meta state is 0.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void signedAgreementIsRecorded() {
        NewUserInfo user = signIn();
        // The first type-3 message's link carries the refundmobile query parameter that the screen
        // is given below.
        String link = get(PAI + "message/page/v2?type=3").getJSONObject("data").getJSONArray("msgList").getJSONObject(0).getString("link");
        // The id extra "1" comes back as the second part of the 1001:1 key read from the signs at
        // the end.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SignAgreementActivity.class)
                .putExtra("id", "1").putExtra("title", "竞拍服务协议").putExtra("accessToken", user.getToken())
                .putExtra("refundmobile", Uri.parse(link).getQueryParameter("refundmobile"));
        SignAgreementActivity agreement = Robolectric.buildActivity(SignAgreementActivity.class, intent).setup().get();
        TextView content = agreement.findViewById(R.id.tv_agreement_content);
        // The content loads asynchronously, so the test waits for the agreement text.
        until(() -> content.getText().toString().contains("竞拍服务协议正文"));
        assertEquals("拍卖平台", ((TextView) agreement.findViewById(R.id.tv_jia_fan_name)).getText().toString());

        // the signature pad: a stroke enables confirm, which saves the drawing and hands its path back
        SignatureActivity pad = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        // The pad is built on its own and not from the agreement, so its result is routed back by
        // hand below.
        View view = pad.findViewById(R.id.signature_view);
        // Without measure and layout the view has zero size; 1080x600 leaves room for the stroke
        // coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 600);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // Ten moves from (100,100) to (500,300) in steps of 40 and 20 make the stroke that enables
        // confirm.
        for (int i = 1; i <= 10; i++) touch(view, MotionEvent.ACTION_MOVE, 100 + i * 40, 100 + i * 20);
        touch(view, MotionEvent.ACTION_UP, 500, 300);
        assertTrue(pad.findViewById(R.id.bid_confirm_btn).isEnabled());
        pad.findViewById(R.id.bid_confirm_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        // The two activities are built separately, so the pad's result is handed to the agreement
        // with REQUEST_SIGNATURE and the pad's result intent.
        agreement.onActivityResult(SignAgreementActivity.REQUEST_SIGNATURE, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        // Confirm becomes usable only after the screen has handled the signature.
        until(() -> agreement.findViewById(R.id.bid_confirm_btn).isEnabled());

        // confirm: the SMS code goes out, the key dialog opens, the code is typed on its keys
        agreement.findViewById(R.id.bid_confirm_btn).performClick();
        // The key dialog is found by using its class name as the fragment tag.
        until(() -> agreement.getSupportFragmentManager().findFragmentByTag(VerificationCodeDialog.class.getName()) != null);
        String code = sms(PHONE);
        View keys = ((DialogFragment) agreement.getSupportFragmentManager()
                .findFragmentByTag(VerificationCodeDialog.class.getName())).getDialog().getWindow().getDecorView();
        assertTrue(texts(keys).toString(), texts(keys).contains("验证码已发至手机 +86 " + PHONE)); // the phone the message's link names
        int[] ids = {R.id.bid_btn_0, R.id.bid_btn_1, R.id.bid_btn_2, R.id.bid_btn_3, R.id.bid_btn_4,
                R.id.bid_btn_5, R.id.bid_btn_6, R.id.bid_btn_7, R.id.bid_btn_8, R.id.bid_btn_9};
        // Each digit picks the button at index c - '0'; for a code "2580", buttons 2, 5, 8 and 0
        // are clicked in that order. A non-digit character would fall outside the array.
        for (char c : code.toCharArray()) keys.findViewById(ids[c - '0']).performClick();
        until(agreement::isFinishing);
        // RESULT_OK is what the caller gets back when signing succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        JSONObject signs = state().getJSONObject("signs");
        assertTrue(signs.toString(), signs.getJSONObject("1001:1").getString("img").startsWith("https://upload.example/files/")); // the uploaded signature's URL
    }
}
