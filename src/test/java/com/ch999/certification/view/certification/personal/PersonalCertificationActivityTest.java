package com.ch999.certification.view.certification.personal;

import static com.ch999.bid.StandIn.MERCHANT;
import static com.ch999.bid.StandIn.PAI;
import static com.ch999.bid.StandIn.PHONE;
import static com.ch999.bid.StandIn.click;
import static com.ch999.bid.StandIn.dialog;
import static com.ch999.bid.StandIn.get;
import static com.ch999.bid.StandIn.post;
import static com.ch999.bid.StandIn.sms;
import static com.ch999.bid.StandIn.state;
import static com.ch999.bid.StandIn.until;
import static com.ch999.bid.StandIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.bid.StandIn;
import com.ch999.certification.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The member certification wizard: its phone step sends a code to the account's phone, binds it, and the identity step follows; the merchant's account step picks the bank's region, and its finished wizard leaves the company member verified. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCertificationActivityTest {

    @Test
    public void phoneStepBindsWithTheSmsCodeThenTheIdentityStepShows() {
        StandIn.signIn();
        PersonalCertificationActivity activity = Robolectric.buildActivity(PersonalCertificationActivity.class).setup().get();
        TextView title = ((CustomToolBar) activity.findViewById(R.id.custom_tool)).getCenterTextView();
        assertEquals("手机验证", title.getText().toString());
        View getCode = activity.findViewById(R.id.get_msg_code_bt);
        until(() -> ((TextView) activity.findViewById(R.id.binding_phone)).getText().toString().endsWith("138****0001")); // the account's phone has loaded

        getCode.performClick();
        until(() -> sms(PHONE) != null);
        ((EditText) activity.findViewById(R.id.msg_code_et)).setText(sms(PHONE));
        activity.findViewById(R.id.submit_bt).performClick();
        until(() -> "身份认证".equals(title.getText().toString()));
        assertTrue(state().getJSONObject("users").getJSONObject("1001").getJSONObject("allinpay").getJSONObject("personal").getBoolean("bindPhone"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // the account step's rows in view
    public void accountStepShowsTheRegionPicked() throws Exception {
        StandIn.signIn(MERCHANT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCertificationActivity.class).putExtra("memberType", 2);
        PersonalCertificationActivity activity = Robolectric.buildActivity(PersonalCertificationActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        until(() -> withText(root, "*开户行地区") != null);
        View row = withText(root, "*开户行地区");
        while (!row.isClickable()) row = (View) row.getParent();
        click(row);
        until(() -> dialog() != null && withText(dialog(), "请选择") != null);
        click((View) withText(dialog(), "请选择").getParent()); // the district tab
        until(() -> withText(dialog(), "五华区") != null);
        click(withText(dialog(), "五华区"));
        until(() -> withText(root, "云南省 昆明市 五华区") != null);

        // the wizard's remaining steps at the server (account, phone, contracts), then 完成认证: the company member is verified
        post(PAI + "allinpay/merchant/merchantAccountVerify/v1", "{\"bankName\":\"中国工商银行\",\"publicAccount\":\"6222020200001234567\"}");
        post(PAI + "allinpay/member/sendBindPhoneCode/v1", "{\"type\":2}");
        post(PAI + "allinpay/member/bindPhone/v1", "{\"type\":2,\"code\":\"" + sms(MERCHANT) + "\"}");
        String token = get("https://upload-host.example/cloudapi_nc/paimai/fileService/api/getToken/v1").getJSONObject("data").getString("token");
        String sign = upload(token);
        for (Object c : get(PAI + "UserRealName/getSignFile/v2").getJSONArray("data")) {
            post("https://auction.shop.example/auctionapi/sendProtocolSingCode", "{}");
            post("https://auction.shop.example/auctionapi/ProtocolSign", "{\"protocolid\":\"" + ((JSONObject) c).getString("type")
                    + "\",\"signimg\":\"" + sign + "\",\"signcode\":\"" + sms(MERCHANT) + "\"}");
        }
        get(PAI + "UserRealName/getSignFile/v2");
        assertEquals(0, (int) post(PAI + "allinpay/member/verify/complete/v1", "{\"type\":2}").getInteger("code"));
        assertTrue(get(PAI + "user/getPersonalCenter/v1").getJSONObject("data").getJSONObject("userMenu").getBooleanValue("realNameVerified"));
    }

    private static String upload(String token) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token)
                .addFormDataPart("file", "sign.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1})).build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("https://upload.example/api/upload/v1").post(body).build()).execute()) {
            return JSON.parseObject(r.body().string()).getJSONObject("data").getString("fid");
        }
    }
}
