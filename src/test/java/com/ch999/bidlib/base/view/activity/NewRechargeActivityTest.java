/*
 * Checks the recharge amount filter by typing keys one at a time. Each character is appended on
 * its own, as typing would, so every key passes through the field's input handling and any dropped
 * key shows in the final text.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recharge amount takes digits and one point with at most two places; other keys are dropped. */
@RunWith(RobolectricTestRunner.class)
public class NewRechargeActivityTest {

    @Test
    public void amountInputKeepsACashAmount() {
        signIn();
        NewRechargeActivity a = Robolectric.buildActivity(NewRechargeActivity.class).setup().get();
        EditText amount = a.findViewById(R.id.et_recharge_money);
        // Trace: "1", "2", "." and "3" are kept; the second "." is dropped; "4" makes "12.34"; "a"
        // is dropped; "5" would be a third decimal place, so it is dropped too.
        for (char c : "12.3.4a5".toCharArray()) amount.getText().append(c);
        assertEquals("12.34", amount.getText().toString());
    }
}
