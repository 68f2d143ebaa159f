// Stand-in for the work Realm's generated proxies do: here they hand each call to the in-memory
// store of io.realm.Realm, looking the model class up by the name the proxy was generated for.
package io.realm;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ProxySupport {
    private ProxySupport() {
    }

    @SuppressWarnings("unchecked")
    static Class<? extends RealmModel> model(String className) {
        try {
            return (Class<? extends RealmModel>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Model class missing: " + className, e);
        }
    }

    static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache, boolean update) {
        Long row = cache.get(object);
        if (row == null) cache.put(object, row = realm.storeObject(object, update));
        return row;
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache, boolean update) {
        while (objects.hasNext()) insert(realm, objects.next(), cache, update);
    }

    static RealmModel fromJson(Realm realm, String className, JSONObject json, boolean update) throws JSONException {
        return realm.createOrUpdateFromJson(model(className), json, update);
    }

    static RealmModel fromJson(Realm realm, String className, JsonReader reader) throws IOException {
        return realm.createFromJsonStream(model(className), reader);
    }
}
