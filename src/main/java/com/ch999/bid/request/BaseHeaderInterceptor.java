/*
 * OkHttp interceptor that copies each outgoing request and adds authorization, device, app
 * version, OS version and UUID headers before passing it down the chain. The token comes from the
 * cached user object when one exists. Otherwise it comes from a stored Authorization preference
 * that defaults to empty.
 */
package com.ch999.bid.request;

import android.content.Context;
import android.os.Build;

import com.ch999.bidbase.data.NewUserInfo;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Tools.Tools;

import config.PreferencesProcess;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseHeaderInterceptor implements Interceptor {
    private Context context;

    public BaseHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The cache is read on every request, so a change of stored user shows up on the next call
        // without rebuilding the client.
        NewUserInfo newUserInfo = (NewUserInfo) new MDCache(context).getObject("newUserData");
        Request.Builder builder = chain.request()
                .newBuilder();
        //添加token
        if (newUserInfo!=null){
            builder.addHeader("Authorization",newUserInfo.getToken());
        }else {
            builder.addHeader("Authorization", PreferencesProcess.getString("Authorization", ""));
        }
        //设备型号
        builder.addHeader("devicename", Build.MANUFACTURER + " " + getModel());
        //应用版本
        builder.addHeader("appversion", "Android/" + Tools.getVersionName(context));
        //平台及应用版本
        builder.addHeader("Platform", "Android/" + Tools.getVersionName(context));
        //操作系统版本号
        builder.addHeader("sysversion", Build.VERSION.SDK_INT + "");
        //分配UUID
        builder.addHeader("UUID", PreferencesProcess.getString("BID_UUID", ""));

        return chain.proceed(builder.build());
    }

    /**
     * Removes all whitespace from the model, so a model of "Pixel 7 Pro" gives "Pixel7Pro". A null
     * model gives "".
     */
    private String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }
}
