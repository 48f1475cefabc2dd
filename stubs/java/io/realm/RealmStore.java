// Stand-in for Realm Java (io.realm): the in-memory object store behind Realm and DynamicRealm.
// One store per Realm file path. Rows are the model objects themselves: the objects a query
// returns are the stored ("managed") instances, so changing them inside a transaction changes the
// store. Tables are named by the model class's simple name, as Realm names them.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /**
     * Stores are kept in memory for the life of the process and nothing is written at the
     * configured path, unlike Realm, which keeps its data in that file.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    final LinkedHashMap<String, Table> tables = new LinkedHashMap<>();
    long version;
    /** Counts commits and deletions; live results re-run their query when it changes. */
    long changes;
    private final List<Listener> listeners = new ArrayList<>();

    /** One schema field: a value type, a link to another class, or a list of links. */
    static final class FieldInfo {
        final Class<?> type;
        final String linkedClass;
        final boolean list;
        /** The model class linked to, when the field comes from a model class. */
        Class<?> linkedType;

        FieldInfo(Class<?> type, String linkedClass, boolean list) {
            this.type = type;
            this.linkedClass = linkedClass;
            this.list = list;
        }
    }

    static final class Table {
        final String name;
        Class<?> type;
        String primaryKey;
        final LinkedHashMap<String, FieldInfo> fields = new LinkedHashMap<>();
        final List<Object> rows = new ArrayList<>();
        /** Values of fields added by a migration that the model class does not declare. */
        final Map<Object, Map<String, Object>> extras = new IdentityHashMap<>();

        Table(String name) {
            this.name = name;
        }
    }

    private static final class Listener {
        final RealmResults<?> results;
        final RealmChangeListener<?> listener;
        final Handler handler;

        Listener(RealmResults<?> results, RealmChangeListener<?> listener, Handler handler) {
            this.results = results;
            this.listener = listener;
            this.handler = handler;
        }
    }

    /** Returns the store of this file, made at the configuration's version when it is new. */
    static synchronized RealmStore get(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.path());
        if (store == null) {
            store = new RealmStore();
            store.version = configuration.schemaVersion;
            STORES.put(configuration.path(), store);
        }
        return store;
    }

    // ----- schema -----

    Table table(Class<?> clazz) {
        String name = clazz.getSimpleName();
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            table.type = clazz;
            for (Field field : fields(clazz).values()) {
                table.fields.put(field.getName(), fieldInfo(field));
                if (field.isAnnotationPresent(PrimaryKey.class)) table.primaryKey = field.getName();
            }
            tables.put(name, table);
            // Classes this one links to belong to the schema too, as in Realm.
            for (FieldInfo info : new ArrayList<>(table.fields.values())) {
                if (info.linkedType != null) table(info.linkedType);
            }
        } else if (table.type == null) {
            table.type = clazz;
        } else if (table.type != clazz) {
            throw new IllegalStateException("Two model classes are named " + name + ": "
                    + table.type.getName() + " and " + clazz.getName());
        }
        return table;
    }

    private static FieldInfo fieldInfo(Field field) {
        Class<?> type = field.getType();
        if (RealmModel.class.isAssignableFrom(type)) {
            FieldInfo info = new FieldInfo(type, type.getSimpleName(), false);
            info.linkedType = type;
            return info;
        }
        if (List.class.isAssignableFrom(type) && field.getGenericType() instanceof ParameterizedType) {
            Type element = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            if (element instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) element)) {
                FieldInfo info = new FieldInfo(type, ((Class<?>) element).getSimpleName(), true);
                info.linkedType = (Class<?>) element;
                return info;
            }
        }
        return new FieldInfo(type, null, false);
    }

    /** The persisted fields of a model class: every instance field below RealmObject. */
    static synchronized Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> result = FIELDS.get(clazz);
        if (result == null) {
            result = new LinkedHashMap<>();
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Fields marked @Ignore are persisted here, unlike Realm, which leaves them
                    // out of the schema.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                    field.setAccessible(true);
                    result.put(field.getName(), field);
                }
            }
            FIELDS.put(clazz, result);
        }
        return result;
    }

    // ----- field values -----

    Object get(Table table, Object row, String name) {
        Field field = fields(row.getClass()).get(name);
        if (field == null) {
            Map<String, Object> extra = table == null ? null : table.extras.get(row);
            if (extra != null && extra.containsKey(name)) return extra.get(name);
            if (table != null && table.fields.containsKey(name)) return null;
            throw new IllegalArgumentException("Field not found: " + name);
        }
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    void set(Table table, Object row, String name, Object value) {
        Field field = fields(row.getClass()).get(name);
        if (field == null) {
            if (!table.fields.containsKey(name)) throw new IllegalArgumentException("Field not found: " + name);
            table.extras.computeIfAbsent(row, r -> new HashMap<>()).put(name, value);
            return;
        }
        try {
            Class<?> type = field.getType();
            if (value instanceof Number && type != value.getClass()) value = convertNumber((Number) value, type);
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object convertNumber(Number value, Class<?> type) {
        if (type == int.class || type == Integer.class) return value.intValue();
        if (type == long.class || type == Long.class) return value.longValue();
        if (type == double.class || type == Double.class) return value.doubleValue();
        if (type == float.class || type == Float.class) return value.floatValue();
        if (type == short.class || type == Short.class) return value.shortValue();
        if (type == byte.class || type == Byte.class) return value.byteValue();
        return value;
    }

    /** The values a field path reaches from a row; links and lists of links are followed. */
    List<Object> values(Object row, String path) {
        List<Object> current = new ArrayList<>();
        current.add(row);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null) continue;
                Object value = get(tables.get(item.getClass().getSimpleName()), item, name);
                if (value instanceof List) next.addAll((List<?>) value);
                else next.add(value);
            }
            current = next;
        }
        return current;
    }

    // ----- rows -----

    boolean isManaged(Object object) {
        Table table = tables.get(object.getClass().getSimpleName());
        if (table == null) return false;
        for (Object row : table.rows) {
            if (row == object) return true;
        }
        return false;
    }

    static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A model class needs a constructor without arguments: " + clazz.getName(), e);
        }
    }

    /**
     * No primary key is checked or set: a class with one gets a new object holding the key field's
     * default value, while Realm's createObject(Class) throws for such a class and needs the key
     * passed in.
     */
    Object createObject(Class<?> clazz) {
        Table table = table(clazz);
        Object row = newInstance(clazz);
        if (row instanceof RealmObject) ((RealmObject) row).realm$store = this;
        table.rows.add(row);
        changes++;
        return row;
    }

    /**
     * Copies an object graph into the store. Objects with a primary key that is already stored
     * update that row when update is true and fail otherwise. Already stored objects are linked as
     * they are.
     */
    Object copyIn(Object object, boolean update, Map<Object, Object> done) {
        if (object == null) return null;
        Object copied = done.get(object);
        if (copied != null) return copied;
        if (object instanceof RealmObject && ((RealmObject) object).realm$store == this && isManaged(object)) {
            return object;
        }
        Table table = table(object.getClass());
        Object target = null;
        if (table.primaryKey != null) {
            Object key = get(table, object, table.primaryKey);
            for (Object row : table.rows) {
                if (equal(get(table, row, table.primaryKey), key)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + key + " in " + table.name);
                    }
                    target = row;
                    break;
                }
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(object.getClass());
            if (target instanceof RealmObject) ((RealmObject) target).realm$store = this;
        }
        done.put(object, target);
        for (Field field : fields(object.getClass()).values()) {
            try {
                field.set(target, copyValue(field.get(object), update, done));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (isNew) table.rows.add(target);
        changes++;
        return target;
    }

    private Object copyValue(Object value, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) return copyIn(value, update, done);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(item instanceof RealmModel ? copyIn(item, update, done) : item);
            }
            return list;
        }
        return value;
    }

    /** A detached deep copy of a stored object. */
    static Object copyOut(Object object, Map<Object, Object> done) {
        if (object == null) return null;
        Object copied = done.get(object);
        if (copied != null) return copied;
        Object target = newInstance(object.getClass());
        done.put(object, target);
        for (Field field : fields(object.getClass()).values()) {
            try {
                Object value = field.get(object);
                if (value instanceof RealmModel) {
                    value = copyOut(value, done);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (RealmList<?>) value) {
                        list.add(item instanceof RealmModel ? copyOut(item, done) : item);
                    }
                    value = list;
                }
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return target;
    }

    void delete(Table table, Collection<?> rows) {
        for (Object row : rows) {
            for (int i = 0; i < table.rows.size(); i++) {
                if (table.rows.get(i) == row) {
                    table.rows.remove(i);
                    break;
                }
            }
            table.extras.remove(row);
        }
        changes++;
    }

    void deleteAll(Table table) {
        delete(table, new ArrayList<>(table.rows));
    }

    // ----- values -----

    static boolean equal(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            if (x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float) {
                return Double.compare(x.doubleValue(), y.doubleValue());
            }
            return Long.compare(x.longValue(), y.longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    // ----- transactions and listeners -----

    void begin() {
        lock.lock();
    }

    void commit() {
        changes++;
        lock.unlock();
        notifyListeners();
    }

    /** Ends a transaction without a commit, or a single locked read or write. */
    void cancel() {
        lock.unlock();
    }

    synchronized void addListener(RealmResults<?> results, RealmChangeListener<?> listener, boolean loaded) {
        Looper looper = Looper.myLooper();
        // A thread without a Looper is accepted, and its listeners then run at once on the
        // committing thread, while Realm throws IllegalStateException when a listener is added on
        // such a thread.
        Listener entry = new Listener(results, listener, looper == null ? null : new Handler(looper));
        listeners.add(entry);
        // An async query reports its first load to its listeners, as Realm does.
        if (loaded) deliver(entry);
    }

    synchronized void removeListener(RealmResults<?> results, RealmChangeListener<?> listener) {
        listeners.removeIf(entry -> entry.results == results && entry.listener == listener);
    }

    private void notifyListeners() {
        List<Listener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (Listener entry : current) deliver(entry);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(Listener entry) {
        Runnable call = () -> {
            synchronized (RealmStore.this) {
                if (!listeners.contains(entry)) return;
            }
            ((RealmChangeListener) entry.listener).onChange(entry.results);
        };
        if (entry.handler != null) entry.handler.post(call);
        else call.run();
    }

    /** Runs a callback on the looper of the calling thread, or at once on a thread without one. */
    static void post(Runnable callback) {
        Looper looper = Looper.myLooper();
        if (looper != null) new Handler(looper).post(callback);
        else callback.run();
    }
}
