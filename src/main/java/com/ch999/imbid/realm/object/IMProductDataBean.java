/*
 * Realm row keyed by ppid, so storing a product again under the same ppid replaces the earlier
 * row. Its price is kept as text.
 */
package com.ch999.imbid.realm.object;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A product sent or browsed in the chat, as the product-info API answers it, kept in Realm by ppid. */
public class IMProductDataBean extends RealmObject {
    @PrimaryKey
    private long ppid;
    private String productName;
    private String imagePath;
    private String price;

    public long getPpid() { return ppid; }
    public String getProductName() { return productName; }
    public String getImagePath() { return imagePath; }
    public String getPrice() { return price; }
}
