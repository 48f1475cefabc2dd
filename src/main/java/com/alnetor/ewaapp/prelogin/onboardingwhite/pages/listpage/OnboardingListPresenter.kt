/*
 * Runs one list question of the onboarding. On first attach it sets the title for its page id and
 * loads that page from the interactor's cached model, turning each value into an item and marking
 * the current one. A pick writes the value into the same page object, sets completion and passes
 * the page to the interactor, then logs analytics and marks the item. setupInitParams must run
 * before the first attach, and results reach the view on the main thread.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.prelogin.OnboardingConsts
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingListPage
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListInjector
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import timber.log.Timber

/**
 * One question of the onboarding (level, age, motivation or way to learn) with one answer.
 */
class OnboardingListPresenter(
    private val onboardingInteractor: OnboardingInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val l10nResourcesProvider: L10nResourcesProvider
) : MvpPresenter<OnboardingListView>() {

    private val subscriptions = CompositeDisposable()

    /**
     * Set through setupInitParams before the first view attaches.
     */
    private lateinit var pageId: OnboardingPageId

    fun setupInitParams(pageId: OnboardingPageId) {
        this.pageId = pageId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Page ids with no title string give null, and the view's title is then left as it is.
        createTitleRes()?.let { viewState.updateTitle(l10nResourcesProvider.getLocalizationString(it)) }
        requestItems()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        OnboardingListInjector.clear()
        super.onDestroy()
    }

    fun onSelectItem(selectedItem: WhiteStyleItem) {
        // The tag holds the raw page value set in createItem, and items whose tag is not a String
        // are ignored.
        val value = selectedItem.tag as? String ?: return
        val disposable = getListPage()
            .map { page ->
                page.apply {
                    updateCurrentValue(value)
                    // Completion is read back from currentValue after the update, so if the
                    // current value ends up null the page stays not completed.
                    isCompleted = currentValue != null
                }
            }
            .doOnSuccess(onboardingInteractor::changePage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The event is logged only for values that OnboardingConsts maps to one, and the
                // item is marked only after the page has reached the interactor.
                OnboardingConsts.createAnalyticEventClickByValuePage(value)?.let(eventsLogger::trackEvent)
                viewState.updateSelectItem(selectedItem)
            }, { e -> Timber.e(e) })
        subscriptions.add(disposable)
    }

    private fun requestItems() {
        val disposable = getListPage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                val items = page.values.map { createItem(it) }
                viewState.updateItems(items)
                // This marks the item whose tag equals the current value, or no item when none
                // matches.
                viewState.updateSelectItem(items.firstOrNull { it.tag == page.currentValue })
            }, { e ->
                Timber.tag("onboarding").e(e)
                viewState.showError(errorHandler.getMessageByError(e).orEmpty())
            })
        subscriptions.add(disposable)
    }

    private fun createItem(value: String): WhiteStyleItem = WhiteStyleItem(
        title = OnboardingConsts.createTextByValuePage(value) { l10nResourcesProvider.getLocalizationString(it) } ?: value,
        iconRes = OnboardingConsts.createIconResByValuePage(value),
        tag = value
    )

    /**
     * Takes the first page model emitted and casts its page for pageId, so the Single fails if the
     * stream ends empty or if that page is missing or is not an OnboardingListPage.
     */
    private fun getListPage(): Single<OnboardingListPage> =
        onboardingInteractor.cachedPageModelObservable
            .firstOrError()
            .map { it.getPageById(pageId) as OnboardingListPage }

    private fun createTitleRes(): Int? = when (pageId) {
        OnboardingPageId.LANGUAGE_LEVEL -> R.string.onboarding_choose_level_title
        OnboardingPageId.AGE -> R.string.onboarding_choose_age_title
        OnboardingPageId.MOTIVATION -> R.string.onboarding_choose_motivation_title
        OnboardingPageId.WAY_TO_LEARN -> R.string.onboarding_way_to_learn_title
        else -> null
    }
}
