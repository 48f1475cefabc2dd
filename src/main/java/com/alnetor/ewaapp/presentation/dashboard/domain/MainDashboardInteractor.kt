/*
 * Serves dashboard progress and settings, and keeps the all-time UserProgress in a BehaviorSubject
 * that acts as an in-memory cache. loadUserProgress fetches from the repository, fills the cache,
 * then streams it. getUserProgress skips the fetch once the cache holds a value. updateDailyGoal
 * patches the cached progress before saving to the repository, so subscribers see the new goal at
 * once. dispose cancels a pending save.
 */
package com.alnetor.ewaapp.presentation.dashboard.domain

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.domain.entity.UserProgress
import com.alnetor.ewaapp.domain.entity.UserSettings
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class MainDashboardInteractor(
    private val userInteractor: UserInteractor,
    private val userRepository: UserRepository,
) {

    private val cacheAllTimeProgress = BehaviorSubject.create<UserProgress>()
    private val cacheFlowable = cacheAllTimeProgress.toFlowable(BackpressureStrategy.LATEST)
        .subscribeOn(Schedulers.io())

    private var changeDailyGoalDisposable: Disposable? = null

    fun dispose() {
        changeDailyGoalDisposable?.dispose()
    }

    fun loadUserProgress(): Flowable<UserProgress> =
        userRepository.loadUserProgress(UserProgressPeriod.ALL_TIME)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                cacheAllTimeProgress.onNext(it)
            }
            .toFlowable()
            .flatMap { cacheFlowable }

    fun getUserProgress(): Flowable<UserProgress> =
        if (cacheAllTimeProgress.hasValue())
            cacheFlowable
        else
            loadUserProgress()

    fun getUserSettings(): Single<UserSettings> = userInteractor.getUser()
        .firstOrError()
        .map { it.settings }

    fun updateDailyGoal(dailyGoalTime: Long) {
        // Cancels an earlier unfinished save so only the latest goal is written.
        changeDailyGoalDisposable?.dispose()

        changeDailyGoalDisposable = Single.just(dailyGoalTime)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // With an empty cache nothing is patched, but the repository is still updated.
                if (cacheAllTimeProgress.hasValue())
                    cacheAllTimeProgress.blockingFirst().copy(dailyActivityGoalTime = it)
                        .let(cacheAllTimeProgress::onNext)
            }
            .flatMap { userRepository.setDailyGoalTime(it) }
            .subscribe(
                { Timber.d("Updated daily goal time: ${it.dailyActivityGoalTime}") },
                { Timber.e(it, "Error update daily goal time") },
            )

    }
}
