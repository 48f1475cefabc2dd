// Stand-in for Realm Java (io.realm.RealmObject): base of the model classes. An object is managed
// while it is stored in an in-memory RealmStore.
package io.realm;

import io.realm.internal.ManagableObject;

public abstract class RealmObject implements RealmModel, ManagableObject {

    /** The store holding this object, or null while it is unmanaged. Transient: Gson skips it. */
    transient RealmStore realm$store;

    /** Unmanaged objects are always valid; managed ones until they are deleted. */
    @Override
    public boolean isValid() {
        RealmStore store = realm$store;
        if (store == null) return true;
        store.begin();
        try {
            return store.isManaged(this);
        } finally {
            store.cancel();
        }
    }

    public boolean isLoaded() {
        return true;
    }
}
