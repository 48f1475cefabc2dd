package com.alnetor.ewaapp.presentation.base.presenters

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Moxy presenter that disposes its subscriptions when the view detaches or the presenter is
 * destroyed.
 */
abstract class BaseMoxyPresenter<V : MvpView> : MvpPresenter<V>() {

    private val detachDisposable = CompositeDisposable()
    private val destroyDisposable = CompositeDisposable()
    protected val destroyDisposables: CompositeDisposable get() = destroyDisposable

    protected fun untilDetach(disposable: Disposable) {
        detachDisposable.add(disposable)
    }

    protected fun untilDestroy(disposable: Disposable) {
        destroyDisposable.add(disposable)
    }

    @JvmName("untilDetachExtension")
    protected fun Disposable.untilDetach() = untilDetach(this)

    @JvmName("untilDestroyExtension")
    protected fun Disposable.untilDestroy() = untilDestroy(this)

    override fun detachView(view: V) {
        detachDisposable.clear()
        super.detachView(view)
    }

    // clear(), not dispose(): a scoped presenter is handed to the next screen after Moxy destroys it
    override fun onDestroy() {
        detachDisposable.clear()
        destroyDisposable.clear()
        super.onDestroy()
    }
}
