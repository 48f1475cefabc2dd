/*
 * Holds a view of type V only between onResume and onPause and routes UI work through doSafely.
 * Work runs at once while a view is attached; otherwise it is queued and replayed on the next
 * onResume. clear detaches the view, drops queued work and disposes every Rx subscription
 * registered through addDisposable.
 */
package com.alnetor.ewaapp.presentation.courses;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NewSafePresenter<V> {
    private V mView;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private List<Runnable> mCallbacks = new CopyOnWriteArrayList<>();

    public void onResume(V view) {
        mView = view;
        // Queued callbacks are not removed here. They stay in the list until onPause empties it.
        for (Runnable callback : mCallbacks) {
            if (mView != null)
                callback.run();
        }
    }

    public void onPause() {
        mView = null;
        mCallbacks.clear();
        mCallbacks = new CopyOnWriteArrayList<>();
    }

    public void clear() {
        onPause();
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    public final void doSafely(Runnable callback) {
        if (mView != null)
            callback.run();
        else
            mCallbacks.add(callback);
    }

    /**
     * If a callback detaches the view, the inner check stops the remaining callbacks, and they are
     * neither run nor queued.
     */
    protected final void doSafely(Runnable... callbacks) {
        if (mView != null)
            for (Runnable callback : callbacks) {
                if (mView != null)
                    callback.run();
            }
        else
            mCallbacks.addAll(Arrays.asList(callbacks));
    }

    public final V getView() {
        return mView;
    }

    public final void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
