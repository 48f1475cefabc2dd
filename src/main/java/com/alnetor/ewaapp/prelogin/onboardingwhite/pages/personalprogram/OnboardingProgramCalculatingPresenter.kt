/*
 * Plays the calculation steps of the personal program page. It reads the page from the
 * interactor's cached model. A page that is already completed jumps straight to all points, and
 * otherwise a timer adds one point every 600 ms. After the last point, a second read of the model
 * marks the page completed and passes it to the interactor.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Shows the personal program being put together point by point; the page is completed, and Next
 * enabled, once every point is shown.
 */
class OnboardingProgramCalculatingPresenter(
    private val onboardingInteractor: OnboardingInteractor,
    private val errorHandler: ErrorHandler
) : MvpPresenter<OnboardingProgramCalculatingView>() {

    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startCalculating()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    private fun startCalculating() {
        val disposable = onboardingInteractor.cachedPageModelObservable
            .firstOrError()
            .map { it.getPageById(OnboardingPageId.PERSONAL_PROGRAM_CALCULATING) }
            .flatMapObservable { page ->
                if (page.isCompleted) {
                    Observable.just(POINTS_COUNT)
                } else {
                    // interval emits 0, 1, 2 and 3 here, so adding 1 gives 1 to 4 shown points,
                    // the first after 600 ms and the last after 2400 ms, and take then ends the
                    // stream.
                    Observable.interval(STEP_MILLIS, TimeUnit.MILLISECONDS)
                        .map { it.toInt() + 1 }
                        .take(POINTS_COUNT.toLong())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ shownPoints ->
                viewState.updateProgress(shownPoints * 100 / POINTS_COUNT, shownPoints)
                // The percent is integer division, so 1, 2, 3 and 4 points give 25, 50, 75 and
                // 100. The completed-page case also reaches this line, because it emits
                // POINTS_COUNT.
                if (shownPoints == POINTS_COUNT) {
                    completePage()
                }
            }, { e ->
                Timber.tag("onboarding").e(e)
                viewState.showError(errorHandler.getMessageByError(e).orEmpty())
            })
        subscriptions.add(disposable)
    }

    private fun completePage() {
        val disposable = onboardingInteractor.cachedPageModelObservable
            .firstOrError()
            .subscribe({ model ->
                model.getPageById(OnboardingPageId.PERSONAL_PROGRAM_CALCULATING)
                    ?.takeUnless { it.isCompleted }
                    ?.let { page ->
                        page.isCompleted = true
                        // Only a page that exists and is not yet completed gets here, so an
                        // already completed page is not passed to the interactor again.
                        onboardingInteractor.changePage(page)
                    }
            }, { e -> Timber.e(e) })
        subscriptions.add(disposable)
    }

    companion object {
        /**
         * The number of points in R.array.onboarding_calculating_points.
         */
        const val POINTS_COUNT = 4
        private const val STEP_MILLIS = 600L
    }
}
