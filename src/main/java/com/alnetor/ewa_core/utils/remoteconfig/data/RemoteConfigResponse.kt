/*
 * Holds the remote configuration payload as Gson reads it from JSON, mapping each wire key through
 * @SerializedName to a Kotlin property whose name may differ from that key. Every property is
 * nullable and defaults to null, so a key missing from the payload leaves its property null rather
 * than failing deserialization. Most values are carried as plain strings or primitives, while duel
 * settings and the onboarding button style are nested response objects. The companion's key
 * constants feed two of the annotations.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

/**
 * The duel and wordcraft language fields each accept two keys through alternate, and if a single
 * object holds both keys, Gson keeps the value it reads last. Memento profiles and memento
 * languages are two separate fields, not alternates of one another.
 */
data class RemoteConfigResponse(

    @SerializedName("bookReaderTotalVisibleWordMeanings")
    val countMeaningInReader: Int? = null,

    @SerializedName("logPurchaseToFacebook")
    val purchaseLogsToFacebook: Boolean? = null,

    @SerializedName("onboardingVersion")
    val onboardingVersion: Int? = null,

    @SerializedName("onboardingCanSkipQuestions")
    val onboardingCanSkipQuestions: Boolean? = null,

    @SerializedName("canSelectLanguageToLearn")
    val onboardingCanSelectLanguageToLearn: Boolean? = null,

    @SerializedName("onboardingRecommendationsEnabled")
    val onboardingRecommendationEnabled: Boolean? = null,

    @SerializedName("onboardingRecommendationsLanguages")
    val onboardingRecommendationLangCodes: String? = null,

    @SerializedName("onboardingPages")
    val onboardingPages: String? = null,

    @SerializedName("vocabularyTestCoverage")
    val vocabularyTestCoverageKey: Float? = null,

    @SerializedName("subscriptionShownOnReinstall")
    val showPaymentAfterReinstall: Boolean? = null,

    @SerializedName("coursesSwitchActiveProfile")
    val showSwitchLanguagesOnCourses: Boolean? = null,

    @SerializedName(value = "duelsLanguages", alternate = ["duelsProfiles"])
    val duelLangCodes: String? = null,

    @SerializedName(value = "wordcraftLanguages", alternate = ["wordcraftProfiles"])
    val wordCraftLangCodes: String? = null,

    @SerializedName(value = "mementoProfiles")
    val mementoProfiles: String? = null,

    @SerializedName(value = "mementoLanguages")
    val mementoLangCodes: String? = null,

    @SerializedName("experimentId")
    val experimentId: String? = null,

    @SerializedName("optionId")
    val experimentOptionId: String? = null,

    @SerializedName("experimentEvent")
    val experimentEvent: String? = null,

    @SerializedName("duelsSettings")
    val duelSettings: RemoteDuelsSettingsResponse? = null,

    @SerializedName(SUBSCRIPTIONS_KEY)
    val jsonSubscriptionParamsWithLangCodes: String? = null,

    @SerializedName(SUBSCRIPTIONS_HUAWEI_KEY)
    val jsonHiaweiSubscriptionParamsWithLangCodes: String? = null,

    @SerializedName("onboardingColorStyle")
    val onboardingColorButtonStyle: OnboardingColorButtonStyleResponse? = null,

    @SerializedName("advertising")
    val advertising: String? = null,

    @SerializedName("advertisingCooldown")
    val advertisingCooldown: String? = null,

    @SerializedName("banner")
    val jsonBannerParamsWithLangCodes: String? = null,

    @SerializedName("knocker")
    val jsonKnockerParamsWithLangCodes: String? = null,

    @SerializedName("notificationOnboardingNotFinished")
    val jsonNotificationOnboardingNotFinished: String? = null,

    @SerializedName("notificationSale")
    val jsonNotificationSale: String? = null,

    @SerializedName("notificationRegular")
    val jsonNotificationRegular: String? = null,

    @SerializedName("googleReviewPopup")
    val googleReviewPopup: Boolean? = null,
) {
    companion object {
        /**
         * These must be const vals because annotation arguments have to be compile-time constants,
         * which lets the key be referenced by name outside the annotation.
         */
        const val SUBSCRIPTIONS_KEY = "subscriptions"
        /**
         * Key for the Huawei subscription parameters, read separately from the default
         * subscriptions key.
         */
        const val SUBSCRIPTIONS_HUAWEI_KEY = "subscriptions_huawei"
    }
}
