/*
 * Drives the login screen. Each of the three actions shows the view's loading state and sends a
 * request through the presenter's own DataControl. On the reply it hides loading and reads the
 * response text as a JSON object. A reply succeeds only when it carries a "code" of 0. Otherwise
 * the "needSliderVerify" flag in "data" chooses between the code image and a toast of "userMsg".
 * Successful password and dynamic logins turn "data" into a NewUserInfo and pass it to BidTools
 * for saving and IM setup.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.UserResultCallback;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class LoginPresenter implements BidMainContract.ILoginPresenter {

    /**
     * Receives every loading, toast and result call made from the request callbacks below.
     */
    private BidMainContract.ILoginView view;
    /**
     * Kept from the constructor, but each request method uses its own context argument instead.
     */
    private Context context;
    private DataControl dataControl;

    public LoginPresenter(BidMainContract.ILoginView view, Context context) {
        this.view = view;
        this.context = context;
        dataControl = new DataControl();
    }


    @Override
    public void detachView(Context context) {
        // A new OkHttpUtils is created only to cancel requests tagged with this context; the view
        // reference is left in place.
        new OkHttpUtils().cancelTag(context);
    }


    @Override
    public void login(Context context, String usercode, String password) {
        // Loading is shown before the request and hidden in both callbacks, so every outcome
        // clears it.
        view.showLoading();
        dataControl.newLogin(context, usercode, password, new UserResultCallback<String>(context, new JsonGenericsSerializator()) {

            @Override
            public void onSucc(Object response, String msg, String errorCode, int id) {
                view.hideLoading();
                // The response is turned into text and parsed, so that "code", "data" and
                // "userMsg" can be read directly.
                JSONObject res = JSON.parseObject(response.toString());
                // The containsKey test matters: fastjson's getInteger returns null for a missing
                // key, and comparing that null with 0 would fail on unboxing.
                if (res.containsKey("code") && res.getInteger("code") == 0) {
                    NewUserInfo userInfo = JSON.parseObject(res.getString("data"), NewUserInfo.class);
                    // parseObject gives null when "data" is missing or empty, and that case falls
                    // through to the fixed failure toast.
                    if (userInfo != null) {
                        // The view hears of success before the user data is saved; dynamicLogin
                        // does these two steps in the reverse order.
                        view.loginSuccess();
                        BidTools.newSaveUserDataAndInitIM(context, userInfo);
                    } else {
                        view.showToastMessage("登录失败");
                    }
                } else {
                    // On failure the slider-verify flag inside "data", when present, decides
                    // between showing the verification image and a plain toast of
                    // "userMsg".
                    JSONObject data = res.getJSONObject("data");
                    // containsKey guards getBoolean, which returns null for a missing key and
                    // would throw when unboxed in the condition.
                    if (data != null && data.containsKey("needSliderVerify") && data.getBoolean("needSliderVerify")) {
                        view.showCodeImage(res.getString("userMsg"));
                    } else {
                        view.showToastMessage(res.getString("userMsg"));
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or callback failures toast the exception's message, then clear loading.
                view.showToastMessage(e.getMessage());
                view.hideLoading();
            }
        });
    }

    @Override
    public void dynamicLogin(Context context, String phoneNumber, String code) {
        view.showLoading();
        // Reply handling matches login, but the credentials are a phone number and a received
        // code.
        dataControl.newDynamicLogin(context, phoneNumber, code, new UserResultCallback<String>(context, new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showToastMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onSucc(Object response, String msg, String errorCode, int id) {
                view.hideLoading();
                JSONObject res = JSON.parseObject(response.toString());
                if (res.containsKey("code") && res.getInteger("code") == 0) {
                    NewUserInfo userInfo = JSON.parseObject(res.getString("data"), NewUserInfo.class);
                    if (userInfo != null) {
                        // User data is saved and IM is initialised before the view is told the
                        // login succeeded.
                        BidTools.newSaveUserDataAndInitIM(context, userInfo);
                        view.loginSuccess();
                    } else {
                        view.showToastMessage("登录失败");
                    }
                } else {
                    JSONObject data = res.getJSONObject("data");
                    if (data != null && data.containsKey("needSliderVerify") && data.getBoolean("needSliderVerify")) {
                        view.showCodeImage(res.getString("userMsg"));
                    } else {
                        view.showToastMessage(res.getString("userMsg"));
                    }
                }
            }
        });
    }

    @Override
    public void getLoginCode(Context context, String phoneNumber) {
        view.showLoading();
        // Asks for a login code to be sent to the phone number; a successful reply carries no user
        // data.
        dataControl.loginSendVerify(context, phoneNumber, new UserResultCallback<String>(context, new JsonGenericsSerializator()) {


            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object response, String msg, String errorCode, int id) {
                view.hideLoading();
                JSONObject res = JSON.parseObject(response.toString());
                if (res.containsKey("code") && res.getInteger("code") == 0) {
                    // On code 0 the user sees a fixed toast, then the view starts its code-sent
                    // handling.
                    view.showToastMessage("请查看短信");
                    view.getLoginCodeSuccess();
                } else {
                    JSONObject data = res.getJSONObject("data");
                    // The same slider-verify check as the login replies applies when sending the
                    // code fails.
                    if (data != null && data.containsKey("needSliderVerify") && data.getBoolean("needSliderVerify")) {
                        view.showCodeImage(res.getString("userMsg"));
                    } else {
                        view.showToastMessage(res.getString("userMsg"));
                    }
                }
            }
        });
    }

}
