// Stand-in for Realm Java (io.realm.RealmQuery): conditions on fields of one class, run over the
// in-memory store when findFirst/findAll is called.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private interface Condition {
        boolean test(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return equal(fieldName, value, true); }

    public RealmQuery<E> equalTo(String fieldName, Integer value) { return equal(fieldName, value, true); }

    public RealmQuery<E> equalTo(String fieldName, Long value) { return equal(fieldName, value, true); }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return equal(fieldName, value, true); }

    public RealmQuery<E> notEqualTo(String fieldName, String value) { return equal(fieldName, value, false); }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) { return equal(fieldName, value, false); }

    private RealmQuery<E> equal(String fieldName, Object value, boolean wanted) {
        final Field f = Realm.field(clazz, fieldName);
        conditions.add(o -> same(Realm.read(f, o), value) == wanted);
        return this;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number && !(a instanceof Double || a instanceof Float)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    public RealmQuery<E> sort(String fieldName) { return sort(fieldName, Sort.ASCENDING); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        final Field f = Realm.field(clazz, fieldName);
        Comparator<Object> c = (x, y) -> {
            Comparable a = (Comparable) Realm.read(f, x), b = (Comparable) Realm.read(f, y);
            if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
            return a.compareTo(b);
        };
        if (sortOrder == Sort.DESCENDING) c = c.reversed();
        order = order == null ? c : order.thenComparing(c);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E o : realm.all(clazz)) {
            boolean ok = true;
            for (Condition c : conditions) ok &= c.test(o);
            if (ok) found.add(o);
        }
        if (order != null) Collections.sort(found, order);
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() { return findAll().size(); }
}
