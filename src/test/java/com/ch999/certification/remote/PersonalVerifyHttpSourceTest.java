/*
 * Calls the real-name verification source directly, outside any screen, and observes its LiveData
 * results. An invalid ID number must be refused with its message, and a valid one accepted. The
 * step query afterwards must show the real-name step done while the user-verification step is
 * still not done.
 */
package com.ch999.certification.remote;

import static com.ch999.bid.StandIn.signIn;
import static com.ch999.bid.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.ch999.bidbase.data.BaseObserverData;
import com.ch999.certification.entity.VerifyStepsInfoEntity;
import com.ch999.certification.remote.data.request.LegalPersonInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The wizard's real-name step goes to the stand-in allinpay route, which checks the ID number and records the step. */
@RunWith(RobolectricTestRunner.class)
public class PersonalVerifyHttpSourceTest {
    @Test
    public void realNameStepIsCheckedThenShownDoneInTheSteps() {
        signIn();
        // A running activity is built first, before the source is used.
        Robolectric.buildActivity(Activity.class).setup();
        PersonalVerifyHttpSource source = new PersonalVerifyHttpSource();

        // Each call gets its own LiveData, so a value left from one call cannot satisfy the next
        // wait.
        MutableLiveData<BaseObserverData<Boolean>> refused = new MutableLiveData<>();
        // Only the last two arguments are set, an ID number and a name; the rest are null.
        source.personalVerify(new LegalPersonInfoData(null, null, null, null, null, null, null, null, "110105194912310021", "张三"), refused);
        until(() -> refused.getValue() != null);
        assertFalse(refused.getValue().isSucc());
        assertEquals("身份证号不正确", refused.getValue().getMsg());

        MutableLiveData<BaseObserverData<Boolean>> verified = new MutableLiveData<>();
        // Only the last character differs from the refused number.
        source.personalVerify(new LegalPersonInfoData(null, null, null, null, null, null, null, null, "11010519491231002X", "张三"), verified);
        until(() -> verified.getValue() != null);
        assertTrue(verified.getValue().isSucc());

        MutableLiveData<BaseObserverData<VerifyStepsInfoEntity>> steps = new MutableLiveData<>();
        source.queryVerifySteps(steps);
        until(() -> steps.getValue() != null);
        VerifyStepsInfoEntity.PersonalBean personal = steps.getValue().getData().getPersonal();
        assertTrue(personal.getRealName());
        // The real-name step alone is recorded; user verification stays false.
        assertFalse(personal.getUserVerify());
    }
}
