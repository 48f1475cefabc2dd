/*
 * Runs the word check loop. On first attach it logs a visit, hides the progress overlay and shows
 * the first test item from the interactor. Each answer is checked against the current item, and
 * the chosen variant is marked and reported. 500 ms later the next item is loaded, and a null item
 * sends the view to the result screen.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.VocabularyTestQAVisited
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestItem
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestVariant
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class VocabularyTestCheckWordsPresenter @Inject constructor(
    private val vocabularyTestInteractor: VocabularyTestInteractor,
    private val eventsLogger: EventsLogger
) : MvpPresenter<VocabularyTestCheckWordsView>() {

    private val subscriptions = CompositeDisposable()

    private var currentTestItem: TestItem? = null
    private val currentVariantViewItems = mutableListOf<TestVariantViewItem>()

    /**
     * Set on the first answer and cleared only by defineTestItems, so taps during the 500 ms delay
     * are ignored.
     */
    private var alreadyApplyAnswer = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        eventsLogger.trackEvent(VocabularyTestQAVisited())

        viewState.toggleProgress(false)
        defineTestItems()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    fun applyAnswer(variant: TestVariant) {
        if (alreadyApplyAnswer) return
        alreadyApplyAnswer = true

        // вычисление тестового ответа
        currentTestItem?.let {
            // If the check returns null, nothing is marked or reported, but the timer below still
            // moves on to the next item.
            it.checkAnswerVariant(variant)?.let {
                updateVariantsByAnswer(variant.wordId, it.known)
                vocabularyTestInteractor.applyAnswer(it)
            }
        }

        // The main-thread delay keeps the marked variant visible before the next item replaces it.
        // The timer is kept in subscriptions so onDestroy cancels it.
        val disposable = Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                defineTestItems()
            }, {
                Timber.e(it)
            })

        subscriptions.add(disposable)
    }

    fun onClose() {
        viewState.close()
    }

    private fun defineTestItems() {
        currentTestItem = vocabularyTestInteractor.getTestItem()
        currentVariantViewItems.clear()
        currentTestItem?.variants?.let {
            currentVariantViewItems.addAll(it.map { TestVariantViewItem(it) })
        }
        alreadyApplyAnswer = false

        viewState.apply {
            updateTestWord(currentTestItem?.word?.origin ?: "")
            updateTestVariants(currentVariantViewItems, true)
            updateWordProgress(vocabularyTestInteractor.getProgress())

            // When the interactor has no more items, the view first gets an empty word and an
            // empty list, then the result screen.
            if (currentTestItem == null) {
                goToResult()
            }
        }
    }

    private fun updateVariantsByAnswer(variantWordId: String, known: Boolean) {
        // Variants are matched by wordId. With no match the list is left as is but is still pushed
        // to the view, and false there means no layout animation.
        val index = currentVariantViewItems.indexOfFirst { it.variant.wordId == variantWordId }
        if (index >= 0) {
            currentVariantViewItems[index] =
                currentVariantViewItems[index].run { copy(know = known) }
        }
        viewState.updateTestVariants(currentVariantViewItems, false)
    }
}
