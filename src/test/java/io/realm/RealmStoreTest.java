package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Realm stand-in used the way the app's cache (RxCache) and BidApplication use Realm. */
@RunWith(RobolectricTestRunner.class)
public class RealmStoreTest {
    public static class CacheEntry extends RealmObject {
        @PrimaryKey
        String key;
        String version;
        String data;

        public CacheEntry() {
        }

        CacheEntry(String key, String version, String data) {
            this.key = key;
            this.version = version;
            this.data = data;
        }
    }

    @RealmModule(classes = {CacheEntry.class})
    static class CacheModule {
    }

    private static RealmConfiguration config(String name) {
        Realm.init(ApplicationProvider.getApplicationContext());
        return new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true).name(name).modules(new CacheModule()).build();
    }

    @Test
    public void storesUpdatesQueriesAndDeletesByPrimaryKey() {
        RealmConfiguration config = config("store.realm");
        Realm realm = Realm.getInstance(config);
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new CacheEntry("k1", "17", "old")));
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new CacheEntry("k1", "17", "new")));
        realm.close();

        Realm again = Realm.getInstance(config);
        CacheEntry found = again.where(CacheEntry.class).equalTo("version", "17").equalTo("key", "k1").findFirst();
        assertEquals("new", found.data);
        assertEquals(1, again.where(CacheEntry.class).findAll().size());
        assertNull(again.where(CacheEntry.class).equalTo("version", "18").equalTo("key", "k1").findFirst());
        assertEquals(config.getRealmDirectory(), ApplicationProvider.getApplicationContext().getFilesDir());

        again.executeTransaction(r -> r.where(CacheEntry.class).equalTo("key", "k1").findAll().deleteAllFromRealm());
        assertNull(again.where(CacheEntry.class).findFirst());
    }

    @Test
    public void failedTransactionLeavesTheStoreAsItWas() {
        Realm realm = Realm.getInstance(config("rollback.realm"));
        realm.executeTransaction(r -> r.insertOrUpdate(new CacheEntry("k", "1", "kept")));
        CacheEntry managed = realm.where(CacheEntry.class).findFirst();
        try {
            realm.executeTransaction(r -> {
                managed.data = "changed";
                r.insertOrUpdate(new CacheEntry("k2", "1", "added"));
                throw new IllegalStateException("boom");
            });
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("boom", expected.getMessage());
        }
        assertEquals(1, realm.where(CacheEntry.class).count());
        assertSame(managed, realm.where(CacheEntry.class).findFirst());
        assertEquals("kept", managed.data);
        try {
            realm.insertOrUpdate(new CacheEntry("k3", "1", "outside"));
            fail("writes need a transaction");
        } catch (IllegalStateException expected) {
            assertEquals(1, realm.where(CacheEntry.class).count());
        }
    }
}
