/*
 * Drives the vocabulary test screen, where the user marks words from a generated list. Words
 * arrive from the interactor into wordItems, each with a selected flag that clicks flip. After
 * every change the presenter pushes the list and the done-button state to the view. Saving sends
 * the selected words to the interactor and goes to the next page on success. Retry picks reload or
 * resave depending on whether any words are held, and all Rx subscriptions share one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.VocabularyTestContinueTapped
import com.alnetor.ewaapp.analytics.VocabularyTestRetryTapped
import com.alnetor.ewaapp.analytics.VocabularyTestVariantsRetryTapped
import com.alnetor.ewaapp.analytics.VocabularyTestVisited
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import timber.log.Timber
import javax.inject.Inject

class VocabularyTestChoiceWordsPresenter @Inject constructor(
        private val vocabularyTestInteractor: VocabularyTestInteractor,
        private val errorHandler: ErrorHandler,
        private val eventsLogger: EventsLogger,
) : MvpPresenter<VocabularyTestChoiceWordsView>() {

    /**
     * Holds the current words and their selection; it is cleared and refilled on each successful
     * load.
     */
    private val wordItems = mutableListOf<TestWordViewItem>()
    private val subscriptions = CompositeDisposable()

    companion object {
        // Gates both the done button and saving: with 4 words selected the button is disabled and
        // saveSelectWords does nothing, while with 5 both go ahead.
        private const val MIN_WORDS_SELECTED_COUNT = 5
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        eventsLogger.trackEvent(VocabularyTestVisited())
        // Runs before any words load, so the count is 0 and the button starts disabled.
        updateButtonDone()

        viewState.toggleProgress(true)
        loadVocabularyData()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    fun onWordClick(selectedWordItemView: TestWordViewItem) {
        // The lookup uses equality, so an item that no longer matches, such as one from before a
        // reload, gives -1 and leaves the list unchanged, though the view is still refreshed.
        val selectedWordItemIndex = wordItems.indexOfFirst { it == selectedWordItemView }
        if (selectedWordItemIndex >= 0) {
            // Swaps in a copy with the flag flipped rather than changing the element in place.
            wordItems[selectedWordItemIndex] = wordItems[selectedWordItemIndex].let { it.copy(selected = !it.selected) }
        }

        updateButtonDone()
        updateWords()
    }

    fun onDoneClick() {
        eventsLogger.trackEvent(VocabularyTestContinueTapped())
        saveSelectWords()
    }

    fun onClose() {
        viewState.close()
    }

    fun onRefresh() {
        // An empty list means no words have loaded, so retry reloads; otherwise words are shown
        // and the failure came from saving, so the save is retried.
        if(wordItems.isEmpty()) {
            eventsLogger.trackEvent(VocabularyTestRetryTapped())
            loadVocabularyData()
        } else {
            eventsLogger.trackEvent(VocabularyTestVariantsRetryTapped())
            saveSelectWords()
        }
    }

    private fun loadVocabularyData() {
        val disposable = vocabularyTestInteractor.createVocabularyTest()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { _, _ ->
                    viewState.toggleProgress(false)
                }
                .subscribe({ words ->
                    wordItems.clear()
                    // Every item starts unselected, so a reload discards earlier selections.
                    wordItems.addAll(words.map { TestWordViewItem(it, false) })

                    updateButtonDone()
                    updateWords()
                }, { error ->
                    Timber.e(error)
                    viewState.showError(errorHandler.getMessageByError(error))
                })
        subscriptions.add(disposable)
    }

    private fun saveSelectWords() {
        val selectedItemsCount = wordItems.count { it.selected }
        // Below the threshold the call returns silently, with no progress and no error shown.
        if (selectedItemsCount >= MIN_WORDS_SELECTED_COUNT) {
            viewState.toggleProgress(true)

            val selectedItems = wordItems.filter { it.selected }
            val disposable = vocabularyTestInteractor.saveSelectedWords(selectedItems.map { it.word })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate {
                        viewState.toggleProgress(false)
                    }
                    .subscribe({
                        viewState.goToNextPage()

                    }, { error ->
                        Timber.e(error)
                        viewState.showError(errorHandler.getMessageByError(error))
                    })
            subscriptions.add(disposable)
        }
    }

    private fun updateWords() {
        // Passes a copy, so later changes to wordItems do not alter the list the view holds.
        viewState.updateTestWords(wordItems.toList())
    }

    private fun updateButtonDone() {
        val selectedItemsCount = wordItems.count { it.selected }
        viewState.toggleButtonDone(selectedItemsCount >= MIN_WORDS_SELECTED_COUNT)
    }
}
