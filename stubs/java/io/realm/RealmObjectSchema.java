// Stand-in for Realm Java (io.realm.RealmObjectSchema): the fields and primary key of one class of
// the in-memory RealmStore.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealmObjectSchema {

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    private RealmStore.Table table() {
        RealmStore.Table table = store.tables.get(className);
        if (table == null) throw new IllegalStateException("Class was removed: " + className);
        return table;
    }

    public String getClassName() {
        return className;
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(table().fields.keySet());
    }

    public boolean hasField(String fieldName) {
        return table().fields.containsKey(fieldName);
    }

    private RealmObjectSchema add(String fieldName, RealmStore.FieldInfo info) {
        RealmStore.Table table = table();
        if (table.fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        table.fields.put(fieldName, info);
        return this;
    }

    /**
     * Any field type is accepted here, unlike Realm, which throws IllegalArgumentException for a
     * type it cannot store.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return add(fieldName, new RealmStore.FieldInfo(fieldType, null, false));
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, new RealmStore.FieldInfo(null, objectSchema.getClassName(), false));
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, new RealmStore.FieldInfo(RealmList.class, objectSchema.getClassName(), true));
    }

    /** Drops the field from the schema; stored objects lose the values kept for it. */
    public RealmObjectSchema removeField(String fieldName) {
        RealmStore.Table table = table();
        if (table.fields.remove(fieldName) == null) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        if (fieldName.equals(table.primaryKey)) table.primaryKey = null;
        for (java.util.Map<String, Object> extra : table.extras.values()) extra.remove(fieldName);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        RealmStore.Table table = table();
        if (!table.fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name '" + fieldName + "' does not exist on schema for '" + className + "'");
        }
        if (table.primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + table.primaryKey);
        }
        Set<Object> keys = new java.util.HashSet<>();
        for (Object row : table.rows) {
            if (!keys.add(store.get(table, row, fieldName))) {
                throw new IllegalArgumentException("Field '" + fieldName + "' contains duplicate values");
            }
        }
        table.primaryKey = fieldName;
        return this;
    }

    public boolean isPrimaryKey(String fieldName) {
        return fieldName.equals(table().primaryKey);
    }

    public RealmObjectSchema transform(Function function) {
        RealmStore.Table table = table();
        for (Object row : new ArrayList<>(table.rows)) function.apply(new DynamicRealmObject(store, table, row));
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RealmObjectSchema && ((RealmObjectSchema) other).className.equals(className)
                && ((RealmObjectSchema) other).store == store;
    }

    @Override
    public int hashCode() {
        return className.hashCode();
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
