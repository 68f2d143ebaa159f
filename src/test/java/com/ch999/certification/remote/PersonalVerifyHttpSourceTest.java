package com.ch999.certification.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.ch999.bidbase.data.BaseObserverData;
import com.ch999.certification.entity.VerifyStepsInfoEntity;
import com.ch999.certification.remote.data.request.LegalPersonInfoData;
import com.gardevex.baselib.http.OkHttpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The wizard's real-name step goes to the stand-in allinpay route, which checks the ID number and records the step. */
@RunWith(RobolectricTestRunner.class)
public class PersonalVerifyHttpSourceTest {
    private static final String PAI = "https://m.auction.example/cloudapi_nc/paimai/api/";

    private static <T> T await(MutableLiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void realNameStepIsCheckedThenShownDoneInTheSteps() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(PAI + "userIn/login/v2")
                .post(new FormBody.Builder().add("username", "buyer01").add("password", "abc123456").build()).build())
                .execute().body().string();
        String token = new JSONObject(body).getJSONObject("data").getString("token");
        new OkHttpUtils().initClient(new OkHttpClient.Builder().addInterceptor(c ->
                c.proceed(c.request().newBuilder().header("Authorization", token).build())).build(), null, false);
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        Robolectric.buildActivity(Activity.class).setup();
        PersonalVerifyHttpSource source = new PersonalVerifyHttpSource();

        MutableLiveData<BaseObserverData<Boolean>> refused = new MutableLiveData<>();
        source.personalVerify(new LegalPersonInfoData(null, null, null, null, null, null, null, null, "110105194912310021", "张三"), refused);
        assertFalse(await(refused).isSucc());
        assertEquals("身份证号不正确", refused.getValue().getMsg());

        MutableLiveData<BaseObserverData<Boolean>> verified = new MutableLiveData<>();
        source.personalVerify(new LegalPersonInfoData(null, null, null, null, null, null, null, null, "11010519491231002X", "张三"), verified);
        assertTrue(await(verified).isSucc());

        MutableLiveData<BaseObserverData<VerifyStepsInfoEntity>> steps = new MutableLiveData<>();
        source.queryVerifySteps(steps);
        VerifyStepsInfoEntity.PersonalBean personal = await(steps).getData().getPersonal();
        assertTrue(personal.getRealName());
        assertFalse(personal.getUserVerify());
    }
}
