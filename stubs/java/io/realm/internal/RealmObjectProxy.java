// Stand-in for Realm Java (io.realm.internal.RealmObjectProxy): the interface of Realm's generated
// managed subclasses. The in-memory store makes no such subclasses, so no object implements it.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
