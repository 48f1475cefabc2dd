/*
 * Presenter of the Memento difficulty chooser. It logs a visit when the first view attaches. As
 * the ProgressCallback of the pages inside, it turns their progress into a view command and their
 * errors into an error dialog. Dialog subscriptions are collected and disposed together with the
 * presenter.
 */
package com.alnetor.ewaapp.games.memento.presentation.chooser

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.MementoAnalyticsEvent
import com.alnetor.ewaapp.domain.interactors.MementoInteractor
import com.alnetor.ewaapp.games.memento.presentation.common.ProgressCallback
import com.alnetor.ewaapp.presentation.base.presenters.DialogControl
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter

/**
 * The difficulty chooser; the theme lists on its pages report their progress and errors here.
 */
class ChooserPresenter(
    private val mementoInteractor: MementoInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger
) : MvpPresenter<ChooserView>(), ProgressCallback {

    /**
     * The view observes this control to show the error dialog; showError asks it to show one and
     * waits for the result.
     */
    val errorDialogControl = DialogControl<String, Unit>()

    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventsLogger.trackEvent(MementoAnalyticsEvent.List.Visited)
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun showProgress(isVisible: Boolean) {
        viewState.toggleProgress(isVisible)
    }

    override fun showError(message: String) {
        // The dialog's result and error are both ignored; the subscription is kept only so
        // onDestroy can dispose it.
        subscriptions.add(errorDialogControl.showForResult(message).subscribe({}, {}))
    }
}
