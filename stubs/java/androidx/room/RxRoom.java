/*
 * Stand-in for androidx.room:room-rxjava2's RxRoom, which is not served. Only the members the
 * committed DAO implementations call.
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class RxRoom {
    private RxRoom() {}

    /** Runs the query on each subscription, on the subscriber's scheduler. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
