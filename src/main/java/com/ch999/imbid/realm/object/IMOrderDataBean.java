/*
 * Realm row keyed by orderId, so storing an order whose id is already present replaces the earlier
 * row.
 */
package com.ch999.imbid.realm.object;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** An order sent in the chat, as the user-order API answers it, kept in Realm by its id. */
public class IMOrderDataBean extends RealmObject {
    @PrimaryKey
    private long orderId;
    private String orderType;
    private String status;
    private String price;
    /**
     * One IMOrderNameBean per product of the order, kept as linked Realm rows.
     */
    private RealmList<IMOrderNameBean> names;

    public long getOrderId() { return orderId; }
    public String getOrderType() { return orderType; }
    public String getStatus() { return status; }
    /**
     * Price and status stay text as received.
     */
    public String getPrice() { return price; }
    public RealmList<IMOrderNameBean> getNames() { return names; }
}
