// Stand-in for the Realm proxy generated for com.ch999.imbid.realm.object.IMFileDataBean, as
// io.realm.IMBidRealmModuleMediator calls it; each call is done by the in-memory store (ProxySupport).
package io.realm;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy implements RealmObjectProxy {
    static final String MODEL = "com.ch999.imbid.realm.object.IMFileDataBean";

    public static final class IMFileDataBeanColumnInfo extends ColumnInfo {
        IMFileDataBeanColumnInfo() {
            super("IMFileDataBean");
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("IMFileDataBean"); }

    public static IMFileDataBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new IMFileDataBeanColumnInfo(); }

    public static RealmModel copyOrUpdate(Realm realm, IMFileDataBeanColumnInfo columnInfo, RealmModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyOrUpdateObject(object, update);
    }

    public static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) { return ProxySupport.insert(realm, object, cache, false); }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxySupport.insert(realm, objects, cache, false); }

    public static long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) { return ProxySupport.insert(realm, object, cache, true); }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { ProxySupport.insert(realm, objects, cache, true); }

    public static RealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ProxySupport.fromJson(realm, MODEL, json, update);
    }

    public static RealmModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ProxySupport.fromJson(realm, MODEL, reader);
    }

    public static RealmModel createDetachedCopy(RealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject, currentDepth, maxDepth);
    }
}
