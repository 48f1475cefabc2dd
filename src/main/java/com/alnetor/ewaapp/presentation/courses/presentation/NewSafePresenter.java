/*
 * Base presenter that runs view actions at once while a view is attached and queues them
 * otherwise, replaying the queue when a view attaches again. It also collects Rx subscriptions so
 * that clear can cancel them together.
 */
package com.alnetor.ewaapp.presentation.courses.presentation;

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
        // Queued actions are replayed but not removed; the next onPause discards them.
        for (Runnable callback : mCallbacks) {
            if (mView != null) {
                callback.run();
            }
        }
    }

    public void onPause() {
        mView = null;
        // Pausing drops anything queued before, so only actions that arrive after this pause reach
        // the next view.
        mCallbacks.clear();
        mCallbacks = new CopyOnWriteArrayList<>();
    }

    public void clear() {
        onPause();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public final void doSafely(Runnable callback) {
        if (mView != null) {
            callback.run();
        } else {
            mCallbacks.add(callback);
        }
    }

    protected final void doSafely(Runnable... callbacks) {
        if (mView != null) {
            for (Runnable callback : callbacks) {
                // The view is rechecked before each action in case an earlier action detached it.
                if (mView != null) {
                    callback.run();
                }
            }
        } else {
            mCallbacks.addAll(Arrays.asList(callbacks));
        }
    }

    public final V getView() {
        return mView;
    }

    protected final void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
