/*
 * Moxy activity that exposes destroy, pause and stop CompositeDisposables and the matching
 * untilDestroy, untilPause and untilStop extensions, all delegated to one
 * RxAwareLifecycleObserverImpl. It registers itself as a lifecycle observer so the annotated
 * handlers pass ON_PAUSE, ON_STOP and ON_DESTROY events on to the delegate.
 */
package com.alnetor.ewaapp.presentation.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserver
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserverImpl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpAppCompatActivity

abstract class RxAwareActivity : MvpAppCompatActivity(), RxAwareLifecycleObserver {

    private val delegate = RxAwareLifecycleObserverImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so the observer is in place before any later lifecycle
        // event reaches the handlers below.
        lifecycle.addObserver(this)
        super.onCreate(savedInstanceState)
    }

    override val destroyDisposable: CompositeDisposable
        get() = delegate.destroyDisposable

    override val pauseDisposable: CompositeDisposable
        get() = delegate.pauseDisposable

    override val stopDisposable: CompositeDisposable
        get() = delegate.stopDisposable

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroyImpl() = delegate.onDestroyImpl()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPauseImpl() = delegate.onPauseImpl()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStopImpl() = delegate.onStopImpl()

    /**
     * with(delegate) brings the delegate's extension into scope, and this@untilDestroy keeps the
     * disposable, not the activity, as its receiver.
     */
    override fun Disposable.untilDestroy() = with(delegate) { this@untilDestroy.untilDestroy() }

    override fun Disposable.untilPause() = with(delegate) { this@untilPause.untilPause() }

    override fun Disposable.untilStop() = with(delegate) { this@untilStop.untilStop() }
}
