/*
 * An application base that initialises the utility library's Utils with itself.
 */
package com.ch999.baseres;

import com.gardevex.mylib.RxTools.cache.LibApplication;

import com.blankj.utilcode.util.Utils;

/**
 * The maker's base application: hands the application to the utility library before the app's
 * own start-up, so Utils.getApp() and the helpers built on it work from the first line.
 */
public class BaseAppliction extends LibApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs after LibApplication's onCreate, so a subclass that calls super.onCreate()
        // first has Utils ready for the rest of its onCreate.
        Utils.init(this);
    }
}
