/*
 * Loads the onboarding model once at construction, fills its language pages from the language
 * list, the remote config and saved choices, and keeps the result in a BehaviorSubject that every
 * other method reads and re-emits. Callers watch copies through cachedPageModelObservable or the
 * navigation-state stream, and call updatePageModelOnNavigateForward when the user moves forward,
 * which tracks analytics and saves the answer for the current page. changePage and
 * changeCurrentPage edit the stored model in place and re-emit it. syncDataBeforeExitOnboarding
 * comes last: it fills empty pages with defaults, sends the data, updates the user's languages and
 * clears the saved state.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.domain

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.analytics.AnalyticsTypeConverter
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.FacebookCompeteOnboardingEvent
import com.alnetor.ewaapp.analytics.OnboardingLanguageChooseSelect
import com.alnetor.ewaapp.analytics.OnboardingLanguageToLearnSelect
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewa_core.utils.extensions.exhaustive
import com.alnetor.ewaapp.utils.extensions.deepCopy
import com.alnetor.ewaapp.utils.extensions.retry
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class OnboardingInteractor(
        internal val onboardingRepository: OnboardingRepository,
        private val languageUseCase: LanguageUseCase,
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val deviceInfoProvider: DeviceInfoProvider,
        private val eventsLogger: EventsLogger,
        private val userInteractor: UserInteractor
) {

    /**
     * Holds the one shared model instance. It stays empty until initOnboardingModel succeeds, so
     * methods guarded by hasValue do nothing before then, while firstOrError-based methods wait
     * for the first emission.
     */
    private val pagesModelSubject = BehaviorSubject.create<OnboardingModel>()

    init {
        // Starts the load on the computation scheduler, so the constructor returns before any
        // model is available.
        initOnboardingModel()
    }

    val cachedPageModelObservable: Observable<OnboardingModel>
        get() {

        // serialize lets several threads call onNext on the subject, and deepCopy means
        // subscribers get copies rather than the instance that changePage and changeCurrentPage
        // mutate.
        return pagesModelSubject
                .serialize()
                .map { pageModel -> pageModel.deepCopy() }
    }

    /**
     * Reads the current model, runs the work for the page being left, then emits the result as the
     * new current model. If the subject holds an error, the Single fails with it.
     */
    fun updatePageModelOnNavigateForward() : Single<OnboardingModel>{
        return pagesModelSubject
                .firstOrError()
                .flatMap {
                    when(it.currentPageId) {
                        OnboardingPageId.CHOOSE_LANGUAGE -> {
                            getLanguageCodeFromOnboardingModel(it)?.let { analyticsValue ->
                                eventsLogger.trackEvent(OnboardingLanguageChooseSelect(analyticsValue))
                            }
                            // Only this branch can change the page list: it may insert, fill or
                            // remove the language-to-learn page before the user reaches it.
                            updateLangToLearnPage(it)
                        }
                        OnboardingPageId.LANGUAGE_TO_LEARN -> {
                            getLanguageToLearnCodeFromOnboardingModel(it)?.let { analyticsValue ->
                                eventsLogger.trackEvent(OnboardingLanguageToLearnSelect(analyticsValue, false))
                            }
                            saveLangToLearn(it)
                            Single.just(it)
                        }
                        OnboardingPageId.AGE -> {
                            saveUserAgeMature(it)
                            Single.just(it)
                        }
                        OnboardingPageId.LEAVE_EMAIL -> {
                            saveUserEmail(it)
                            Single.just(it)
                        }
                        else -> {
                            Single.just(it)
                        }
                    }
                }
                .doOnSuccess { pagesModelSubject.onNext(it) }
    }

    /**
     * distinctUntilChanged depends on NavigationState equality, so emissions that leave navigation
     * unchanged are dropped.
     */
    fun getNavigationStateForCurrentPage(): Observable<NavigationState> {
        return cachedPageModelObservable
                .map { it.toNavigationState() }
                .distinctUntilChanged()
    }

    fun changePage(page: OnboardingPage) {
        if (pagesModelSubject.hasValue()) {
            // Mutates the stored model directly and re-emits the same instance. Observers still
            // get independent copies because of the deepCopy in cachedPageModelObservable.
            pagesModelSubject.blockingFirst()
                    .apply {
                        updatePage(page)
                        pagesModelSubject.onNext(this)
                    }
        }
    }

    fun changeCurrentPage(pageId: OnboardingPageId) {
        if (pagesModelSubject.hasValue()) {
            pagesModelSubject.blockingFirst()
                    .apply {
                        updateCurrentPositionByPageId(pageId)
                        // The position is persisted before the emit, so a restored onboarding
                        // resumes on this page.
                        onboardingRepository.saveStateOnboarding(this)
                        pagesModelSubject.onNext(this)
                    }
        }
    }

    /**
     * The pipeline runs in this order: default values for empty pages, repository sync, user
     * language change, then the completion analytics event. Saved state is cleared only if every
     * step succeeds, so a failure leaves it available for another attempt.
     */
    fun syncDataBeforeExitOnboarding(): Single<NavigationItem> {

        return pagesModelSubject
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Fills pages that have no value with the repository defaults in place, so the
                // sync and the language change below see completed answers.
                it.substituteToEmptyValuePages(onboardingRepository.getDefaultValuesForPages())
                Single.just(it)
            }
            .flatMap { onboardingModel ->
                onboardingRepository.syncOnboardingData(onboardingModel)
                    .flatMap { navigationItem ->
                        syncChooseLanguage(onboardingModel)
                            .toSingle { navigationItem }
                    }

                    .map { navigationItem ->
                        Pair(onboardingModel, navigationItem)
                    }
            }
            .map { (onboardingModel, navigationItem) ->
                eventsLogger.trackEvent(FacebookCompeteOnboardingEvent(
                    AnalyticsTypeConverter.convertOnBoardingWhiteSteps(
                        onboardingModel.pages.map { it.id }
                    )))
                navigationItem
            }
            .map { navigationItem ->
                if(navigationItem.section == "words") {
                    // A "words" destination is redirected to "courses", keeping every other field
                    // of the item.
                    navigationItem.copy(section = "courses")
                } else {
                    navigationItem
                }
            }
            .doOnSuccess { onboardingRepository.clearSavedStateOnboarding() }
    }

    /**
     * Read from remote config on each call, not cached here.
     */
    fun getOnboardingRecommendationsLanguages() : List<String> {
        return remoteConfigUseCase.config()
            .onboardingRecommendationLangCodes
    }

    fun getChosenLanguageCode() : String? {
        // Returns null until the model has loaded rather than blocking on the subject.
        return if (pagesModelSubject.hasValue()) {
            pagesModelSubject.blockingFirst().let {
                getLanguageCodeFromOnboardingModel(it)
            }
        } else null
    }

    //region Private helpers functions

    private fun canSelectLanguageToLearn(): Boolean {
        return remoteConfigUseCase.config().onboardingCanSelectLanguageToLearn
    }

    private fun isRecommendationsEnabled(): Boolean {
        return remoteConfigUseCase.config()
                .onboardingRecommendationEnabled
    }

    /**
     * Finds the language whose equalsWithLanguage matches the given code and returns its
     * supportedProfiles. An unknown code gives an empty list, not an error.
     */
    private fun getLanguageCodesToLearn(chosenLanguageCode: String): Single<List<String>> {
        return languageUseCase.getLanguages()
                .firstOrError()
                .map { languageList ->
                    languageList
                            .firstOrNull { it.equalsWithLanguage(chosenLanguageCode) }
                            ?.supportedProfiles
                            ?: emptyList()
                }
    }

    private fun isDisplayLanguagesToLearn(selectedLanguageCode: String?,
                                          languageCodesToLearn: List<String>) : Boolean {

        // True when the chosen code is "en" or the offered codes contain "es". For example, "fr"
        // with ["en", "es"] gives true, and "fr" with ["en"] gives false.
        return (selectedLanguageCode == "en" || languageCodesToLearn.contains("es"))
                || (languageCodesToLearn.contains("es") && languageCodesToLearn.contains("en"))
    }

    /**
     * Initial pass over the model: the choose-language page must be filled first, because the
     * language-to-learn options depend on its value.
     */
    private fun updateOnboardingModelByLanguages(onboardingModel: OnboardingModel) : Single<OnboardingModel> {
        return mergeOnboardingModelWithLanguages(onboardingModel)
                .flatMap { mergeOnboardingModelWithLanguagesToLearn(it) }
    }

    private fun mergeOnboardingModelWithLanguages(onboardingModel: OnboardingModel) : Single<OnboardingModel> {
        // A model without a list-type choose-language page passes through unchanged.
        val chooseLanguagePage = onboardingModel.getPageById(OnboardingPageId.CHOOSE_LANGUAGE) as? OnboardingListPage
                ?: return Single.just(onboardingModel)

        return languageUseCase.getLanguages()
            .firstOrError()
            .map { languages ->

                val currentLanguageCode = chooseLanguagePage.currentValue
                        ?: onboardingRepository.getLanguageCode()
                        ?: run {
                            val deviceCode = deviceInfoProvider.getDeviceLanguage()
                            languages.firstOrNull { it.equalsWithLanguage(deviceCode) }?.code
                        }

                chooseLanguagePage.updateValues(languages.map { it.code }, currentLanguageCode)
                chooseLanguagePage.isCompleted = true

                // If the page still has no value after updateValues, it is left incomplete and the
                // position is cleared, so onboarding restarts from the beginning instead of
                // skipping the choice.
                if (chooseLanguagePage.currentValue == null) {
                    chooseLanguagePage.isCompleted = false
                    onboardingModel.clearCurrentPosition()
                }

                if (!isRecommendationsEnabled()) {
                    // The recommendation page is removed here when the remote flag is off, so it
                    // never appears in navigation.
                    onboardingModel.removePageById(OnboardingPageId.RECOMMENDATION)
                }

                onboardingModel
            }
    }

    private fun mergeOnboardingModelWithLanguagesToLearn(onboardingModel: OnboardingModel) : Single<OnboardingModel> {
        val chooseLanguagePage = onboardingModel.getPageById(OnboardingPageId.CHOOSE_LANGUAGE) as? OnboardingListPage
        // Unlike updateLangToLearnPage, this never inserts the page. It only refreshes one that
        // already exists and has a chosen language.
        val currentValue = chooseLanguagePage?.currentValue
                ?: return Single.just(onboardingModel)

        val languageToLearnPage = onboardingModel.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingListPage
                ?: return Single.just(onboardingModel)

        return getLanguageCodesToLearn(currentValue)
                .map { languageCodesToLearn ->
                    val updatedLangToLearnPage = updateLangToLearnPageByLanguages(languageCodesToLearn, languageToLearnPage)
                    onboardingModel.updatePage(updatedLangToLearnPage)
                    onboardingModel
                }
    }

    private fun updateLangToLearnPage(onboardingModel: OnboardingModel) : Single<OnboardingModel> {
        if (onboardingModel.currentPageId != OnboardingPageId.CHOOSE_LANGUAGE) {
            return Single.just(onboardingModel)
        }

        // With no chosen language, the options are looked up for "en".
        val selectedLanguageCode = getLanguageCodeFromOnboardingModel(onboardingModel) ?: "en"
        return getLanguageCodesToLearn(selectedLanguageCode)
                .subscribeOn(Schedulers.computation())
                .map { languageCodesToLearn ->

                    if (canSelectLanguageToLearn() && isDisplayLanguagesToLearn(selectedLanguageCode, languageCodesToLearn)) {

                        // Reuses the existing page, or inserts a fresh one when it was removed on
                        // an earlier pass through this step.
                        val languageToLearnPage = (onboardingModel.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingListPage)
                                ?: OnboardingListPage(OnboardingPageId.LANGUAGE_TO_LEARN).also {
                                    onboardingModel.insertIfNotExist(it)
                                }

                        val updatedLangToLearnPage = updateLangToLearnPageByLanguages(languageCodesToLearn, languageToLearnPage)

                        onboardingModel.updatePage(updatedLangToLearnPage)
                    } else {

                        onboardingModel.removePageById(OnboardingPageId.LANGUAGE_TO_LEARN)

                        // A single offered code is used as is, and any other count falls back to
                        // "en". For example, ["es"] gives "es", while [] or ["en", "es"] give
                        // "en".
                        val langToLearnCode = if (languageCodesToLearn.size == 1) languageCodesToLearn.firstOrNull()
                                ?: "en" else "en"
                        // The second argument is true on this path, where the code is chosen
                        // without the user seeing the page, and false on the forward-navigation
                        // path.
                        eventsLogger.trackEvent(OnboardingLanguageToLearnSelect(langToLearnCode, true))
                        onboardingRepository.saveLanguageToLearnCode(langToLearnCode)
                    }

                    onboardingModel
                }

    }

    private fun updateLangToLearnPageByLanguages(langCodesToLearn: List<String>, langToLearnPage: OnboardingListPage) : OnboardingListPage {
        // Falls back to the saved code, so a returning user's earlier choice is preselected.
        var currentValue = langToLearnPage.currentValue
                ?: onboardingRepository.getLanguageToLearnCode()

        // A saved value that is not offered for the chosen language is dropped
        if (currentValue != null && !langCodesToLearn.contains(currentValue)) {
            currentValue = null
        }

        langToLearnPage.updateValues(langCodesToLearn, currentValue)
        // The page counts as completed only when a valid preselection exists.
        langToLearnPage.isCompleted = currentValue != null
        return langToLearnPage
    }

    /**
     * Marks unanswered pages done in place so navigation does not stop on them. List pages stay
     * open unless the remote flag and the page both allow skipping, and the calculating page is
     * never marked.
     */
    private fun setupDefaultDoneForPages(onboardingModel: OnboardingModel) : OnboardingModel {
        val onboardingCanSkipQuestions = remoteConfigUseCase
                .config()
                .onboardingCanSkipQuestions

        onboardingModel.pages
                .filterNot { it.isCompleted }
                .forEach { page ->
                    val canSkipPage = onboardingCanSkipQuestions && page.canSkip

                    if ((canSkipPage || page !is OnboardingListPage)
                            && page.id != OnboardingPageId.PERSONAL_PROGRAM_CALCULATING) {
                        page.isCompleted = true
                    }
                }

        return onboardingModel
    }

    @Suppress("USELESS_CAST")
    private fun getLanguageCodeFromOnboardingModel(onboardingModel: OnboardingModel): String? {
        return (onboardingModel.getPageById(OnboardingPageId.CHOOSE_LANGUAGE) as? OnboardingListPage)
                ?.currentValue
    }

    @Suppress("USELESS_CAST")
    private fun getLanguageToLearnCodeFromOnboardingModel(onboardingModel: OnboardingModel): String? {
        return (onboardingModel.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingListPage)
                ?.currentValue
    }

    internal fun syncChooseLanguage(onboardingModel: OnboardingModel): Completable {
        // Falls back to the first two lowercased characters of the device language, for example
        // "pt-BR" gives "pt".
        val chosenLanguageCode = getLanguageCodeFromOnboardingModel(onboardingModel)
                ?: deviceInfoProvider.getDeviceLanguage().toLowerCase().take(2)

        val chosenLanguageToLearnCode = getLanguageToLearnCodeFromOnboardingModel(onboardingModel)
                ?: onboardingRepository.getLanguageToLearnCode()

        // When neither the page nor the repository has a code to learn, "en" is sent.
        return userInteractor.changeUserLanguages(chosenLanguageCode, chosenLanguageToLearnCode ?: "en")
    }

    //endregion

    // region Initialize onboarding model with needed languages data

    private fun initOnboardingModel() {
        // The model is loaded, its language pages are filled, and default completion is applied.
        // The result is emitted once.
        onboardingRepository
                .getOnboardingModel()
                .subscribeOn(Schedulers.computation())
                .flatMap { onboardingModel -> updateOnboardingModelByLanguages(onboardingModel) }
                .map { onboardingModel -> setupDefaultDoneForPages(onboardingModel) }
                .retry(3, 1_000)
                .subscribeBy(
                        onError = { e ->
                            Timber.e(e, "Init onboarding model failed")
                            if (!pagesModelSubject.hasValue()) {
                                // An error is pushed only while the subject is still empty, so a
                                // model that has already loaded is not replaced by a terminal
                                // error.
                                pagesModelSubject.onError(e)
                            }
                        },
                        onSuccess = { onboardingModel ->
                            Timber.d("Initialized onboarding model. Pages: ${onboardingModel.pages.map { it.id }}, currentPage: ${onboardingModel.currentPageId}")
                            pagesModelSubject.onNext(onboardingModel)
                        }
                )
                .exhaustive
    }

    // endregion

    // region Save/Sync onboarding data

    private fun saveUserAgeMature(onboardingModel: OnboardingModel) {
        val tag = onboardingModel.getPageById(OnboardingPageId.AGE)
                ?.let { it as? OnboardingListPage }
                ?.currentValue
                ?: false

        // The repository receives only whether the chosen age value is one of its mature-age ids.
        onboardingRepository.saveMatureAge(onboardingRepository.getMatureAgeValueIds().contains(tag))
    }

    private fun saveLangToLearn(onboardingModel: OnboardingModel) {
        val tag = getLanguageToLearnCodeFromOnboardingModel(onboardingModel)
        // Nothing is saved when the page has no value, so an earlier saved code stays.
        tag?.let { onboardingRepository.saveLanguageToLearnCode(it) }
    }

    private fun saveUserEmail(onboardingModel: OnboardingModel) {
        // Saves only when the page is a value page with a saved value. Otherwise the call does
        // nothing.
        onboardingModel.getPageById(OnboardingPageId.LEAVE_EMAIL)
                ?.let { it as? OnboardingValuePage }
                ?.savedValue
                ?.let {
                    onboardingRepository.saveUserEmail(it)
                }
    }

    // endregion
}
