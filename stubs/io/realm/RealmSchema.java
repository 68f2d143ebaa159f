// Stand-in for Realm Java (io.realm.RealmSchema): column infos of the classes, built once per class by the module's mediator.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

public class RealmSchema {
    private final RealmConfiguration configuration;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(RealmConfiguration configuration) { this.configuration = configuration; }

    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            RealmProxyMediator mediator = configuration.mediatorFor(clazz);
            if (mediator == null) throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
            Map<Class<? extends RealmModel>, OsObjectSchemaInfo> expected = mediator.getExpectedObjectSchemaInfoMap();
            info = mediator.createColumnInfo(clazz, new OsSchemaInfo(new ArrayList<>(expected.values())));
            columnInfos.put(clazz, info);
        }
        return info;
    }
}
