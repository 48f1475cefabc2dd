/*
 * Drives the welcome page. On first attach it registers the sign-in callback and loads the sign-in
 * ways, which decide whether the sign-in button is shown. A chosen way starts sign-in through
 * authController. A successful social sign-in is exchanged for a session, and the view then goes
 * to the main screen or the next onboarding page. All subscriptions share one CompositeDisposable.
 * onDestroy unregisters the callback, disposes the subscriptions and clears the welcome injector.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome

import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.auth.AuthController
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import timber.log.Timber

/**
 * First onboarding page: continue with the onboarding, or sign in to an existing account.
 */
class OnboardingWelcomePresenter(
    private val languageInteractorFacade: LanguageInteractorFacade,
    private val errorHandler: ErrorHandler,
    private val authController: AuthController,
    private val sessionController: SessionController,
    private val eventsLogger: EventsLogger
) : MvpPresenter<OnboardingWelcomeView>() {

    private val subscriptions = CompositeDisposable()
    /**
     * Stays empty until loadAuthWays delivers, so a tap before then opens a dialog with no ways.
     */
    private var authWays: List<AuthServiceId> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registered per presenter, not per view, so sign-in results arriving while the view is
        // recreated still reach viewState.
        authController.setCallback(authCallback)
        loadAuthWays()
    }

    override fun onDestroy() {
        authController.setCallback(null)
        subscriptions.dispose()
        // Drops the welcome injector together with this presenter.
        OnboardingWelcomeInjector.clear()
        super.onDestroy()
    }

    fun onContinueClick() {
        viewState.goToNextOnboardingPage()
    }

    fun onChooseAuthClick() {
        viewState.openAuth(authWays)
    }

    fun onAuthServiceClick(authServiceId: AuthServiceId) {
        authController.signIn(authServiceId)
    }

    private fun loadAuthWays() {
        // Server ways are merged with the local ones. On any error only the local ways are used,
        // so this failure is swallowed before the subscriber.
        val disposable = languageInteractorFacade.getAvailableAuthWays()
            .map { AuthServicesProvider.mergeWithLocalServiceIds(it.authServiceIds) }
            .onErrorReturn { AuthServicesProvider.localAvailableServiceIds() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ways ->
                authWays = ways
                // An empty list hides the sign-in button. AddToEndSingleStrategy replays the last
                // value to a recreated view.
                viewState.toggleButtonChooseAuth(ways.isNotEmpty())
            }, { e -> Timber.e(e) })
        subscriptions.add(disposable)
    }

    /**
     * A social sign-in lands here; an account that already chose its language goes straight to
     * the main screen.
     */
    private val authCallback = object : AuthController.AuthCallback {
        override fun onSignSuccess(authServiceId: AuthServiceId, token: String, userId: String?, email: String?) {
            val disposable = sessionController.signInBySocialNetworks(authServiceId, token, userId, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ authInfo ->
                    if (authInfo.hasLanguage) {
                        // An account that already has a language skips the remaining onboarding.
                        viewState.goToMain()
                    } else {
                        viewState.goToNextOnboardingPage()
                    }
                }, { e ->
                    Timber.e(e)
                    // A null message is shown as an empty string.
                    viewState.showError(errorHandler.getMessageByError(e).orEmpty())
                })
            subscriptions.add(disposable)
        }

        override fun onSignError(authServiceId: AuthServiceId, throwable: Throwable?) {
            // A null throwable shows no error.
            throwable?.let { viewState.showError(errorHandler.getMessageByError(it).orEmpty()) }
        }

        // Closing sign-in without a result leaves the page as it is.
        override fun onClose(authServiceId: AuthServiceId) {
        }
    }
}
