/*
 * A Realm-stored record of one cached object, holding its key, JSON text, class name in cla, and
 * writing version, all as strings. Managed Realm objects read and write these fields through the
 * accessors.
 */
package com.gardevex.mylib.RxTools.cache;

import io.realm.RealmObject;

/** One cached object: its key (a hash of the caller's key), its JSON text, its class name and the app version that wrote it. */
public class CacheEntity extends RealmObject {
    private String key;
    private String value;
    private String cla;
    private String version;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getCla() { return cla; }
    public void setCla(String cla) { this.cla = cla; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
