// Stand-in for Realm Java (io.realm.RealmSchema): the classes of the in-memory RealmStore, by name.
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        return store.tables.containsKey(className) ? new RealmObjectSchema(store, className) : null;
    }

    public boolean contains(String className) {
        return store.tables.containsKey(className);
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        for (String name : store.tables.keySet()) all.add(new RealmObjectSchema(store, name));
        return all;
    }

    /**
     * Realm changes a dynamic Realm's schema only inside a write transaction, but this stub adds
     * the class at any time.
     */
    public RealmObjectSchema create(String className) {
        if (store.tables.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        store.tables.put(className, new RealmStore.Table(className));
        return new RealmObjectSchema(store, className);
    }

    /** Removes the class and its objects. A class that another class still links to stays. */
    public void remove(String className) {
        RealmStore.Table table = store.tables.get(className);
        if (table == null) throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        for (RealmStore.Table other : store.tables.values()) {
            if (other == table) continue;
            for (java.util.Map.Entry<String, RealmStore.FieldInfo> field : other.fields.entrySet()) {
                if (className.equals(field.getValue().linkedClass)) {
                    throw new IllegalStateException("Cannot remove class '" + className + "': field '"
                            + other.name + "." + field.getKey() + "' links to it");
                }
            }
        }
        store.deleteAll(table);
        store.tables.remove(className);
    }
}
