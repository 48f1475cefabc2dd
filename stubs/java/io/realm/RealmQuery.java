// Stand-in for Realm Java (io.realm.RealmQuery): conditions over the rows of one table of the
// in-memory RealmStore. Only the conditions the app calls are here.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final RealmStore store;
    private final Class<?> clazz;
    private final String className;
    private final boolean dynamic;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(RealmStore store, Class<?> clazz, boolean dynamic) {
        this.store = store;
        this.clazz = clazz;
        this.className = clazz.getSimpleName();
        this.dynamic = dynamic;
        store.begin();
        try {
            store.table(clazz);
        } finally {
            store.cancel();
        }
    }

    RealmQuery(RealmStore store, String className) {
        this.store = store;
        this.clazz = null;
        this.className = className;
        this.dynamic = true;
    }

    /**
     * Field names are not checked here; an unknown one fails only when a row is tested, in
     * RealmStore.get, while Realm rejects it when the condition is built.
     */
    private RealmQuery<E> any(String field, Predicate<Object> test) {
        conditions.add(row -> {
            for (Object value : store.values(row, field)) {
                if (test.test(value)) return true;
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return any(field, v -> RealmStore.equal(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return any(field, v -> RealmStore.equal(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return any(field, v -> RealmStore.equal(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return any(field, v -> RealmStore.equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        conditions.add(row -> {
            for (Object v : store.values(row, field)) {
                if (RealmStore.equal(v, value)) return false;
            }
            return true;
        });
        return this;
    }

    public RealmQuery<E> in(String field, String[] values) {
        List<String> list = Arrays.asList(values);
        return any(field, v -> list.contains(v));
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return any(field, v -> v != null && RealmStore.compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return any(field, v -> v != null && RealmStore.compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return any(field, v -> v != null && RealmStore.compare(v, value) <= 0);
    }

    /** The matching rows in table order (or sorted), as stored objects or, when dynamic, wrapped. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        store.begin();
        try {
            RealmStore.Table table = clazz != null ? store.table(clazz) : store.tables.get(className);
            List<Object> rows = new ArrayList<>();
            if (table != null) {
                for (Object row : table.rows) {
                    boolean match = true;
                    for (Predicate<Object> condition : conditions) {
                        if (!condition.test(row)) {
                            match = false;
                            break;
                        }
                    }
                    if (match) rows.add(row);
                }
                if (sortField != null) {
                    Comparator<Object> comparator = Comparator.comparing(
                            row -> store.get(table, row, sortField), RealmStore::compare);
                    rows.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
                }
            }
            if (!dynamic) return (List<E>) rows;
            List<E> wrapped = new ArrayList<>();
            for (Object row : rows) wrapped.add((E) new DynamicRealmObject(store, table, row));
            return wrapped;
        } finally {
            store.cancel();
        }
    }

    RealmStore.Table table() {
        return clazz != null ? store.table(clazz) : store.tables.get(className);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this, false);
    }

    /** The store is in memory, so async results are loaded at once; listeners hear the load. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(store, this, true);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        // The sort is stored on this query, so results it made before are sorted too; in Realm,
        // earlier results keep their order.
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return new RealmResults<>(store, this, true);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Loaded at once; null when nothing matches. */
    public E findFirstAsync() {
        // Realm's findFirstAsync never returns null but an object that is not loaded yet; this
        // stub returns the match or null at once.
        return findFirst();
    }
}
