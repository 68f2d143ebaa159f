// Stand-in for Realm Java (io.realm.RealmModel): what a storable model class is.
package io.realm;

public interface RealmModel {
}
