// Stand-in for Realm Java (io.realm.DynamicRealmObject): a stored object read and written by field
// name.
package io.realm;

public class DynamicRealmObject {

    private final RealmStore store;
    private final RealmStore.Table table;
    final Object row;

    DynamicRealmObject(RealmStore store, RealmStore.Table table, Object row) {
        this.store = store;
        this.table = table;
        this.row = row;
    }

    private Object value(String fieldName) {
        store.begin();
        try {
            return store.get(table, row, fieldName);
        } finally {
            store.cancel();
        }
    }

    public String getString(String fieldName) {
        Object value = value(fieldName);
        // Any stored value comes back as its toString(), unlike Realm, which throws
        // IllegalArgumentException when the field is not a string field.
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String fieldName) {
        Object value = value(fieldName);
        return value != null && (Boolean) value;
    }

    public long getLong(String fieldName) {
        Object value = value(fieldName);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public int getInt(String fieldName) {
        Object value = value(fieldName);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public void set(String fieldName, Object value) {
        store.begin();
        try {
            store.set(table, row, fieldName, value);
        } finally {
            store.cancel();
        }
    }
}
