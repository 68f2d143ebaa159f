// Stand-in for Realm Java (io.realm.internal.Row): a stored row. This in-memory stand-in stores the model objects
// themselves, so a row is only the object's position in its table.
package io.realm.internal;

public interface Row {
    long getObjectKey();
}
