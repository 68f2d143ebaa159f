/*
 * Writes a whole page of orders in one transaction, so either every order of the list is stored or
 * none is. Orders whose orderId is already present overwrite their rows.
 */
package com.ch999.imbid.realm.operation;

import com.ch999.imbid.realm.object.IMOrderDataBean;

import java.util.List;

import io.realm.Realm;

/** Stores the orders shown in the chat in the default Realm. */
public class IMOrderDataRealmOperation {
    private static final IMOrderDataRealmOperation INSTANCE = new IMOrderDataRealmOperation();

    public static IMOrderDataRealmOperation getInstance() {
        return INSTANCE;
    }

    public void insertOrUpdate(List<IMOrderDataBean> list) {
        // A null list writes nothing and opens no Realm.
        if (list == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> r.insertOrUpdate(list));
        } finally {
            realm.close();
        }
    }
}
