// Stand-in for Realm Java (io.realm.RealmResults): live results of a query on the in-memory
// RealmStore. The query runs again whenever the store has changed; iteration goes over a snapshot.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final RealmQuery<E> query;
    private final boolean async;
    private List<E> rows;
    private long evaluatedAt = -1;

    RealmResults(RealmStore store, RealmQuery<E> query, boolean async) {
        this.store = store;
        this.query = query;
        this.async = async;
    }

    private List<E> rows() {
        store.begin();
        try {
            if (rows == null || evaluatedAt != store.changes) {
                rows = query.evaluate();
                evaluatedAt = store.changes;
            }
            return rows;
        } finally {
            store.cancel();
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** The rows sorted ascending by the field; this results' query is sorted with them. */
    public RealmResults<E> sort(String fieldName) {
        return query.findAllSortedAsync(fieldName, Sort.ASCENDING);
    }

    public boolean isLoaded() {
        return true;
    }

    /**
     * Always true here; in Realm, results stop being valid once their Realm is closed.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * No write transaction is required, unlike Realm, which throws IllegalStateException when this
     * runs outside one.
     */
    public boolean deleteAllFromRealm() {
        store.begin();
        try {
            List<E> current = new ArrayList<>(rows());
            if (current.isEmpty()) return false;
            List<Object> stored = new ArrayList<>();
            for (E row : current) stored.add(row instanceof DynamicRealmObject ? ((DynamicRealmObject) row).row : row);
            store.delete(query.table(), stored);
            return true;
        } finally {
            store.cancel();
        }
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        store.addListener(this, listener, async);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        store.removeListener(this, listener);
    }
}
