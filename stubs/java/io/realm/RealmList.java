// Stand-in for Realm Java (io.realm.RealmList): a plain list; copies into and out of the
// in-memory RealmStore copy its elements.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    /** The smallest value of the field over the list's objects, or null when there is none. */
    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    /** The largest value of the field over the list's objects, or null when there is none. */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    private Number extreme(String fieldName, int sign) {
        Number result = null;
        for (E item : this) {
            if (item == null) continue;
            Field field = RealmStore.fields(item.getClass()).get(fieldName);
            if (field == null) throw new IllegalArgumentException("Field not found: " + fieldName);
            Object value;
            try {
                value = field.get(item);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value instanceof Number && (result == null || RealmStore.compare(value, result) * sign > 0)) {
                result = (Number) value;
            }
        }
        return result;
    }
}
