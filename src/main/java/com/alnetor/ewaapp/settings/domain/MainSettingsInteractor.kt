/*
 * Gives the settings screen one facade over the user and language interactors. Reads pass straight
 * through to them. The adult content toggle and the words set size are written through
 * PublishSubjects. The first call of each write lazily subscribes a debounced pipeline, and every
 * call then pushes its value into it. dispose() ends both pipelines, and a later write subscribes
 * again.
 */
package com.alnetor.ewaapp.settings.domain

import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.ComplexLanguageModel
import com.alnetor.ewaapp.domain.entity.User
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MainSettingsInteractor(
        private val userInteractor: UserInteractor,
        private val languageInteractor: LanguageInteractorFacade
) {
    /**
     * A PublishSubject keeps no value, so only values emitted after the pipeline subscribes reach
     * it.
     */
    private val changeEnableAdultContentSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Null means no pipeline is subscribed yet or dispose() has run.
     */
    private var changeEnableAdultContentDisposable: Disposable? = null
    private val changeWordsSetSubject: PublishSubject<Int> = PublishSubject.create()
    private var changeWordsSetDisposable: Disposable? = null

    /**
     * The subjects are kept, so a write after dispose() creates a new subscription, and
     * distinctUntilChanged starts over with no previous value.
     */
    fun dispose() {
        changeEnableAdultContentDisposable?.dispose()
        changeEnableAdultContentDisposable = null
        changeWordsSetDisposable?.dispose()
        changeWordsSetDisposable = null
    }

    val user: Flowable<User>
        get() = userInteractor.loadUser()

    val complexLanguages: Flowable<ComplexLanguageModel> get() = languageInteractor.getComplexLanguages()

    val availableAuthWays: Single<AvailableAuthWays> get() = languageInteractor.getAvailableAuthWays()

    fun enableAdultContent(enable: Boolean) {
        // Toggles true, false, true sent within 400 ms give a single update with true once 400 ms
        // pass quietly. It is dropped if it equals the last debounced value. A failed update is
        // logged and becomes an empty stream, so the pipeline survives for later toggles.
        if (changeEnableAdultContentDisposable == null) {
            changeEnableAdultContentDisposable = changeEnableAdultContentSubject
                    .debounce(400L, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .flatMap { enableAdultContent ->
                        userInteractor.enableAdultContent(enableAdultContent).toObservable()
                                .doOnError { e -> Timber.e(e, "Error update user adult content") }
                                .onErrorResumeNext(Observable.empty())
                    }
                    .subscribe(
                            { user -> Timber.d("Enable user adult content: ${user.adultContent}") },
                            { e -> Timber.e(e, "Error update user adult content") }
                    )
        }
        // Sent after the subscription above so the value is not lost.
        changeEnableAdultContentSubject.onNext(enable)
    }

    fun setWordsSet(countWords: Int) {
        // Same pipeline shape as enableAdultContent: 10, 20, 15 sent quickly send only 15 to
        // setWordSet. flatMap keeps an earlier request running when a later one starts.
        if (changeWordsSetDisposable == null) {
            changeWordsSetDisposable = changeWordsSetSubject
                    .debounce(400L, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .flatMap { count ->
                        userInteractor.setWordSet(count).toObservable()
                                .doOnError { e -> Timber.e(e, "Error update user word set") }
                                .onErrorResumeNext(Observable.empty())
                    }
                    .subscribe(
                            { user -> Timber.d("Update user word set: ${user.setCount}") },
                            { e -> Timber.e(e, "Error update user word set") }
                    )
        }
        changeWordsSetSubject.onNext(countWords)
    }

    val userRatingAboutApp: Int get() = userInteractor.getUserRatingAboutApp()

    /**
     * Written immediately, without the debounce used for the other writes.
     */
    fun saveUserRatingAboutApp(userRating: Int) = userInteractor.setUserRatingAboutApp(userRating)
}
