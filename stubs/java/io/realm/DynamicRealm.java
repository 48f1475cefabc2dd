// Stand-in for Realm Java (io.realm.DynamicRealm): string-named access to the in-memory
// RealmStore, without schema checks; migrations get one.
package io.realm;

import java.io.Closeable;

public class DynamicRealm implements Closeable {

    private final RealmStore store;
    private final RealmSchema schema;

    DynamicRealm(RealmStore store, RealmConfiguration configuration) {
        this.store = store;
        this.schema = new RealmSchema(store);
    }

    /** Opens the file as it is stored: no migration runs and the stored version stays. */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(RealmStore.get(configuration), configuration);
    }

    public long getVersion() {
        return store.version;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(store, className);
    }

    /** Deletes every object of the class; a class that is not in the schema has none. */
    public void delete(String className) {
        store.begin();
        try {
            RealmStore.Table table = store.tables.get(className);
            if (table != null) store.deleteAll(table);
        } finally {
            store.cancel();
        }
    }

    @Override
    public void close() {
    }
}
