package com.ch999.baseres;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The maker's base application: hands the application to the utility library before the app's
 * own start-up, so Utils.getApp() and the helpers built on it work from the first line.
 */
public class BaseAppliction extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
