// Stand-in for Realm Java (io.realm.internal.ColumnInfo): per-class column description built by a proxy.
package io.realm.internal;

public abstract class ColumnInfo {
    private final String className;

    protected ColumnInfo(String className) { this.className = className; }

    public String getClassName() { return className; }
}
