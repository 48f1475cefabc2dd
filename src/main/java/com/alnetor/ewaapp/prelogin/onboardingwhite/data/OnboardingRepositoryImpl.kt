/*
 * Builds the onboarding page model and keeps the user's progress in preferences across launches. A
 * read first picks a page order: the saved order if there is one, else one built from remote
 * config, else every page id. It then creates a page for each id and overlays the completion
 * flags, answers and current position from the JSON that saveStateOnboarding stored.
 * syncOnboardingData sends the chosen answers to the API and maps the reply to a navigation
 * target. The page order and the page state live in separate preference entries.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.data

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.NavigationItem
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingListPage
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingPage
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingRepository
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingValuePage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import timber.log.Timber

class OnboardingRepositoryImpl(
    private val preferencesManager: PreferencesManager,
    private val apiService: ApiService,
    private val remoteConfigUseCase: RemoteConfigUseCase
) : OnboardingRepository {

    /**
     * The model is rebuilt from defaults on every call and then patched with saved state, so the
     * preference reads run on the calling thread before the already-built Single is returned.
     */
    override fun getOnboardingModel(): Single<OnboardingModel> {
        val model = createDefaultPages()
        updateOnboardingBySaveModel(model)
        return Single.just(model)
    }

    override fun saveStateOnboarding(onboardingModel: OnboardingModel) {
        try {
            // State is serialized through OnboardingSaveModel, so only the current page and each
            // page's id, completion flag and values are stored; on an exception the preference is
            // not assigned and the error is only logged.
            val saveModel = OnboardingSaveModel(onboardingModel)
            val model = Gson().toJson(saveModel)
            preferencesManager.onboardingState = model
        } catch (e: Exception) {
            Timber.tag("onboarding").e(e, "Error save onboarding state")
        }
    }

    override fun syncOnboardingData(onboardingModel: OnboardingModel): Single<NavigationItem> {
        // Yields null for a page that is absent or is not a list page, so such answers are sent as
        // null fields.
        val pageValueById: (OnboardingPageId) -> String? = { (onboardingModel.getPageById(it) as? OnboardingListPage)?.currentValue }
        return apiService.sendOnboardingData(
            OnBoardingRequestModel(
                pageValueById(OnboardingPageId.AGE),
                null,
                pageValueById(OnboardingPageId.LANGUAGE_LEVEL),
                pageValueById(OnboardingPageId.WAY_TO_LEARN),
                pageValueById(OnboardingPageId.MOTIVATION),
                // The e-mail page is a value page, not a list page; a blank e-mail is sent as none.
                (onboardingModel.getPageById(OnboardingPageId.LEAVE_EMAIL) as? OnboardingValuePage)?.savedValue?.takeIf { it.isNotBlank() }
            )
        ).map {
            // A response without navigation gives a default NavigationItem rather than an error.
            it.result.navigation ?: NavigationItem()
        }
    }

    override fun clearSavedStateOnboarding() {
        preferencesManager.clearOnboardingData()
    }

    /**
     * Each default is one of that page's options in createDefaultPages; for example, "books" is
     * among the WAY_TO_LEARN options.
     */
    override fun getDefaultValuesForPages(): Map<OnboardingPageId, String> = mapOf(
        OnboardingPageId.LANGUAGE_LEVEL to "beginner",
        OnboardingPageId.MOTIVATION to "education",
        OnboardingPageId.WAY_TO_LEARN to "books"
    )

    /**
     * The when is exhaustive over OnboardingPageId, so a new constant stops compilation here until
     * it is given a page type. The LinkedHashMap keeps the chosen order, and a duplicate id keeps
     * its first position but holds the last page built.
     */
    private fun createDefaultPages(): OnboardingModel = getDefaultPagesOrder()
        .map { pageId ->
            when (pageId) {
                OnboardingPageId.WELCOME,
                OnboardingPageId.SUBSCRIPTION,
                OnboardingPageId.RECOMMENDATION,
                OnboardingPageId.PERSONAL_PROGRAM_CALCULATING,
                OnboardingPageId.PERSONAL_PROGRAM_REPORT -> OnboardingPage(pageId)

                OnboardingPageId.CHOOSE_LANGUAGE,
                OnboardingPageId.LANGUAGE_TO_LEARN -> OnboardingListPage(pageId)

                OnboardingPageId.AGE -> OnboardingListPage(pageId, false, true, listOf("0-17", "18-21", "22-35", "36-50", "50+"))
                OnboardingPageId.MOTIVATION -> OnboardingListPage(pageId, false, true, listOf("skills", "traveling", "education", "business", "communication"))
                OnboardingPageId.WAY_TO_LEARN -> OnboardingListPage(pageId, false, true, listOf("courses", "books", "words"))
                OnboardingPageId.LANGUAGE_LEVEL -> OnboardingListPage(pageId, false, true, listOf("beginner", "intermediate", "advanced"))

                OnboardingPageId.LEAVE_EMAIL -> OnboardingValuePage(pageId, true, true)
            }
        }.associateByTo(LinkedHashMap()) { it.id }
        .let { OnboardingModel(OnboardingPageId.WELCOME, it) }

    /**
     * Any exception from reading or parsing is logged and turned into null, so corrupt state is
     * treated like no saved state.
     */
    private fun readPagesResults(): OnboardingSaveModel? = try {
        val model = preferencesManager.onboardingState
        val type = object : TypeToken<OnboardingSaveModel>() {}.type
        val savedModel = Gson().fromJson<OnboardingSaveModel>(model, type)
        Timber.i("Read saved onboarding model: $savedModel. Json: $model")
        savedModel
    } catch (e: Exception) {
        Timber.tag("onboarding").e(e, "Error reading save onboard state")
        null
    }

    private fun updateOnboardingBySaveModel(onboardingModel: OnboardingModel) {
        readPagesResults()?.run {
            // If the saved state has no entry for LANGUAGE_TO_LEARN, that page is dropped from the
            // rebuilt model before values are applied.
            if (getResultByPageId(OnboardingPageId.LANGUAGE_TO_LEARN) == null) onboardingModel.removePageById(OnboardingPageId.LANGUAGE_TO_LEARN)
            onboardingModel.pages.forEach { page ->
                getResultByPageId(page.id)?.let { result ->
                    page.isCompleted = result.isCompleted ?: false
                    // Each value is applied only to the page kind that owns it, so a saved value
                    // on a page of the other kind is ignored.
                    result.currentValue?.let { if (page is OnboardingListPage) page.updateCurrentValue(it) }
                    result.savedValue?.let { if (page is OnboardingValuePage) page.savedValue = it }
                }
            }
            // The position is restored last, after any page has been removed.
            currentPageId?.let { onboardingModel.updateCurrentPositionByPageId(it) }
        }
    }

    /**
     * Example: a remote order of WELCOME, AGE, MOTIVATION leaves AGE and MOTIVATION after
     * filtering, giving WELCOME, CHOOSE_LANGUAGE, LANGUAGE_TO_LEARN, AGE, MOTIVATION,
     * SUBSCRIPTION, RECOMMENDATION. The chosen order is saved, so later calls return it without
     * consulting remote config.
     */
    private fun getDefaultPagesOrder(): List<OnboardingPageId> {
        val savedPagesOrder = readSavedOrderPages()
        if (savedPagesOrder.isNotEmpty()) {
            return savedPagesOrder
        }

        val remoteConfigOrder = remoteConfigUseCase.config().onboardingOrderPagesContentPart
        val staticPages = listOf(
            OnboardingPageId.WELCOME,
            OnboardingPageId.CHOOSE_LANGUAGE,
            OnboardingPageId.LANGUAGE_TO_LEARN,
            OnboardingPageId.SUBSCRIPTION,
            OnboardingPageId.RECOMMENDATION
        )
        val configPages = remoteConfigOrder.filter { !staticPages.contains(it) }

        // Remote config pages go between the language pages and the subscription page
        val result = if (configPages.isNotEmpty()) {
            val orderedList = mutableListOf<OnboardingPageId>()
            orderedList.add(OnboardingPageId.WELCOME)
            orderedList.add(OnboardingPageId.CHOOSE_LANGUAGE)
            orderedList.add(OnboardingPageId.LANGUAGE_TO_LEARN)
            orderedList.addAll(configPages)
            orderedList.add(OnboardingPageId.SUBSCRIPTION)
            orderedList.add(OnboardingPageId.RECOMMENDATION)
            orderedList
        } else OnboardingPageId.values().toList()

        saveOrderPages(result)
        return result
    }

    /**
     * These are the last three AGE options defined in createDefaultPages.
     */
    override fun getMatureAgeValueIds(): List<String> = listOf("22-35", "36-50", "50+")

    override fun saveLanguageToLearnCode(languageToLearnCode: String) {
        preferencesManager.onboardingLanguageToLearn = languageToLearnCode
    }

    override fun getLanguageToLearnCode(): String? {
        return preferencesManager.onboardingLanguageToLearn
    }

    /**
     * This comes from saved state only, so it stays null until saveStateOnboarding has stored a
     * CHOOSE_LANGUAGE value.
     */
    override fun getLanguageCode(): String? = readPagesResults()?.getResultByPageId(OnboardingPageId.CHOOSE_LANGUAGE)?.currentValue

    private fun saveOrderPages(pagesIds: List<OnboardingPageId>) {
        // Stored as comma-joined enum names, for example "WELCOME,CHOOSE_LANGUAGE", which
        // readSavedOrderPages splits back apart.
        preferencesManager.onboardingPagesOrder = pagesIds.joinToString(",") { it.name }
    }

    /**
     * A single name that is not an enum constant makes valueOf throw, so the whole saved order
     * becomes empty and getDefaultPagesOrder builds a new one.
     */
    private fun readSavedOrderPages() = runCatching {
        preferencesManager.onboardingPagesOrder
            .split(",")
            .map { OnboardingPageId.valueOf(it) }
    }.getOrDefault(emptyList())

    override fun saveMatureAge(isMature: Boolean) {
        preferencesManager.saveIsUserAgeOnboardMature(isMature)
    }

    override fun saveUserEmail(email: String) {
        preferencesManager.saveUserEmail(email)
    }
}
