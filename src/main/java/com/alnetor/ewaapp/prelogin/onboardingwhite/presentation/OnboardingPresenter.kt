/*
 * Moves the user through the pages held by OnboardingInteractor. It reads the current
 * OnboardingModel from cachedPageModelObservable and writes page changes back through
 * changeCurrentPage or updatePageModelOnNavigateForward. On first attach it makes sure a session
 * exists, registering an anonymous account when needed, then shows the current page. After that it
 * keeps the Next button in step with the model and with any payment state the subscription page
 * sends. Next and Back step along model.pages. Stepping past the last page, or reaching the
 * recommendations page, sends the answers through syncDataBeforeExitOnboarding, and the returned
 * NavigationItem becomes the MainAction passed to the view on exit.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.presentation

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.NavigationItem
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractor
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.utils.appstate.AppState
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import timber.log.Timber
import java.util.Locale

/**
 * Drives the white onboarding: which page is shown, the Next button, and the exit to the main
 * screen once the answers are sent.
 */
class OnboardingPresenter(
    private val onboardingInteractor: OnboardingInteractor,
    private val onboardingRecommendationsInteractor: OnboardingRecommendationsInteractor,
    private val errorHandler: ErrorHandler,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val sessionController: SessionController,
    private val preferencesManager: PreferencesManager,
    private val eventsLogger: EventsLogger,
    private val localNotificationOnboardingInteractor: LocalNotificationOnboardingInteractor,
    private val appStateInteractor: AppStateInteractor
) : MvpPresenter<OnboardingView>() {

    /**
     * Collects the button, back, page and sync subscriptions. They pile up here until onDestroy
     * disposes all of them together.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Kept apart from the others so a new start can cancel the previous one.
     */
    private var startDisposable: Disposable? = null
    /**
     * Kept apart because its isDisposed flag is the guard against overlapping Next taps.
     */
    private var navigationDisposable: Disposable? = null

    /**
     * The last state sent by the subscription page. Null means the plain Next button is shown.
     */
    private var paymentState: OnboardingPaymentState? = null

    /**
     * Set once the answers were sent before the recommendations page; finishing then only leaves.
     */
    private var syncedMainAction: MainAction? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The app counts as in onboarding from here until leaveOnboarding switches it to MAIN.
        appStateInteractor.updateState(AppState.ONBOARDING)
        start()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        startDisposable?.dispose()
        navigationDisposable?.dispose()
        OnboardingInjector.clear()
        super.onDestroy()
    }

    /**
     * Runs the whole start sequence again. Inside start, the previous start subscription is
     * disposed first.
     */
    fun refresh() {
        start()
    }

    fun onNextClick() {
        // A tap passes only when there was no earlier navigation or it has ended. A Single
        // subscriber marks itself disposed once it succeeds or fails, so a finished Next does not
        // block the next tap.
        if (navigationDisposable?.isDisposed == false) return

        // Only a completed page advances. Its updated model is paired with true and goes to
        // goForward. An incomplete page is paired with false and nothing happens.
        navigationDisposable = onboardingInteractor.cachedPageModelObservable
            .firstOrError()
            .flatMap { model ->
                if (model.currentPage.isCompleted) {
                    onboardingInteractor.updatePageModelOnNavigateForward().map { it to true }
                } else {
                    io.reactivex.Single.just(model to false)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (model, canGoNext) ->
                if (canGoNext) goForward(model)
            }, { e ->
                Timber.tag("onboarding").e(e)
                viewState.showError(errorHandler.getMessageByError(e).orEmpty())
            })
    }

    fun onBackClick() {
        val disposable = onboardingInteractor.cachedPageModelObservable
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                val pageIds = model.pages.map { it.id }
                val index = pageIds.indexOf(model.currentPageId)
                // indexOf gives -1 when the current id is not in pages, so both the first page and
                // an unknown page close the screen. Example: pages [A, B, C] with current B gives
                // index 1, and A slides in from the left.
                if (index > 0) {
                    showPage(pageIds[index - 1], AnimationShowPageType.BACK)
                } else {
                    viewState.close()
                }
            }, { e -> Timber.tag("onboarding").e(e) })
        subscriptions.add(disposable)
    }

    fun updateButtonByPaymentState(onboardingPaymentState: OnboardingPaymentState) {
        // Stored first so that the updateButton below reads it. It stays until a page other than
        // SUBSCRIPTION is shown.
        paymentState = onboardingPaymentState
        val disposable = onboardingInteractor.cachedPageModelObservable
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model -> updateButton(model) }, { e -> Timber.tag("onboarding").e(e) })
        subscriptions.add(disposable)
    }

    fun updateLocale(languageCode: String) {
        localNotificationOnboardingInteractor.startNotification(languageCode)
        viewState.updateUiWhithNewLocale(languageCode)
    }

    /**
     * Sends the answers and opens the main screen, or the feedback screen on top of it when asked.
     */
    fun tryFinishOnboarding(isShowFeedback: Boolean) {
        // This is the path after openRecommendations has already synced. No second sync runs, and
        // isShowFeedback still picks the target screen.
        syncedMainAction?.let {
            leaveOnboarding(it, isShowFeedback)
            return
        }

        // Progress stays on until the sync ends either way. On failure the user stays on the page
        // and can try again.
        viewState.toggleProgress(true)
        val disposable = syncData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mainAction ->
                viewState.toggleProgress(false)
                leaveOnboarding(mainAction, isShowFeedback)
            }, { e ->
                Timber.tag("onboarding").e(e)
                viewState.toggleProgress(false)
                viewState.showError(errorHandler.getMessageByError(e).orEmpty())
            })
        subscriptions.add(disposable)
    }

    private fun start() {
        // Cancels an earlier attempt so that two starts cannot both show a page.
        startDisposable?.dispose()
        viewState.toggleProgress(true)

        // An onboarding needs an account: a new install gets an anonymous one first.
        val registration = if (sessionController.isAuthorized) {
            Completable.complete()
        } else {
            // ignoreElement keeps only the success or failure of the registration; the registered
            // value is not used.
            sessionController.registerAnonymousAccount().ignoreElement()
        }

        // Registration runs on the io scheduler, and andThen reads the model only after it
        // completes. A registration failure skips the model and goes to loadOnboardingError.
        startDisposable = registration
            .subscribeOn(Schedulers.io())
            .andThen(onboardingInteractor.cachedPageModelObservable.firstOrError())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                viewState.toggleProgress(false)
                // When a language was already chosen, the local notification starts in it. With
                // none chosen, nothing starts here.
                onboardingInteractor.getChosenLanguageCode()?.let {
                    localNotificationOnboardingInteractor.startNotification(it)
                }
                // The first page appears with no slide. The language falls back to the device
                // locale.
                viewState.showCurrentPage(model.currentPage, AnimationShowPageType.NONE, getChosenLanguage())
                // Button observation begins only after a page is shown. Each successful start adds
                // another observation to subscriptions.
                observeButtonState()
            }, { e ->
                Timber.tag("onboarding").e(e)
                viewState.toggleProgress(false)
                viewState.loadOnboardingError(errorHandler.getMessageByError(e).orEmpty())
            })
    }

    private fun observeButtonState() {
        // Two models count as equal when the page id and its isCompleted flag both match. So only
        // a page switch, or a change in completion, redraws the button. Example: further edits on
        // an already completed page B emit nothing here.
        val disposable = onboardingInteractor.cachedPageModelObservable
            .distinctUntilChanged { old, new ->
                old.currentPageId == new.currentPageId && old.currentPage.isCompleted == new.currentPage.isCompleted
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model -> updateButton(model) }, { e -> Timber.tag("onboarding").e(e) })
        subscriptions.add(disposable)
    }

    private fun goForward(model: OnboardingModel) {
        val pageIds = model.pages.map { it.id }
        val index = pageIds.indexOf(model.currentPageId)
        // Example: pages [A, B, C] with current C gives index 2, and getOrNull(3) is null, so
        // onboarding finishes. A current id missing from pages gives index -1, which leads to the
        // first page.
        val nextPageId = pageIds.getOrNull(index + 1)

        when {
            nextPageId == null -> tryFinishOnboarding(false)
            // The recommendations page is never shown directly. It needs the answers synced first.
            nextPageId == OnboardingPageId.RECOMMENDATION -> openRecommendations(model)
            else -> showPage(nextPageId, AnimationShowPageType.NEXT)
        }
    }

    /**
     * Recommendations come after the answers were sent. When none can be shown, onboarding ends.
     */
    private fun openRecommendations(model: OnboardingModel) {
        // The answers are sent before recommendations load. doOnSuccess stores the action so that
        // a later finish does not sync again.
        viewState.toggleProgress(true)
        val disposable = syncData()
            .doOnSuccess { syncedMainAction = it }
            .flatMap { mainAction ->
                onboardingRecommendationsInteractor.loadRecommendations(
                    model,
                    onboardingInteractor.getChosenLanguageCode(),
                    onboardingInteractor.getOnboardingRecommendationsLanguages()
                )
                    .map { true }
                    .onErrorReturn { e ->
                        Timber.tag("onboarding").w(e, "Recommendations are skipped")
                        // A recommendations failure becomes false, so the user leaves onboarding
                        // with the synced action and sees no error. Only a sync failure reaches
                        // the error branch below.
                        false
                    }
                    .map { it to mainAction }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (hasRecommendations, mainAction) ->
                viewState.toggleProgress(false)
                if (hasRecommendations) {
                    showPage(OnboardingPageId.RECOMMENDATION, AnimationShowPageType.NEXT)
                } else {
                    leaveOnboarding(mainAction, false)
                }
            }, { e ->
                Timber.tag("onboarding").e(e)
                viewState.toggleProgress(false)
                viewState.showError(errorHandler.getMessageByError(e).orEmpty())
            })
        subscriptions.add(disposable)
    }

    private fun showPage(pageId: OnboardingPageId, animation: AnimationShowPageType) {
        onboardingInteractor.changeCurrentPage(pageId)
        // The model is read back after changeCurrentPage, and the page and button are drawn from
        // what it reports.
        val disposable = onboardingInteractor.cachedPageModelObservable
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                if (model.currentPageId != OnboardingPageId.SUBSCRIPTION) {
                    // Payment state belongs to the subscription page only. Leaving that page drops
                    // it, so a return there starts from the plain Next button until the page sends
                    // a new state.
                    paymentState = null
                }
                viewState.showCurrentPage(model.currentPage, animation, getChosenLanguage())
                updateButton(model)
            }, { e -> Timber.tag("onboarding").e(e) })
        subscriptions.add(disposable)
    }

    private fun updateButton(model: OnboardingModel) {
        val page = model.currentPage
        val nextText = l10nResourcesProvider.getLocalizationString(R.string.btn_next)

        val buttonState = when (page.id) {
            // The subscription page ignores isCompleted. With no payment state, Next is shown and
            // enabled. With a state, the button is disabled while loading and uses acceptText when
            // it is not blank. Example: acceptText "  " with isLoading false gives the Next text,
            // enabled.
            OnboardingPageId.SUBSCRIPTION -> {
                val state = paymentState
                if (state == null) {
                    ButtonState(nextText, true, true)
                } else {
                    ButtonState(
                        state.acceptText?.takeIf { it.isNotBlank() } ?: nextText,
                        !state.isLoading,
                        true
                    )
                }
            }
            else -> ButtonState(nextText, page.isCompleted, true)
        }
        viewState.updateButtonState(buttonState)
    }

    /**
     * Used by both the finish path and the recommendations path. Each call sends the answers
     * again.
     */
    private fun syncData() = onboardingInteractor.syncDataBeforeExitOnboarding()
        .map { navigationItem -> navigationItem.toMainAction() }

    private fun leaveOnboarding(mainAction: MainAction, isShowFeedback: Boolean) {
        // Both exits cancel the onboarding notification and switch the app state before the view
        // navigates.
        localNotificationOnboardingInteractor.cancelNotification()
        appStateInteractor.updateState(AppState.MAIN)
        if (isShowFeedback) {
            viewState.goToFeedback(mainAction)
        } else {
            viewState.goToPostOnboardingZone(mainAction)
        }
    }

    private fun getChosenLanguage(): String =
        onboardingInteractor.getChosenLanguageCode() ?: Locale.getDefault().language

    /**
     * lowercase() makes the match ignore case. A null or unknown section gives DEFAULT. Example:
     * "Library" becomes "library", which maps to LIBRARY.
     */
    private fun NavigationItem.toMainAction(): MainAction = when (section?.lowercase()) {
        "courses" -> MainAction.COURSES
        "words" -> MainAction.WORDS
        "books", "library" -> MainAction.LIBRARY
        "duels" -> MainAction.DUELS
        else -> MainAction.DEFAULT
    }
}
