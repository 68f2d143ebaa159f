package com.gardevex.mylib.RxTools.cache;

import io.realm.annotations.RealmModule;

/** The library's Realm model: the object cache RxCache keeps. */
@RealmModule(library = true, classes = {CacheEntity.class})
public class LibRealmModule {
}
