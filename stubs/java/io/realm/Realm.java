// Stand-in for Realm Java (io.realm.Realm): Realm's native library does not load on this JVM, so
// this works on the in-memory RealmStore. Only the members the app calls are here.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {

    static File defaultDirectory;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        defaultDirectory = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * Opens the file of the configuration. A stored schema version that differs from the
     * configuration's runs the migration (from an older version) or, where the configuration says
     * so, empties the file.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = RealmStore.get(configuration);
        store.begin();
        try {
            if (store.version != configuration.schemaVersion) {
                if (configuration.migration != null && store.version < configuration.schemaVersion) {
                    DynamicRealm dynamicRealm = new DynamicRealm(store, configuration);
                    configuration.migration.migrate(dynamicRealm, store.version, configuration.schemaVersion);
                } else if (configuration.deleteRealmIfMigrationNeeded) {
                    for (RealmStore.Table table : store.tables.values()) store.deleteAll(table);
                    store.tables.clear();
                } else if (store.version > configuration.schemaVersion) {
                    throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                            + " is less than last set version " + store.version + ".");
                } else {
                    throw new IllegalStateException("Migration is required due to the schema version change from "
                            + store.version + " to " + configuration.schemaVersion + ".");
                }
                store.version = configuration.schemaVersion;
            }
        } finally {
            store.commit();
        }
        return new Realm(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, false);
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.cancel();
            throw e;
        }
        commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /**
     * Runs the transaction at once on its own Realm instance. The callbacks come afterwards on
     * the calling thread's looper (at once on a thread without a looper).
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        // The transaction runs here on the calling thread, and finishes before this method
        // returns. Nothing is returned to cancel it. Realm instead runs it on a worker thread and
        // returns a RealmAsyncTask.
        Realm background = new Realm(store);
        Throwable failure = null;
        try {
            background.executeTransaction(transaction);
        } catch (Throwable t) {
            failure = t;
        } finally {
            background.close();
        }
        Throwable error = failure;
        if (error == null && onSuccess != null) {
            RealmStore.post(onSuccess::onSuccess);
        } else if (error != null) {
            if (onError != null) RealmStore.post(() -> onError.onError(error));
            else RealmStore.post(() -> {
                throw new IllegalStateException("Async transaction failed", error);
            });
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        store.begin();
        try {
            return clazz.cast(store.createObject(clazz));
        } finally {
            store.cancel();
        }
    }

    public void insert(RealmModel object) {
        copy(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        copy(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) copy(object, true);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) result.add(copy(object, false));
        return result;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        store.begin();
        try {
            return (E) store.copyIn(object, update, new IdentityHashMap<>());
        } finally {
            store.cancel();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        store.begin();
        try {
            return (E) RealmStore.copyOut(object, new IdentityHashMap<>());
        } finally {
            store.cancel();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        store.begin();
        try {
            IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
            List<E> result = new ArrayList<>();
            for (E object : objects) result.add((E) RealmStore.copyOut(object, done));
            return result;
        } finally {
            store.cancel();
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.begin();
        try {
            store.deleteAll(store.table(clazz));
        } finally {
            store.cancel();
        }
    }

    public void deleteAll() {
        store.begin();
        try {
            for (RealmStore.Table table : store.tables.values()) store.deleteAll(table);
        } finally {
            store.cancel();
        }
    }

    @Override
    public void close() {
        // the in-memory store stays open for the other instances
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
