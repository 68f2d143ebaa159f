package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The phone-change wizard's navigation graph opens on the notice naming the bound phone. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeActivityTest {

    @Test
    public void wizardStartsOnTheNoticeWithTheBoundPhone() {
        signIn();
        PhoneChangeActivity activity = Robolectric.buildActivity(PhoneChangeActivity.class).setup().get();
        until(() -> texts(activity.findViewById(android.R.id.content)).contains("当前绑定手机号：138****0001"));
    }
}
