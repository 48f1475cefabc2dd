/*
 * Drives a dashboard screen. On first attach it zeroes the counters, shows a spinner and handles
 * any stored deep link. It then syncs usage time and loads user progress, pushing word counts and
 * daily-time progress to the view. Click handlers either open a screen directly or first fetch
 * settings and/or progress once, choose a screen on the main thread, and send failures through the
 * error handler. All subscriptions go into one composite that is disposed in onDestroy. A new
 * click request disposes the previous one, and a new load disposes the earlier load.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.domain.entity.UserProgress
import com.alnetor.ewaapp.domain.entity.UserSettings
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor
import com.alnetor.ewaapp.usagetime.UsageTimeController
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import moxy.MvpPresenter
import timber.log.Timber
import javax.inject.Inject

class MainDashboardPresenter @Inject constructor(
    private val mainDashboardInteractor: MainDashboardInteractor,
    private val errorHandler: ErrorHandler,
    private val usageTimeController: UsageTimeController,
    private val prefManager: PreferencesManager
) : MvpPresenter<MainDashboardView>() {

    private val subscriptions = CompositeDisposable()

    /**
     * Shared by onRepeatClick, onLearnClicked, onClickDailyChange and onWordDeepLinkOpened, so a
     * new request cancels one that is still pending.
     */
    private var additionalDisposable: Disposable? = null
    private var loadAllDisposable: Disposable? = null

    /**
     * Cached from the last successful load for clickOnProgress; it stays 0 until that load
     * finishes.
     */
    private var wordsProgress = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.updateWordsCount(0, 0, 0)
        viewState.toggleProgress(true)

        // Runs before updateData, so a "progress" deep link opens the progress screen with
        // wordsProgress still 0.
        checkDeepLinkOpened()
        updateData()
    }

    override fun onDestroy() {
        super.onDestroy()

        subscriptions.dispose()
        mainDashboardInteractor.dispose()
    }

    fun refresh() {
        updateData()
    }

    fun clickOnProgress() {
        viewState.openProgress(wordsProgress)
    }

    fun clickOnVocabularyTest() {
        viewState.openVocabularyTest()
    }

    fun onRepeatClick() {
        additionalDisposable?.dispose()

        // take(1) ends the stream after the first progress emission, so later updates do not
        // reopen a screen.
        additionalDisposable = mainDashboardInteractor.getUserProgress()
            .take(1)
            .map { progress -> progress.wordStat.repeat > 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasRepeatWords ->
                if (hasRepeatWords) {
                    viewState.openRepeatingWords()
                } else {
                    viewState.openNotWordsToRepeat()
                }
            }, { e->
                Timber.e(e)
                viewState.showError(errorHandler.getMessageByError(e))
            })
            .apply(subscriptions::add)
    }

    fun onLearnClicked() {
        additionalDisposable?.dispose()

        additionalDisposable = Single
            .zip(
                mainDashboardInteractor.getUserSettings(),
                mainDashboardInteractor.getUserProgress().firstOrError(),
                BiFunction<UserSettings, UserProgress, Pair<UserSettings, UserProgress>> { settings, userProgress ->
                    Pair(settings, userProgress)
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ settingsWithProgress ->
                val wordsInLearningCount = settingsWithProgress.second.wordStat.learning
                val setCount = settingsWithProgress.first.setCount

                // Example: 8 words in learning with setCount 10 shows the dialog with 10; 10 or
                // more opens the learning screen.
                if (wordsInLearningCount >= setCount) {
                    viewState.openLearningWords()
                } else {
                    viewState.showNotEnoughWordsToLearnDialog(setCount)
                }
            }, { e ->
                Timber.e(e)
                viewState.showError(errorHandler.getMessageByError(e))
            })
            .apply(subscriptions::add)
    }

    fun onAddWordsToLearnClick() {
        viewState.openAddToLearWords()
    }

    fun onClickDailyChange() {
        additionalDisposable?.dispose()

        additionalDisposable = mainDashboardInteractor.getUserProgress()
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Converts milliseconds to whole minutes and truncates: 1,800,000 ms gives 30, and
                // 90,000 ms gives 1.
                viewState.openDailyChange((it.dailyActivityGoalTime / 1000 / 60).toInt())
            }, {
                Timber.e(it)
                viewState.showError(errorHandler.getMessageByError(it))
            })
            .apply(subscriptions::add)
    }

    fun checkedDailyGoal(goalMinutes: Int) {
        // Inverse of the minute conversion: 15 becomes 900,000 ms. Converting to Long first keeps
        // the product from overflowing Int.
        mainDashboardInteractor.updateDailyGoal(goalMinutes.toLong() * 1000 * 60)
    }

    private fun checkDeepLinkOpened() {
        // A null or blank value does nothing. Any other value is removed after matching, even one
        // that matches neither case, so it is handled once.
        if (!prefManager.deepLinkParam.isNullOrBlank()) {
            when (prefManager.deepLinkParam) {
                "words" -> onWordDeepLinkOpened()
                "progress" -> clickOnProgress()
            }
            prefManager.removeDeepLinkParam()
        }
    }

    private fun onWordDeepLinkOpened() {
        additionalDisposable?.dispose()

        additionalDisposable = Single
            .zip(
                mainDashboardInteractor.getUserSettings(),
                mainDashboardInteractor.getUserProgress().firstOrError(),
                BiFunction<UserSettings, UserProgress, Pair<UserSettings, UserProgress>> { settings, userProgress ->
                    Pair(settings, userProgress)
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ settingsWithProgress ->
                if (settingsWithProgress.second.wordStat.learning >= settingsWithProgress.first.setCount) {
                    viewState.openLearningWords()
                } else {
                    viewState.openAddToLearWords()
                }
            }, { e ->
                Timber.e(e)
                viewState.showError(errorHandler.getMessageByError(e))
            })
            .apply(subscriptions::add)
    }

    private fun updateData() {
        loadAllDisposable?.dispose()

        // forceSync must complete before progress is loaded. An error from either step goes to the
        // error callback.
        loadAllDisposable = usageTimeController.forceSync()
            .andThen(mainDashboardInteractor.loadUserProgress())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { viewState.toggleProgress(false) }
            .subscribe({ userProgress ->
                wordsProgress = userProgress.wordStat.wordsProgress

                viewState.updateWordsCount(
                    userProgress.wordStat.repeat,
                    userProgress.wordStat.learning,
                    wordsProgress
                )

                sendProgressToView(userProgress)
            }, { e ->
                Timber.e(e)
                viewState.showError(errorHandler.getMessageByError(e))
            })
            .apply(subscriptions::add)
    }

    private fun sendProgressToView(userProgress: UserProgress) {
        viewState.updateDailyTimeProgress(
            (userProgress.dailyActivityTime / 1000 / 60).toInt(),
            (userProgress.dailyActivityGoalTime / 1000 / 60).toInt(),
            userProgress.dailyActivityTime.toFloat() / userProgress.dailyActivityGoalTime
        )
    }
}
