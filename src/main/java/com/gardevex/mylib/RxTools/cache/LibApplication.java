/*
 * Holds one static Realm configuration for the app to assign. It stays null until the app sets it.
 */
package com.gardevex.mylib.RxTools.cache;

import android.app.Application;

import io.realm.RealmConfiguration;

/** The library's application base: the app sets the Realm configuration that RxCache opens. */
public class LibApplication extends Application {
    public static RealmConfiguration mRealmConfigurationInstance;
}
