/*
 * Stores a list of products in a single Realm transaction. Products whose ppid already exists
 * replace the stored rows, and a null list writes nothing.
 */
package com.ch999.imbid.realm.operation;

import com.ch999.imbid.realm.object.IMProductDataBean;

import java.util.List;

import io.realm.Realm;

/** Stores the products shown in the chat in the default Realm. */
public class IMProductDataRealmOperation {
    private static final IMProductDataRealmOperation INSTANCE = new IMProductDataRealmOperation();

    public static IMProductDataRealmOperation getInstance() {
        return INSTANCE;
    }

    public void insertOrUpdate(List<IMProductDataBean> list) {
        if (list == null) return;
        // try-with-resources closes the Realm even when the transaction throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insertOrUpdate(list));
        }
    }
}
