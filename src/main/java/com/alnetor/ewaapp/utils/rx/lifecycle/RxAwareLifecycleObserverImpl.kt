/*
 * Gives each instance its own three fresh composite containers, ready to register with one
 * lifecycle.
 */
package com.alnetor.ewaapp.utils.rx.lifecycle

import io.reactivex.disposables.CompositeDisposable

class RxAwareLifecycleObserverImpl : RxAwareLifecycleObserver {
    override val pauseDisposable = CompositeDisposable()
    override val stopDisposable = CompositeDisposable()
    override val destroyDisposable = CompositeDisposable()
}
