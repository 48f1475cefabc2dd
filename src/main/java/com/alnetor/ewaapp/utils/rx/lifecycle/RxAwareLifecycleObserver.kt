/*
 * Ties RxJava subscriptions to Android lifecycle events once registered with a Lifecycle: each of
 * three composite containers is cleared on its event, and the extension functions choose which
 * container holds a subscription.
 */
package com.alnetor.ewaapp.utils.rx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface RxAwareLifecycleObserver : LifecycleObserver {

    val pauseDisposable: CompositeDisposable
    val stopDisposable: CompositeDisposable
    val destroyDisposable: CompositeDisposable

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseImpl() {
        // clear disposes the held subscriptions but keeps the container usable, so adds after a
        // resume still work.
        pauseDisposable.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopImpl() {
        stopDisposable.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyImpl() {
        destroyDisposable.clear()
    }

    fun Disposable.untilPause() {
        pauseDisposable.add(this)
    }

    fun Disposable.untilStop() {
        stopDisposable.add(this)
    }

    fun Disposable.untilDestroy() {
        destroyDisposable.add(this)
    }

}
