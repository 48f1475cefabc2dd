package com.alnetor.ewaapp.presentation.base.presenters

import com.alnetor.ewaapp.presentation.base.views.BaseMvpView
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter base for the Mosby screens. The view is held by Mosby and is null while detached;
 * the screen forwards its lifecycle to the open callbacks. Subscriptions are disposed in onDestroy.
 */
abstract class BasePresenterN<V : BaseMvpView> : MvpBasePresenter<V>(),
    com.hannesdorfmann.mosby.mvp.MvpPresenter<V> {

    protected val subscriptions = CompositeDisposable()

    open fun onStart() {
    }

    open fun onResume() {
    }

    open fun onPause() {
    }

    open fun onStop() {
    }

    open fun onDestroy() {
        subscriptions.clear()
    }
}
