/*
 * Runs an onboarding step where the user picks a language, either the app language or the language
 * to learn, depending on the type set before the first attach. On first attach it zips the cached
 * onboarding page with the language list, builds list items and pushes them and the current
 * selection to the view state. On the CHOOSE_LANGUAGE page it also applies the selected locale.
 * Tapping an item writes its code into that same page, hands the page to the interactor and
 * updates the view. Every subscription goes into one CompositeDisposable, which is disposed in
 * onDestroy.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages

import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingListPage
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageInjector
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import moxy.MvpPresenter
import timber.log.Timber
import javax.inject.Inject

class OnboardingChooseLanguagePresenter @Inject constructor(
    private val onboardingInteractor: OnboardingInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val languageUseCase: LanguageUseCase
) : MvpPresenter<OnboardingLanguageView>() {

    private val subscriptions = CompositeDisposable()
    /**
     * Holds the previous pick so that tapping the same item again does not apply the locale a
     * second time.
     */
    private var lastSelectedItem: WhiteStyleItem? = null

    /**
     * Must be set through setupInitParams before onFirstViewAttach. Reading it earlier throws
     * inside the Rx map, and the subscription's error callback receives that exception.
     */
    private lateinit var type: ChooseLanguageType

    fun setupInitParams(type: ChooseLanguageType) {
        this.type = type
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        requestLanguages()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()

        OnboardingChooseLanguageInjector.clear()
    }

    fun onSelectItem(selectedItem: WhiteStyleItem) {
        val selectedLangCode = getLangCode(selectedItem)
        // apply changes the cached page object in place. isCompleted is true only while
        // currentValue is non-null after the update.
        val disposable = getLanguageOnboardingPage()
            .map { page -> page.apply { updateCurrentValue(selectedLangCode); isCompleted = currentValue != null } }
            .doOnSuccess(onboardingInteractor::changePage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                viewState.updateSelectItem(selectedItem)

                // The locale changes only for the app-language type, only for a new item, and only
                // when the item's tag is a String.
                if (selectedItem != lastSelectedItem && selectedLangCode != null && type == ChooseLanguageType.LANGUAGE) {
                    viewState.updateLocale(selectedLangCode)
                }

                lastSelectedItem = selectedItem
            }, { e -> Timber.e(e) })

        subscriptions.add(disposable)
    }

    private fun requestLanguages() {
        // zip emits only after both sources succeed. If either one fails, the error branch logs
        // the failure and shows a message.
        val disposable = Singles.zip(getLanguageOnboardingPage(), getLanguages())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (page, languages) ->
                val (whiteStyleItems, selectItem) = createItems(page, languages)

                viewState.updateItems(whiteStyleItems)
                viewState.updateSelectItem(selectItem)

                // The initial locale is applied only for the app-language page when a selection
                // exists. For example, currentValue "en" with a matching language gives
                // updateLocale("en").
                if (page.id == OnboardingPageId.CHOOSE_LANGUAGE && selectItem != null) {
                    val langCode = getLangCode(selectItem)
                    langCode?.let(viewState::updateLocale)
                }
            }, { e ->
                Timber.tag("onboarding").e(e)
                viewState.showError(errorHandler.getMessageByError(e))
            })

        subscriptions.add(disposable)
    }

    /**
     * firstOrError takes the model that is current now; an empty source fails with
     * NoSuchElementException. The cast throws if the page is not an OnboardingListPage.
     */
    private fun getLanguageOnboardingPage(): Single<OnboardingListPage> {
        return onboardingInteractor.cachedPageModelObservable
            .firstOrError()
            .map { onboardingModel ->
                when (type) {
                    ChooseLanguageType.LANGUAGE -> onboardingModel.getPageById(OnboardingPageId.CHOOSE_LANGUAGE) as OnboardingListPage
                    ChooseLanguageType.LANGUAGE_TO_LEARN -> onboardingModel.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as OnboardingListPage
                }
            }
    }

    private fun getLanguages(): Single<List<LanguageModel>> {
        return languageUseCase.getLanguages()
            .firstOrError()
    }

    // Builds items for the page's language codes that have a known language; also returns the item for the current value
    private fun createItems(
        page: OnboardingListPage,
        languages: List<LanguageModel>
    ): Pair<List<WhiteStyleItem>, WhiteStyleItem?> {
        var selectedItem: WhiteStyleItem? = null

        val items = page.values
            .mapNotNull { code ->
                val item = languages
                    .firstOrNull { language -> language.equalsWithLanguage(code) }
                    ?.let { language ->
                        WhiteStyleItem(
                            title = language.nativeName,
                            tag = code
                        )
                    }
                // If the current code has no known language, item is null, so no selection is
                // reported. With duplicate codes, the last match wins.
                if (page.currentValue == code) {
                    selectedItem = item
                }
                item
            }

        return items to selectedItem
    }

    /**
     * Returns null when the tag is missing or is not a String.
     */
    private fun getLangCode(item: WhiteStyleItem): String? = item.tag as? String
}
