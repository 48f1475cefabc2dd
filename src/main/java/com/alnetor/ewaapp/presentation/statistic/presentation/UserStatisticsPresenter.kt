/*
 * Drives the user statistics screen: it loads the overall word statistics, then the learned-words
 * series for the graph interval, and passes search and expand state to the view. The statistics
 * result builds a WordsStatsDiapasonCalculator from the available date range and the selected
 * period. Period changes and previous/next navigation then go through that calculator and reload
 * only the graph data. Before the first statistics arrive they only store the period or hide the
 * spinner. Results arrive on the Android main thread, and each new load disposes the earlier one
 * of its kind. Search queries are always sent together with the selected word type.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.domain.entity.UserWordsStatistics
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.util.Date
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class UserStatisticsPresenter @Inject constructor(private val userStatisticsInteractor: UserStatisticsInteractor,
                                                  private val errorHandler: ErrorHandler) : MvpPresenter<UserStatisticsView>() {

    /**
     * Kept apart so a newer load can dispose the older one of the same kind before its result
     * reaches the view; both are also added to subscriptions.
     */
    private var loadStatisticsDesposable: Disposable? = null
    private var loadProgressDesposable: Disposable? = null

    /**
     * Null until statistics first load; it holds the available range, the selected period and the
     * interval currently shown.
     */
    private var calculator: WordsStatsDiapasonCalculator? = null

    private val subscriptions = CompositeDisposable()

    /**
     * Order of the tabs; the first entry, MONTHS, is the initial selection.
     */
    private val periodsWithProgress : List<UserProgressPeriod> = listOf(UserProgressPeriod.MONTHS, UserProgressPeriod.WEEK, UserProgressPeriod.DAY)

    private var selectPeriod: UserProgressPeriod = periodsWithProgress.first()

    /**
     * Holds the expandSearch and expandWords flags shared by the expand, collapse and scroll
     * handlers.
     */
    private val expandState = SearchWordsExpandState()

    /**
     * Starts empty; toSearch ignores a query equal to the last one.
     */
    private var currentSearchQuery = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.initTabsPeriods(periodsWithProgress, selectPeriod)

        viewState.initTabsWordTypes(wordTypes, selectWordType)

        // The spinner stays until the graph load finishes or the statistics load fails.
        viewState.toggleProgress(true)

        updateStatisticsAndProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every load still running, so no result reaches the view after this.
        subscriptions.dispose()
    }

    fun setupInitParams(totalLearned: Int) {
        viewState.updateTotalWords(totalLearned)
    }

    fun refresh() {
        updateStatisticsAndProgress()
    }

    fun onReadySearch() {
        sendQueryToSearch()
    }

    fun selectPeriod(period: UserProgressPeriod) {
        if (selectPeriod ==  period) {
            return
        }
        selectPeriod = period
        // Without a calculator only the choice is stored, and the statistics handler later builds
        // the calculator with it; rebuilding keeps the available range and applies the new period.
        if (calculator != null) {
            calculator = WordsStatsDiapasonCalculator(calculator!!.minAvailableDate,
                calculator!!.maxAvailableDate, selectPeriod)
            updateWordStatsProgress()
        }
    }

    fun toPreviousGraph() {
        calculator?.toPrevious()
        // With no calculator yet this only hides the spinner.
        updateWordStatsProgress()
    }

    fun toNextGraph() {
        calculator?.toNext()
        updateWordStatsProgress()
    }

    fun onExpandSearch() {
        // Opening the search also expands the words area.
        if (!expandState.expandSearch) {
            expandState.expandSearch = true
            expandState.expandWords = true
            viewState.scrollDown(expandState)
        }
    }

    fun onCollapseSearch() {
        // Closing the search leaves expandWords unchanged.
        if (expandState.expandSearch) {
            expandState.expandSearch = false
            viewState.scrollDown(expandState)
        }
    }

    fun onScrollToDown() {
        // Scrolling down opens both areas and is reported through updateExpandState rather than
        // scrollDown.
        if (!expandState.expandWords) {
            expandState.expandWords = true
            expandState.expandSearch = true
            viewState.updateExpandState(expandState)
        }
    }

    fun onScrollToUp() {
        if (expandState.expandWords) {
            expandState.expandWords = false
            viewState.updateExpandState(expandState)
        }
    }

    fun toSearch(query: String) {
        if (query != currentSearchQuery) {
            currentSearchQuery = query
            sendQueryToSearch()
        }
    }

    private fun sendQueryToSearch() {
        viewState.search( currentSearchQuery, selectWordType)
    }

    private fun updateStatisticsAndProgress() {
        loadStatisticsDesposable?.dispose()
        // Counts per period go to the tabs, and the calculator is rebuilt with the current
        // selection before the graph load starts.
        loadStatisticsDesposable = userStatisticsInteractor.getUserWordsStatistics()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<UserWordsStatistics> {
                    override fun accept(statistics: UserWordsStatistics) {
                        viewState.updateCountWordsOnPeriods( mapOf(Pair(UserProgressPeriod.DAY, statistics.dayWords),
                            Pair(UserProgressPeriod.WEEK, statistics.weekWords),
                            Pair(UserProgressPeriod.MONTHS, statistics.monthsWords)) )
                        calculator = WordsStatsDiapasonCalculator(statistics.minAvailablePeriod,
                            statistics.maxAvailablePeriod, selectPeriod)
                        updateWordStatsProgress()
                    }
                },
                object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        // The graph load never starts on this path, so the spinner is hidden here.
                        viewState.toggleProgress(false)
                        Timber.e(e)
                        viewState.showError(errorHandler.getMessageByError(e))
                    }
                }
            )
        subscriptions.add(loadStatisticsDesposable!!)
    }

    private fun updateWordStatsProgress() {
        // Reached when navigation is used before the statistics have loaded.
        if (calculator == null) {
            viewState.toggleProgress(false)
            return
        }
        // The header changes before the load, so it shows the new interval while its data is still
        // loading.
        viewState.updateGraphHeader(calculator!!.currentPeriod, calculator!!.userProgressPeriod,
            calculator!!.isAvailablePrevious, calculator!!.isAvailableNext)


        loadProgressDesposable?.dispose()
        loadProgressDesposable = userStatisticsInteractor.getLearnedWordsByPeriod(calculator!!.currentPeriod.first,
            calculator!!.currentPeriod.second)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent(object : BiConsumer<List<Pair<Date, Int>>, Throwable> {
                override fun accept(list: List<Pair<Date, Int>>?, e: Throwable?) {
                    viewState.toggleProgress(false)
                }
            })
            .subscribe(object : Consumer<List<Pair<Date, Int>>> {
                override fun accept(list: List<Pair<Date, Int>>) {
                    viewState.updateGraphGoals(list)
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    Timber.e(e)
                    viewState.showError(errorHandler.getMessageByError(e))
                }
            })
        subscriptions.add(loadProgressDesposable!!)
    }

    /**
     * Property initializers run in order during construction, so these are set before
     * onFirstViewAttach reads them, even though they are declared below it.
     */
    private val wordTypes = listOf("vocabulary", "repeated", "learning")
    private var selectWordType : String = wordTypes.first()

    fun selectWordType(wordType: String) {
        // Reselecting the current type does not resend the search.
        if (wordType != selectWordType) {
            selectWordType = wordType
            sendQueryToSearch()
        }
    }

}
