// Stand-in for the Realm proxy generated for com.ch999.imbid.realm.object.IMStaffInfo, as
// io.realm.IMBidRealmModuleMediator calls it; the inherited calls are done by ProxySupport.
package io.realm;

import android.util.JsonReader;

import java.io.IOException;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class com_ch999_imbid_realm_object_IMStaffInfoRealmProxy extends ProxySupport {
    static final String MODEL = "com.ch999.imbid.realm.object.IMStaffInfo";

    public static final class IMStaffInfoColumnInfo extends ColumnInfo {
        IMStaffInfoColumnInfo() {
            super("IMStaffInfo");
        }
    }

    /**
     * Builds a new schema on each call that holds only the class name and no fields, unlike
     * Realm's proxy, which shares one full schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("IMStaffInfo"); }

    /**
     * Ignores the schema argument, while Realm's proxy reads the column keys from it.
     */
    public static IMStaffInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new IMStaffInfoColumnInfo(); }

    public static RealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return fromJson(realm, MODEL, json, update);
    }

    public static RealmModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return fromJson(realm, MODEL, reader);
    }
}
