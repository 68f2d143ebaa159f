// Stand-in for Realm Java (io.realm.Realm): an in-memory object store. Each realm file (directory +
// name) is one Store kept for the life of the process; it holds the managed model instances
// themselves, so objects found by queries are live and setters on them write to the store. Writes
// need a transaction; cancelTransaction (and a failing executeTransaction) restores what the store
// and its objects held at beginTransaction. Classes of a module with a mediator go through that
// mediator and its proxies, as in Realm; other classes are copied field by field.
package io.realm;

import android.content.Context;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Realm extends BaseRealm {
    private static RealmConfiguration defaultConfiguration;

    final RealmConfiguration configuration;
    final Store store;
    private final RealmSchema schema;
    private boolean closed;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = Store.get(configuration.getPath());
        this.schema = new RealmSchema(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        // Unlike Realm, a later init takes the new context (each Robolectric test has its own application).
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != app) {
            applicationContext = app;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() { return defaultConfiguration; }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call builds a new Realm over the shared Store; Realm Java returns a
        // reference-counted instance cached per thread and configuration, so here two instances on
        // one thread keep separate inTransaction flags.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() { return configuration; }

    public RealmSchema getSchema() { return schema; }

    public String getPath() { return configuration.getPath(); }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.rollback();
    }

    public boolean isInTransaction() { return inTransaction; }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public void close() {
        if (inTransaction) cancelTransaction();
        closed = true;
    }

    public boolean isClosed() { return closed; }

    private void checkOpen() {
        // Only the closed flag is checked; Realm Java also throws IllegalStateException when an
        // instance is used from a thread other than the one that opened it.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    // ---- writes ----

    public void insert(RealmModel object) {
        checkInTransaction();
        RealmProxyMediator mediator = mediatorOf(object);
        if (mediator != null) mediator.insert(this, object, new HashMap<RealmModel, Long>());
        else storeObject(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        if (objects.isEmpty()) return;
        RealmProxyMediator mediator = mediatorOf(objects.iterator().next());
        if (mediator != null) mediator.insert(this, objects);
        else for (RealmModel object : objects) storeObject(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        RealmProxyMediator mediator = mediatorOf(object);
        if (mediator != null) mediator.insertOrUpdate(this, object, new HashMap<RealmModel, Long>());
        else storeObject(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        if (objects.isEmpty()) return;
        RealmProxyMediator mediator = mediatorOf(objects.iterator().next());
        if (mediator != null) mediator.insertOrUpdate(this, objects);
        else for (RealmModel object : objects) storeObject(object, true);
    }

    public <E extends RealmModel> E copyToRealm(E object) { return copy(object, false); }

    /**
     * No primary-key check is made, so for a class without one this just adds a copy; Realm Java
     * throws IllegalArgumentException from copyToRealmOrUpdate for such a class.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) { return copy(object, true); }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(copy(object, true));
        return managed;
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        RealmProxyMediator mediator = mediatorOf(object);
        if (mediator != null) {
            return mediator.copyOrUpdate(this, object, update, new HashMap<>(), Collections.<ImportFlag>emptySet());
        }
        return copyOrUpdateObject(object, update);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) throws JSONException {
        checkInTransaction();
        RealmProxyMediator mediator = configuration.mediatorFor(clazz);
        if (mediator != null) return mediator.createOrUpdateUsingJsonObject(clazz, this, json, true);
        // A class without a primary key is accepted and simply added here, whereas Realm Java
        // rejects it with IllegalArgumentException.
        return createOrUpdateFromJson(clazz, json, true);
    }

    public <E extends RealmModel> E copyFromRealm(E managed) { return copyFromRealm(managed, Integer.MAX_VALUE); }

    public <E extends RealmModel> E copyFromRealm(E managed, int maxDepth) {
        checkOpen();
        if (Store.ownerOf(managed) != store) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        // A negative maxDepth is not rejected; detachedCopy then returns null because depth 0
        // already exceeds it. Realm Java throws IllegalArgumentException when maxDepth is below
        // zero.
        return detachedCopy(managed, 0, maxDepth);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> managed) {
        List<E> copies = new ArrayList<>();
        for (E e : managed) copies.add(copyFromRealm(e));
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        for (Object o : store.table(clazz).toArray()) store.remove(o);
    }

    public void deleteAll() {
        checkInTransaction();
        for (Class<?> c : new ArrayList<>(store.tables.keySet())) {
            for (Object o : store.table(c).toArray()) store.remove(o);
        }
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        configuration.checkClass(clazz);
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    <E> List<E> all(Class<E> clazz) {
        synchronized (store) {
            return new ArrayList<>((List<E>) store.table(clazz));
        }
    }

    private RealmProxyMediator mediatorOf(RealmModel object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        configuration.checkClass(object.getClass());
        return configuration.mediatorFor(object.getClass());
    }

    // ---- the work, also reached from the generated proxies ----

    /** Stores a copy of the object (or updates the stored one with its primary key); returns its row. */
    long storeObject(RealmModel object, boolean update) {
        Object managed = copyOrUpdateObject(object, update);
        synchronized (store) {
            return store.table(managed.getClass()).indexOf(managed);
        }
    }

    @SuppressWarnings("unchecked")
    <E> E copyOrUpdateObject(E object, boolean update) {
        checkInTransaction();
        if (Store.ownerOf(object) == store) return object;
        Class<?> clazz = object.getClass();
        Field pk = primaryKey(clazz);
        synchronized (store) {
            E target = null;
            if (pk != null) {
                Object key = read(pk, object);
                for (Object stored : store.table(clazz)) {
                    if (Objects.equals(read(pk, stored), key)) {
                        if (!update) throw new IllegalArgumentException("Primary key value already exists: " + key + " ('" + clazz.getSimpleName() + "')");
                        target = (E) stored;
                        break;
                    }
                }
            }
            boolean added = target == null;
            if (added) target = (E) newInstance(clazz);
            for (Field f : fields(clazz)) write(f, target, managedValue(read(f, object), update));
            if (added) store.add(target);
            return target;
        }
    }

    private Object managedValue(Object value, boolean update) {
        if (value instanceof RealmModel) return copyOrUpdateObject(value, update);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) list.add(managedValue(element, update));
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static <E> E detachedCopy(E object, int depth, int maxDepth) {
        if (object == null || depth > maxDepth) return null;
        E copy = (E) newInstance(object.getClass());
        for (Field f : fields(object.getClass())) {
            Object value = read(f, object);
            if (value instanceof RealmModel) {
                value = detachedCopy(value, depth + 1, maxDepth);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? detachedCopy(element, depth + 1, maxDepth) : element);
                }
                value = depth + 1 > maxDepth ? null : list;
            }
            write(f, copy, value);
        }
        return copy;
    }

    <E> E createOrUpdateFromJson(Class<E> clazz, JSONObject json, boolean update) throws JSONException {
        // Fields missing from the JSON keep the fresh instance's defaults, and the update then
        // copies those defaults over the stored object; Realm Java leaves such fields of an
        // existing object unchanged.
        E object = newInstance(clazz);
        for (Field f : fields(clazz)) {
            if (!json.has(f.getName())) continue;
            Object value = json.isNull(f.getName()) ? null : json.get(f.getName());
            write(f, object, convert(f, value));
        }
        return copyOrUpdateObject(object, update);
    }

    <E> E createFromJsonStream(Class<E> clazz, JsonReader reader) throws IOException {
        try {
            return createOrUpdateFromJson(clazz, (JSONObject) readJson(reader), false);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static Object readJson(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                JSONObject o = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) o.put(reader.nextName(), readJson(reader));
                reader.endObject();
                return o;
            case BEGIN_ARRAY:
                JSONArray a = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) a.put(readJson(reader));
                reader.endArray();
                return a;
            case NUMBER:
                String n = reader.nextString();
                return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) Double.parseDouble(n) : (Object) Long.parseLong(n);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return JSONObject.NULL;
            default:
                return reader.nextString();
        }
    }

    private static Object convert(Field f, Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        Class<?> t = f.getType();
        if (t == String.class) return value.toString();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
            if (t == float.class || t == Float.class) return n.floatValue();
            if (t == short.class || t == Short.class) return n.shortValue();
            if (t == byte.class || t == Byte.class) return n.byteValue();
        }
        if ((t == boolean.class || t == Boolean.class) && !(value instanceof Boolean)) return Boolean.parseBoolean(value.toString());
        return value;
    }

    // ---- reflection ----

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object o, Object value) {
        try {
            // Null for a primitive field is skipped silently, leaving the old value; Realm Java
            // throws IllegalArgumentException when a non-nullable field is set to null from JSON.
            if (value == null && f.getType().isPrimitive()) return;
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a constructor without arguments", e);
        }
    }

    /** The objects of one realm file. */
    static final class Store {
        private static final Map<String, Store> STORES = new HashMap<>();
        private static final Map<Object, Store> OWNERS = Collections.synchronizedMap(new IdentityHashMap<Object, Store>());

        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        private final ReentrantLock writeLock = new ReentrantLock();
        private Map<Class<?>, List<Object>> savedTables;
        private Map<Object, Object[]> savedValues;

        static synchronized Store get(String path) {
            Store store = STORES.get(path);
            if (store == null) STORES.put(path, store = new Store());
            return store;
        }

        static Store ownerOf(Object o) { return OWNERS.get(o); }

        synchronized List<Object> table(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            if (table == null) tables.put(clazz, table = new ArrayList<>());
            return table;
        }

        synchronized void add(Object o) {
            table(o.getClass()).add(o);
            OWNERS.put(o, this);
        }

        synchronized void remove(Object o) {
            if (OWNERS.get(o) != this) return;
            table(o.getClass()).remove(o);
            OWNERS.remove(o);
        }

        void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }

        void begin() {
            writeLock.lock();
            synchronized (this) {
                savedTables = new LinkedHashMap<>();
                savedValues = new IdentityHashMap<>();
                for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                    savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                    List<Field> fields = fields(e.getKey());
                    for (Object o : e.getValue()) {
                        Object[] values = new Object[fields.size()];
                        for (int i = 0; i < values.length; i++) {
                            Object v = read(fields.get(i), o);
                            if (v instanceof RealmList) {
                                RealmList<Object> copy = new RealmList<>();
                                copy.addAll((RealmList<?>) v);
                                v = copy;
                            }
                            values[i] = v;
                        }
                        savedValues.put(o, values);
                    }
                }
            }
        }

        void commit() {
            synchronized (this) {
                savedTables = null;
                savedValues = null;
            }
            writeLock.unlock();
        }

        void rollback() {
            synchronized (this) {
                for (List<Object> table : tables.values()) {
                    for (Object o : table) OWNERS.remove(o);
                }
                tables.clear();
                tables.putAll(savedTables);
                for (Map.Entry<Object, Object[]> e : savedValues.entrySet()) {
                    Object o = e.getKey();
                    List<Field> fields = fields(o.getClass());
                    for (int i = 0; i < fields.size(); i++) write(fields.get(i), o, e.getValue()[i]);
                    OWNERS.put(o, this);
                }
                savedTables = null;
                savedValues = null;
            }
            writeLock.unlock();
        }
    }

}
