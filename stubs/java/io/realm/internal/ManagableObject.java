// Stand-in for Realm Java (io.realm.internal.ManagableObject).
package io.realm.internal;

public interface ManagableObject {
    boolean isValid();
}
