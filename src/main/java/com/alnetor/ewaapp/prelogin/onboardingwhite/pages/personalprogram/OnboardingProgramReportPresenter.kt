/*
 * Builds the personal-program report once for each presenter. It takes the current onboarding page
 * model and turns the answers for four fixed pages into ReportItem rows. The rows reach the view
 * on the main thread. Errors are logged and passed to the view as a message, and the single
 * subscription is disposed with the presenter.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.OnboardingConsts
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingListPage
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.program.report.ReportItem
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import timber.log.Timber

/**
 * The personal program: one row for each onboarding question the user answered.
 */
class OnboardingProgramReportPresenter(
    private val onboardingInteractor: OnboardingInteractor,
    private val errorHandler: ErrorHandler,
    private val l10nResourcesProvider: L10nResourcesProvider
) : MvpPresenter<OnboardingProgramReportView>() {

    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // firstOrError takes only the model that is current at subscription, and an observable
        // that completes with no value goes to the error branch. There is no subscribeOn, so
        // createReportItems runs on the thread that emits the model.
        val disposable = onboardingInteractor.cachedPageModelObservable
            .firstOrError()
            .map { createReportItems(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items -> viewState.updateReportItems(items) }, { e ->
                Timber.tag("onboarding").e(e)
                // A null message from the error handler becomes an empty string, so the dialog is
                // still shown.
                viewState.showError(errorHandler.getMessageByError(e).orEmpty())
            })
        subscriptions.add(disposable)
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    /**
     * The result keeps REPORT_PAGES order. It skips any page that is missing, is not a list page
     * or has no current value. For example, answers for only level and age give two rows, with
     * level first.
     */
    private fun createReportItems(model: OnboardingModel): List<ReportItem> =
        REPORT_PAGES.mapNotNull { (pageId: OnboardingPageId, titleRes: Int) ->
            val value: String = (model.getPageById(pageId) as? OnboardingListPage)?.currentValue
                ?: return@mapNotNull null
            // When no localized text exists for the answer, the raw answer is used instead.
            val description = OnboardingConsts.createTextByValuePage(value) {
                l10nResourcesProvider.getLocalizationString(it)
            } ?: value
            val icon = OnboardingConsts.createIconResByValuePage(value)
            // An icon id of 0 means the answer has no icon, so the study icon is used.
            ReportItem(
                title = l10nResourcesProvider.getLocalizationString(titleRes),
                description = description,
                iconResId = if (icon != 0) icon else R.drawable.ic_icon_study_60dp
            )
        }

    private companion object {
        val REPORT_PAGES: List<Pair<OnboardingPageId, Int>> = listOf(
            OnboardingPageId.LANGUAGE_LEVEL to R.string.onboarding_report_level,
            OnboardingPageId.MOTIVATION to R.string.onboarding_report_motivation,
            OnboardingPageId.WAY_TO_LEARN to R.string.onboarding_report_way_to_learn,
            OnboardingPageId.AGE to R.string.onboarding_report_age
        )
    }
}
