// Stand-in for the IM SDK's sync-key keeper: the last sync key and each super group's key,
// kept in the SharedPreferences file of the given name.
package com.torvinor.bauhinia.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvinor.im.IMSyncKeyHandler;

import java.util.HashMap;
import java.util.Map;

public class SyncKeyHandler implements IMSyncKeyHandler {
    private static final String GROUP_PREFIX = "group_";
    private final SharedPreferences prefs;
    private long syncKey;
    private final HashMap<Long, Long> superGroupSyncKeys = new HashMap<>();

    public SyncKeyHandler(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void load() {
        syncKey = prefs.getLong("sync_key", 0);
        superGroupSyncKeys.clear();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getKey().startsWith(GROUP_PREFIX) && e.getValue() instanceof Long) {
                superGroupSyncKeys.put(Long.parseLong(e.getKey().substring(GROUP_PREFIX.length())), (Long) e.getValue());
            }
        }
    }

    public long getSyncKey() { return syncKey; }

    public HashMap<Long, Long> getSuperGroupSyncKeys() { return superGroupSyncKeys; }

    @Override
    public boolean saveSyncKey(long syncKey) {
        this.syncKey = syncKey;
        return prefs.edit().putLong("sync_key", syncKey).commit();
    }

    @Override
    public boolean saveSuperGroupSyncKey(long groupID, long syncKey) {
        superGroupSyncKeys.put(groupID, syncKey);
        return prefs.edit().putLong(GROUP_PREFIX + groupID, syncKey).commit();
    }
}
