/*
 * Presents the optional leave-email onboarding step. On first attach it reads the interactor's
 * current page once and shows any non-blank saved address. On each edit it validates the text and
 * writes the result back to that page through changePage. All subscriptions share one composite,
 * which is disposed along with the screen's injector on destroy.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail

import android.text.TextUtils
import android.util.Patterns

import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingValuePage
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di.OnboardingLeaveEmailInjector

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class OnboardingLeaveEmailPresenter @Inject constructor(
    private val onboardingInteractor: OnboardingInteractor
) : MvpPresenter<OnboardingLeaveEmailView>() {

    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscriptions.add(
            getLeaveEmailPage()
                .subscribe({ page ->
                    if (!page.savedValue.isNullOrBlank()) {
                        viewState.restoreEmail(page.savedValue!!)
                    }
                }, Timber::e)
        )
    }

    override fun onDestroy() {
        subscriptions.dispose()
        OnboardingLeaveEmailInjector.clear()
        super.onDestroy()
    }

    // interactions

    fun onValidateEmail(email: String) {
        val isValid = isValidEmail(email)
        onLeaveEmail(email, isValid)
    }

    private fun onLeaveEmail(email: String, eligible: Boolean) {
        subscriptions.add(
            getLeaveEmailPage().subscribe({ page ->
                onboardingInteractor.changePage(page.apply {
                    if (eligible) {
                        savedValue = email
                    }
                    isCompleted = eligible
                })
            }, Timber::e)
        )
    }

    // helpers

    // an empty address is accepted, as the email is optional
    private fun isValidEmail(target: CharSequence): Boolean {
        return TextUtils.isEmpty(target) || Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun getLeaveEmailPage(): Single<OnboardingValuePage> {
        // Takes only the first cached emission; if the current page is not an OnboardingValuePage
        // the cast fails and the error goes to Timber.
        return onboardingInteractor.cachedPageModelObservable.firstOrError()
            .map { it.currentPage as OnboardingValuePage }
    }

}
