/*
 * Holds the current app state in a subject that starts at NONE and exposes it as a stream.
 * updateState logs each new state and pushes it.
 */
package com.alnetor.ewaapp.utils.appstate

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class AppStateInteractor {

    private val appStateSubject = BehaviorSubject.createDefault<AppState>(AppState.NONE)
    /**
     * New subscribers get the latest state at once. Repeated identical states are dropped, and
     * under backpressure only the newest value is kept.
     */
    val appState: Flowable<AppState> = appStateSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()

    fun updateState(appState: AppState) {
        "AppState: $appState".apply { Timber.i(this) }
        appStateSubject.onNext(appState)
    }
}
