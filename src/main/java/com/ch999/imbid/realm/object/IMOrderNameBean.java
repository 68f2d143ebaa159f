/*
 * Realm row without a primary key, reached through an order's names list.
 */
package com.ch999.imbid.realm.object;

import io.realm.RealmObject;

/** The name of one product of an order. */
public class IMOrderNameBean extends RealmObject {
    private String name;

    public String getName() { return name; }
}
