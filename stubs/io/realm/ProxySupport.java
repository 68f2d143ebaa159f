// Stand-in for the work Realm's generated proxies do: the six com_ch999_imbid_realm_object_*RealmProxy
// classes extend this, so the static calls io.realm.IMBidRealmModuleMediator makes on them land here
// and are done by the in-memory store of io.realm.Realm.
package io.realm;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

abstract class ProxySupport implements RealmObjectProxy {
    public static RealmModel copyOrUpdate(Realm realm, ColumnInfo columnInfo, RealmModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // ColumnInfo, cache and flags are ignored; Realm's generated proxies use the cache so an
        // object reached twice in one graph is copied only once.
        return realm.copyOrUpdateObject(object, update);
    }

    public static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) { return store(realm, object, cache, false); }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) store(realm, objects.next(), cache, false);
    }

    public static long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) { return store(realm, object, cache, true); }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) store(realm, objects.next(), cache, true);
    }

    public static RealmModel createDetachedCopy(RealmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The cache is ignored, so an object shared within the graph is copied once per reference
        // rather than once, unlike Realm's generated proxies.
        return Realm.detachedCopy(realmObject, currentDepth, maxDepth);
    }

    private static long store(Realm realm, RealmModel object, Map<RealmModel, Long> cache, boolean update) {
        Long row = cache.get(object);
        if (row == null) cache.put(object, row = realm.storeObject(object, update));
        return row;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends RealmModel> model(String className) {
        try {
            return (Class<? extends RealmModel>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Model class missing: " + className, e);
        }
    }

    static RealmModel fromJson(Realm realm, String className, JSONObject json, boolean update) throws JSONException {
        return realm.createOrUpdateFromJson(model(className), json, update);
    }

    static RealmModel fromJson(Realm realm, String className, JsonReader reader) throws IOException {
        return realm.createFromJsonStream(model(className), reader);
    }
}
