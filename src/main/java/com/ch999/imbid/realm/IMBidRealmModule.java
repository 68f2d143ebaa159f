package com.ch999.imbid.realm;

import io.realm.annotations.RealmModule;

/** The chat's Realm models: staff, users, products and orders shown in the chat, and local files. */
@RealmModule(library = true, allClasses = true)
public class IMBidRealmModule {
}
