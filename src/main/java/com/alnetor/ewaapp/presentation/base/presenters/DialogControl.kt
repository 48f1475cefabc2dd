package com.alnetor.ewaapp.presentation.base.presenters

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * State of one dialog, kept apart from the screen that draws it: the presenter asks for a result
 * with showForResult, the screen observes displayed and answers with sendResult or dismiss.
 */
class DialogControl<T, R> {

    sealed class Display<out T> {
        class Displayed<T>(val data: T) : Display<T>()
        object Absent : Display<Nothing>()
    }

    private val state = BehaviorSubject.createDefault<Display<T>>(Display.Absent)

    /** An empty list means the dialog was dismissed without a result. */
    private val results = PublishSubject.create<List<R>>()

    val displayed: Observable<Display<T>> = state.distinctUntilChanged()

    /**
     * Shows the dialog on subscription; completes with the sent result, or empty when the dialog
     * is dismissed. Disposing hides the dialog.
     */
    fun showForResult(data: T): Maybe<R> = Maybe.create { emitter ->
        val disposable = results.take(1).subscribe { result ->
            if (result.isEmpty()) emitter.onComplete() else emitter.onSuccess(result[0]!!)
        }
        emitter.setCancellable {
            disposable.dispose()
            state.onNext(Display.Absent)
        }
        state.onNext(Display.Displayed(data))
    }

    fun sendResult(result: R) {
        state.onNext(Display.Absent)
        results.onNext(listOf(result))
    }

    fun dismiss() {
        state.onNext(Display.Absent)
        results.onNext(emptyList())
    }
}
