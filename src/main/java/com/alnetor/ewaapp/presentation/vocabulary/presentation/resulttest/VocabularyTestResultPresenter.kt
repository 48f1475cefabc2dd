/*
 * Loads the vocabulary test result when the first view attaches and pushes the known-word count
 * and the localized language level to the view. The loaded result is kept in testResult, which
 * gates both sharing and retrying: share does nothing while it is null, and retry reloads only
 * while it is null. The progress bar and the share button's enabled state follow the load, whose
 * subscription lasts until the presenter is destroyed.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest

import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.VocabularyTestResultRetryTapped
import com.alnetor.ewaapp.analytics.VocabularyTestResultVisited
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestResult
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class VocabularyTestResultPresenter @Inject constructor(
    private val vocabularyTestInteractor: VocabularyTestInteractor,
    private val errorHandler: ErrorHandler,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val eventsLogger: EventsLogger
) : MvpPresenter<VocabularyTestResultView>() {

    /**
     * Null until a load succeeds and never cleared afterwards, so after a success onRefresh stops
     * reloading.
     */
    private var testResult: TestResult? = null

    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventsLogger.trackEvent(VocabularyTestResultVisited())
        // The share button is shown only when BuildHelper.isFlavorEwa is true, and it stays
        // disabled until a result exists.
        viewState.toggleVisibleButtonShare(BuildHelper.isFlavorEwa())
        viewState.toggleEnableButtonShare(false)
        loadResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending load from calling back into the view state after the presenter
        // is gone.
        subscriptions.dispose()
    }

    fun onClickShare() {
        testResult?.let { viewState.shareKnownWords(it.knownWords) }
    }

    /**
     * Reached when the error dialog is dismissed. After a success it does nothing, so no retry
     * event is logged in that case.
     */
    fun onRefresh() {
        if (testResult == null) {
            eventsLogger.trackEvent(VocabularyTestResultRetryTapped())
            loadResult()
        }
    }

    fun onClose() {
        viewState.close()
    }

    private fun loadResult() {
        viewState.toggleProgress(true)
        // doOnEvent runs on both success and error, on the main thread after observeOn, so the
        // progress bar is hidden before either callback updates the view.
        subscriptions.add(vocabularyTestInteractor.getResult()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ -> viewState.toggleProgress(false) }
            .subscribe({

                testResult = it
                // The level holds a string resource id (signId), which is turned into text through
                // the localization provider.
                viewState.updateKnownData(it.knownWords, l10nResourcesProvider.getString(it.languageLevel.signId))
                viewState.toggleEnableButtonShare(true)

            }, {

                Timber.e(it)
                // The user message comes from errorHandler, and dismissing the dialog that shows
                // it leads back to onRefresh.
                viewState.showError(errorHandler.getMessageByError(it))

            })
        )
    }
}
