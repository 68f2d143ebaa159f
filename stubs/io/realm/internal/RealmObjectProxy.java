// Stand-in for Realm Java (io.realm.internal.RealmObjectProxy): marks generated proxies; CacheData holds detached copies.
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Declares no methods, while Realm's interface requires realmGet$proxyState and
 * realm$injectObjectContext.
 */
public interface RealmObjectProxy {
    final class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
