/*
 * Holds remotely supplied app settings as one immutable, serializable value, with every property
 * defaulting to the value used when nothing else is given. Several settings come as a default plus
 * a map keyed by language code, and each lookup method returns the map entry for a code or falls
 * back to the default. The knocker and sale-notification defaults are nullable, so those lookups
 * can return null. Subscription parameters are also gathered lazily into a deduplicated list and a
 * flat list of distinct plan ids.
 */
package com.alnetor.ewaapp.utils.remoteconf.domain

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingVersion
import com.alnetor.ewa_core.subscription.presentation.OnboardingColorButtonStyle
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the value held by each property is itself
 * serializable.
 */
data class RemoteConfig(

    val countMeaningInReader: Int = 5,

    val purchaseLogsToFacebook: Boolean = true,


    val onboardingVersion: OnboardingVersion = OnboardingVersion.ONBOARDING_WHITE,

    val onboardingCanSkipQuestions: Boolean = false,

    val onboardingCanSelectLanguageToLearn: Boolean = true,

    val onboardingRecommendationEnabled: Boolean = false,

    val onboardingRecommendationLangCodes: List<String> = listOf(),


    val onboardingOrderPagesContentPart: List<OnboardingPageId> = listOf(),

    val leaveEmailParams: LeaveEmailParams = LeaveEmailParams(),

    val vocabularyTestCoverageKey : Float = 0f,

    val showPaymentAfterReinstall: Boolean = true,

    val showSwitchLanguagesOnCourses : Boolean = true,

    val duelLangCodes: List<String> = listOf("en", "es"),

    val wordCraftLangCodes: List<String> = listOf("en", "es"),

    val mementoLangCodes: List<String> = listOf(),

    val mementoProfiles: List<String> = listOf(),

    val experiment: RemoteExperiment? = null,

    val subscriptionParamsWithLangCodes: Map<String, RemoteSubscriptionParams> = createDefaultSubParamsWithLanguageCodes(),

    val subscriptionParamsDefault: RemoteSubscriptionParams = RemoteSubscriptionParams(),

    val duelParams: RemoteDuelParams = RemoteDuelParams(),


    val onboardingColorButtonStyle: OnboardingColorButtonStyle = OnboardingColorButtonStyle.YELLOW,

    val advertisingDefaultParams: AdvertisingParams = AdvertisingParams(),

    val advertisingParamsByLangCode: Map<String, AdvertisingParams> = mapOf(),

    val interstitialDefaultParams: InterstitialParams = InterstitialParams(),

    val interstitialParamsByLang: Map<String, InterstitialParams> = mapOf(),

    val advertisingCooldown: Long = 60,


    val bannerDefaultParams: RemoteBannerParams = RemoteBannerParams(),

    val bannerParamsWithLangCode: Map<String, RemoteBannerParams> = mapOf(),

    val knockerDefaultPrams : KnockerParams? = null,

    val knockerByLandCode : Map<String, KnockerParams> = mapOf(),


    val notificationOnboardingNotFinished: NotificationOnboardNotFinishedParams = NotificationOnboardNotFinishedParams(),

    val notificationSaleDefaultPrams: NotificationSaleParams? = null,

    val notificationSaleByLangCode: Map<String, NotificationSaleParams> = mapOf(),

    val notificationRegularParams: List<NotificationRegularParams> = listOf(),

    val googleReviewPopup : Boolean = false


) : Serializable {

    // With subscriptionParamsWithLangCodes of {"en" to A}, "en" yields A and "de" yields
    // subscriptionParamsDefault.
    fun getSubscriptionParamsByLangCode(languageCode: String): RemoteSubscriptionParams =
        subscriptionParamsWithLangCodes[languageCode] ?: subscriptionParamsDefault

    fun getAdvertisingParamsByLangCode(languageCode: String): AdvertisingParams =
        advertisingParamsByLangCode[languageCode] ?: advertisingDefaultParams

    fun getInterstitialParamsByLangCode(languageCode: String): InterstitialParams =
        interstitialParamsByLang[languageCode] ?: interstitialDefaultParams

    fun getBannerParamsByLangCode(languageCode: String): RemoteBannerParams =
        bannerParamsWithLangCode[languageCode] ?: bannerDefaultParams

    // Returns null when the code has no entry and knockerDefaultPrams is null, so callers must
    // handle the absent case.
    fun getKnockerParamsByLangCode(languageCode: String) : KnockerParams? =
        knockerByLandCode[languageCode] ?: knockerDefaultPrams

    fun getNotificationSaleParamsByLangCode(languageCode: String): NotificationSaleParams? =
        notificationSaleByLangCode[languageCode] ?: notificationSaleDefaultPrams

    // Unlike the other lookups this filters instead of falling back: it keeps every entry whose
    // messagesByLangCode contains the code, and gives an empty list when none match.
    fun getNotificationRegularParamsByLangCode(languageCode: String): List<NotificationRegularParams> {
        return notificationRegularParams.filter { languageCode in it.messagesByLangCode }
    }

    // Computed once, on first access. Because it is declared in the body, it takes no part in
    // equals, hashCode or copy. The set drops equal params and keeps first-seen order, so two
    // languages mapped to equal params plus a distinct default give two entries.
    val allSubscriptionParams: List<RemoteSubscriptionParams> by lazy {
        (subscriptionParamsWithLangCodes.values + subscriptionParamsDefault).toCollection(
            mutableSetOf()
        ).toList()
    }

    /**
     * Merge all plans from [allSubscriptionParams] and remove duplicates (equal planIds).
     */
    val allPlanIds: List<String> by lazy {
        // Plan ids shared by several params appear once, at their first position after flattening.
        allSubscriptionParams.map { it.allPlanIds }.flatten().distinct()
    }

}
