/*
 * Drives the launch screen. On first attach it marks the app state as LAUNCH, recalculates local
 * alarm schedules and then runs a chain of steps: network check, remote config init, account check
 * or install event, language load, and finally routing by authorization and by the loaded user.
 * Each Rx step observes on the main thread and is added to one CompositeDisposable that onDestroy
 * disposes. Most failures show an error message, and onRetry restarts the chain from the network
 * check. For a non-premium user with a language, routing waits for whichever comes first, a
 * PaymentController callback or a 20 s timer; the synchronized paymentCompleted guard lets only
 * the first one navigate.
 */
package com.alnetor.ewaapp.prelogin.launch.presentation

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingVersion
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.ExperimentData
import com.alnetor.ewaapp.analytics.LaunchScreenError
import com.alnetor.ewaapp.analytics.LaunchScreenRetryTapped
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.domain.entity.User
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider
import com.alnetor.ewaapp.prelogin.launch.di.PreloginInjector
import com.alnetor.ewaapp.sales.data.SalesHandler
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.utils.NetworkUtils
import com.alnetor.ewaapp.utils.appstate.AppState
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Timer
import java.util.TimerTask
import moxy.MvpPresenter
import timber.log.Timber

class LaunchActivityPresenter(
    private val prefManager: PreferencesManager,
    private val dbProviderFactory: DbProviderFactory,
    private val userInteractor: UserInteractor,
    private val languageUseCase: LanguageUseCase,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val errorHandler: ErrorHandler,
    private val paymentController: PaymentController,
    private val eventsLogger: EventsLogger,
    private val sessionController: SessionController,
    private val localAlarmManager: LocalAlarmManager,
    private val usageTimeController: UsageTimeController,
    private val onboardingVersionProvider: OnboardingVersionProvider,
    private val saleInteractor: SaleInteractor,
    private val appStateInteractor: AppStateInteractor,
) : MvpPresenter<LaunchActivityView>() {

    /**
     * Holds every Rx subscription, including the main-thread task posted by the payment timer, so
     * that onDestroy stops them all together.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Set by handleSalesCase. When true, a user with a language goes to the sales screen instead
     * of post-login or the subscription check.
     */
    private var isSalesPush = false
    /**
     * One-shot guard that is never reset. The first payment outcome or timeout sets it, and any
     * later call to checkPaymentCompletedAndGoToPostLogin then does nothing.
     */
    private var paymentCompleted = false

    /**
     * Non-null only while checkUserSubscription is waiting for an answer.
     * clearPaymentCallbackAndTimer unregisters it and nulls it together with the timer.
     */
    private var paymentCallback: PaymentController.EventCallback? = null
    private var delayPaymentTimer: Timer? = null

    /**
     * The app state and alarm schedules are updated before the launch chain starts.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        appStateInteractor.updateState(AppState.LAUNCH)
        localAlarmManager.calculateSchedules()
        defineStartScreen()
    }

    /**
     * The payment callback and timer are released before the subscriptions are disposed, and the
     * prelogin injector is cleared as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        clear()
        PreloginInjector.clear()
        subscriptions.dispose()
    }

    fun clear() {
        clearPaymentCallbackAndTimer()
    }

    /**
     * data must be non-null, because the !! throws otherwise. The language falls back to "en" when
     * no user language is stored. The flag is set before parsing, so the sales route is taken even
     * when parsePushData yields null and no plan is saved.
     */
    fun handleSalesCase(data: Map<*, *>?) {
        isSalesPush = true
        val lang = prefManager.userLang ?: defaultLang
        SalesHandler.parsePushData(data!!, lang)?.let { plan ->
            saleInteractor.saveSalePlan(plan)
        }
    }

    /**
     * Logs the tap and reruns the whole chain from the network check. Subscriptions from the
     * earlier attempt stay in the composite.
     */
    fun onRetry() {
        eventsLogger.trackEvent(LaunchScreenRetryTapped())
        defineStartScreen()
    }

    /**
     * Without a network nothing further runs: the error is logged to analytics and a connection
     * message is shown until the user retries.
     */
    private fun defineStartScreen() {
        Timber.i("Define start screen")
        if (NetworkUtils.isNetworkAvailable()) {
            Timber.i("Define start screen - internet connection success")
            initRemoteConfig()
        } else {
            sendAnalyticEventError(Throwable("Network not available"), "Error when check network availability")

            viewState.showError(R.string.please_check_connection_message)
        }
    }

    /**
     * A failure here only shows a message. Unlike the later steps, it is not sent as a
     * launch-screen analytics error.
     */
    private fun initRemoteConfig() {
        Timber.i("Start init remote config")
        val disposable = remoteConfigUseCase
            .init()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.i("Remote config inited")
                    checkAppWasInstalled()
                },
                {
                    Timber.e(it, "Failed init remote config")
                    viewState.showError(errorHandler.getMessageByError(it, null))
                }
            )
        subscriptions.add(disposable)
    }

    /**
     * An authorized session skips the account lookup. If the account exists, languages load next;
     * otherwise the app is treated as a fresh install and the install event is sent first.
     */
    private fun checkAppWasInstalled() {
        if (sessionController.isAuthorized) {
            getLanguagesData()
            return
        }
        Timber.i("Start check account for existence")
        subscriptions.add(sessionController.checkAccountExists()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           Timber.i("Result of checking to account exists - %s", it)
                           if(it) {
                               getLanguagesData()
                           } else {
                               sendAppInstallEvent()
                           }
                       }, {
                           Timber.e(it, "Failed to check account for existence")
                           sendAnalyticEventError(it,"Failed to check account for existence")
                           viewState.showError(errorHandler.getMessageByError(it, null))
                       })
        )
    }

    /**
     * Languages load only from the callback passed to trackAppInstallEvent, after the experiment
     * data is set.
     */
    private fun sendAppInstallEvent() {
        Timber.i("Start send app install event")
        eventsLogger.trackAppInstallEvent {
            Timber.i("App install event was sent")
            setupExperimentalDataToAnalytic()
            getLanguagesData()
        }
    }

    /**
     * Copies the experiment from the already initialised remote config into analytics. If the
     * config has no experiment, any stored experiment data is cleared instead.
     */
    private fun setupExperimentalDataToAnalytic() {
        Timber.i("Setup experimental data from remote config to analytic")
        remoteConfigUseCase.config().experiment?.let {
            eventsLogger.setupExperimentData(ExperimentData(it.experimentId, it.experimentOptionId, it.experimentEvent))
        } ?: eventsLogger.clearExperimentData()
    }

    /**
     * Only the first emission is taken. The list is used just for logging, and success moves
     * straight on to routing.
     */
    private fun getLanguagesData() {
        Timber.i("Load languages...")
        subscriptions.add(
            languageUseCase.getLanguages()
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.i(
                        "Success loaded languages: %s",
                        it.map { language -> language.code }
                    )
                    defineStartScreenByAuth()
                }, {
                    Timber.e(it, "Error when load languages")
                    sendAnalyticEventError(it, "Error when load languages")

                    viewState.showError(errorHandler.getMessageByError(it, null))
                }
                )
        )
    }

    /**
     * An authorized session with an empty userId is treated as inconsistent, so local data is
     * wiped and the login zone is shown.
     */
    private fun defineStartScreenByAuth() {
        val isAuthorized = sessionController.isAuthorized
        Timber.i("Define start screen internal. isAuthorized: %s", isAuthorized)
        when {
            isAuthorized -> {
                if (prefManager.userId.isEmpty()) {
                    Timber.w("isAuthorized: true, but UserId not exists -> clearDb and goToLoginZone()")

                    clearDbAndGoToLoginZone()
                } else {
                    Timber.i("UserId exists -> processUserWithId()")

                    processUserWithId()
                }
            }

            else -> {
                Timber.i("Not authorized -> goToLoginZone()")
                roteToLoginZone()
            }
        }
    }

    /**
     * ONBOARDING_WHITE leads to the onboarding step, and every other onboarding version leads to
     * the new login zone.
     */
    private fun roteToLoginZone() {
        when (onboardingVersionProvider.currentOnboardingVersion) {
            OnboardingVersion.ONBOARDING_WHITE -> viewState.goToOnboardingStep()
            else -> viewState.goToNewLoginZone()
        }
    }

    /**
     * Uses the first emitted user. A NetworkException logs the user out by clearing local data.
     * Any other error only shows a message and leaves the screen waiting for a retry.
     */
    private fun processUserWithId() {
        Timber.i("ProcessUserWithId. Load user...")
        val disposable = userInteractor.loadUser()
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.i("processUserWithId. Subscribe success.")
                defineNextScreenByUser(it)
            }, {
                sendAnalyticEventError(it, "Error when load user")

                if (it is NetworkException) {
                    Timber.w(it, "Logout from launch screen because NetworkError received")
                    clearDbAndGoToLoginZone()
                } else {
                    Timber.e(it, "processUserWithId. Subscribe failed. Show error and goToLoginZone()")

                    viewState.showError(errorHandler.getMessageByError(it, null))
                }
            })
        subscriptions.add(disposable)
    }

    /**
     * An empty language code sends the user to onboarding, whatever the sale or premium state.
     * With a language, a sales push wins over premium, and premium skips the payment check. For
     * example, a premium user opened from a sales push goes to the sales screen.
     */
    private fun defineNextScreenByUser(user: User) {
        val hasLanguage = user.languageCode.isNotEmpty()
        val isPremium = user.subscription == SubscriptionType.PREMIUM
        Timber.i("defineNextScreenByUser. HasLanguage: %s. IsPremium: %s", hasLanguage, isPremium)

        when {
            hasLanguage -> {
                if (isSalesPush) {
                    viewState.goToSalesActivityOnSalesPush()
                } else if (isPremium) {
                    goToPostLogin()
                } else {
                    checkUserSubscription()
                }
            }

            else -> {
                viewState.goToOnboardingStep()
            }
        }
    }

    private fun checkUserSubscription() {
        // Success, purchase-not-found and error all end in close, so every outcome leads to
        // post-login. paymentProcess updates are ignored.
        paymentCallback = object : PaymentController.EventCallback {
            override fun successPayment() {
                Timber.i("Success payment and goToPostLogin")
                close()
            }

            override fun purchaseNotFound() {
                Timber.i("Not found purchase and goToPostLogin")
                close()
            }

            override fun errorPayment(error: Throwable, fatalError: Boolean) {
                val message = if (fatalError) "Fatal Error payment and goToPostLogin" else "Error payment and goToPostLogin"
                Timber.i(error, message)
                close()
            }

            override fun paymentProcess(processing: Boolean) {
                // pass
            }

            private fun close() {
                checkPaymentCompletedAndGoToPostLogin {
                    Timber.i("Checked user subscription and go to post login")
                    goToPostLogin()
                }
            }
        }
        // The callback is registered before activatePurchaseIfExists, so a result reported during
        // that call can still reach it.
        paymentController.addCallback(paymentCallback!!)
        paymentController.activatePurchaseIfExists()

        // Fallback if PaymentController never answers: after CancelTime (20,000 ms = 20 s) the
        // flow moves on anyway. The timer runs on its own thread and hands the check to the main
        // thread.
        delayPaymentTimer = Timer()
        delayPaymentTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The main-thread task is added to subscriptions, so onDestroy can cancel it if it
                // has not run yet.
                subscriptions.add(AndroidSchedulers.mainThread().scheduleDirect {
                    checkPaymentCompletedAndGoToPostLogin {
                        Timber.w("PaymentController not response for 20 seconds")
                        goToPostLogin()
                    }
                })
            }
        }, CancelTime)
    }

    /**
     * Synchronized on the presenter, so the payment callback and the timer path cannot both pass
     * the check. The first caller sets the flag, removes the callback and the timer, and then
     * navigates. For example, if success arrives at 5 s, the timer is cancelled; if the timer has
     * already posted its task, that task finds the flag set and does nothing.
     */
    @Synchronized
    private fun checkPaymentCompletedAndGoToPostLogin(run: Runnable) {
        if (!paymentCompleted) {
            paymentCompleted = true
            clearPaymentCallbackAndTimer()
            run.run()
        }
    }

    /**
     * Resume order: the book reader if a non-empty book id and a non-null type are saved, then an
     * open lesson, then the post-login zone. The lesson branch needs savedLessonId to be non-null,
     * or the !! throws.
     */
    private fun goToPostLogin() {
        val openReaderScreenBookId = prefManager.openReaderScreenBookId
        val openReaderScreenBookType = prefManager.openReaderScreenBookType

        when {
            openReaderScreenBookId.isNotEmpty() && openReaderScreenBookType != null -> {
                Timber.i("goToPostLogin. Go to book reader")
                viewState.goToBookReader(openReaderScreenBookId, openReaderScreenBookType)
            }
            prefManager.isOpenedLessonScreen -> {
                Timber.i("goToPostLogin. Go to lesson")
                viewState.goToLesson(
                    prefManager.lessonRepeat,
                    prefManager.savedLessonId!!
                )
            }
            else -> {
                Timber.i("goToPostLogin. Go to post login")
                viewState.goToPostLoginZone()
            }
        }
    }

    /**
     * Each part is nulled after release, so repeated calls, such as the one from onDestroy after
     * navigation has already happened, do nothing.
     */
    private fun clearPaymentCallbackAndTimer() {
        delayPaymentTimer?.let {
            it.cancel()
            delayPaymentTimer = null
        }
        paymentCallback?.let {
            paymentController.removeCallback(it)
            paymentCallback = null
        }
    }

    /**
     * Deletes all database records, closes the provider, clears preferences, the analytics user
     * id, usage time and the user cache, and then releases the language cache. onErrorComplete
     * turns any failure into completion after it is logged, so routing to the login zone still
     * happens when clearing fails.
     */
    private fun clearDbAndGoToLoginZone() {
        Timber.w("Failed to authorize user. Clear database...")
        val completable = Completable.fromCallable {
            val dbProvider = dbProviderFactory.getDbProvider()
                .apply {
                    deleteAll()
                }
            dbProvider.close()

            prefManager.clear()
            eventsLogger.clearUserId()
            usageTimeController.clear()
            userInteractor.releaseCache()
        }
            .andThen(languageUseCase.releaseCache())
            .doOnComplete {
                Timber.i("Database was cleared")
            }
            .doOnError {
                Timber.e(it, "Database was not cleared")
            }
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = completable.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onComplete = {
                roteToLoginZone()
            }
        )
        subscriptions.add(disposable)
    }

    /**
     * The event carries the description, the code that errorHandler maps from the error, and the
     * throwable's toString.
     */
    private fun sendAnalyticEventError(error: Throwable, description: String) {
        eventsLogger.trackEvent(
            LaunchScreenError(
                description,
                errorHandler.getCodeByError(error),
                error.toString()
            )
        )
    }

    /**
     * CancelTime is the payment wait in milliseconds (20,000 = 20 s). defaultLang is used when
     * preferences hold no user language.
     */
    private companion object {
        const val CancelTime = 20_000L
        const val defaultLang = "en"
    }
}
