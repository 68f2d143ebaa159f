/*
 * Wraps one page's order list; its entries are the Realm objects that IMOrderDataRealmOperation
 * stores.
 */
package com.ch999.imbid.model;

import com.ch999.imbid.realm.object.IMOrderDataBean;

import java.util.List;

/** A page of the user's orders. */
public class IMOrderDataListBean {
    private List<IMOrderDataBean> list;

    public List<IMOrderDataBean> getList() { return list; }
}
