/*
 * Provides access to remote configuration: an implementation supplies init and raw string lookup,
 * and every other reader here parses that string. Numbers and booleans use Kotlin conversions,
 * while JSON blobs are turned into subscription, duels and experiment objects by Gson. Each reader
 * falls back to a value instead of throwing. The companion holds the key names and a defaultValues
 * table, which isSupportEmpty consults.
 */
package com.alnetor.ewaapp.utils.remoteconf

import com.alnetor.ewaapp.BuildHelper
import com.google.gson.Gson

import timber.log.Timber

interface RemoteConfig {

    /**
     * A key that is absent from defaultValues reports false.
     */
    fun isSupportEmpty(key: String): Boolean {
        return (defaultValues[key]?.supportEmptyValue) ?: false
    }

    fun init(initedCallback: () -> Unit)

    /**
     * Returns null when the value is missing or is not an integer, e.g. "5" gives 5 and "5.0"
     * gives null.
     */
    fun getParamAsInt(key: String): Int? {
        return getParamAsString(key)?.toIntOrNull()
    }

    /**
     * Only a case-insensitive "true" yields true; missing values and any other text give false.
     */
    fun getParamAsBoolean(key: String): Boolean {
        return getParamAsString(key)?.toBoolean() ?: false
    }

    fun getParamAsString(key: String): String?

    fun getRemoteSubscriptionParams(language: String): RemoteSubscriptionParams {
        // Indexing goes through the overridden get, so language matching and the "default"
        // fallback apply; when nothing matches, an empty RemoteSubscriptionParams() is returned.
        return getRemoteAllSubscriptionParams()[language] ?: RemoteSubscriptionParams()
    }

    fun getDuelsSettings(): RemoteDuelsSettings {
        // Gson returns null for a null or empty string, which the elvis handles, and malformed
        // JSON throws into the catch; both cases produce the same fixed fallback.
        return try {
            val duelsSettingsString = getParamAsString(DUELS_SETTINGS)
            Gson().fromJson(duelsSettingsString, RemoteDuelsSettings::class.java) ?: RemoteDuelsSettings(1, -2)
        } catch (throwable: Throwable) {
            RemoteDuelsSettings(1, -2)
        }
    }

    fun getRemoteAllSubscriptionParams(): RemoteAllSubscriptionsParams {
        return try {
            // The build flavor decides which of the two subscription keys is read.
            val value = getParamAsString(
                if (BuildHelper.isFlavorHuawei()) SUBSCRIPTIONS_HUAWEI_KEY else SUBSCRIPTIONS_KEY
            )
            // A missing value or unparsable JSON both end in an empty map, so callers never
            // receive null.
            val result = Gson().fromJson(value, RemoteAllSubscriptionsParams::class.java)
                ?: RemoteAllSubscriptionsParams()
            Timber.d("Remote subscription config: $result")
            result
        } catch (ex: Exception) {
            Timber.e(ex, "Error parse subscription remote config")
            RemoteAllSubscriptionsParams()
        }
    }

    fun getRemoteExperimentData(): RemoteExperimentData? {
        val experimentId = getParamAsString(EXPERIMENT_ID_KEY)
        val experimentOptionId = getParamAsString(EXPERIMENT_OPTION_ID_KEY)
        // Both ids must be present; a blank value in either one means no experiment.
        if (experimentId.isNullOrBlank() || experimentOptionId.isNullOrBlank()) {
            return null
        }
        return RemoteExperimentData(
            experimentId = experimentId,
            optionId = experimentOptionId
        )
    }

    /**
     * Pairs a key with its default value and with whether an empty remote value is acceptable for
     * it.
     */
    data class Value(
        val key: String,
        val value: Any?,
        val supportEmptyValue: Boolean
    )

    companion object {

        const val ONBOARDING_VERSION = "onboardingVersion"
        const val ONBOARDING_VERSION_WHITE = "2"

        const val READER_WORDS_MEANINGS_COUNT = "bookReaderTotalVisibleWordMeanings"

        const val ONBOARD_BACKGROUND_TYPE_KEY = "onboardingBackgroundType"
        const val ONBOARD_BACKGROUND_TYPE_IMAGE = "image"
        private const val SUBSCRIPTIONS_KEY = "subscriptions"
        private const val SUBSCRIPTIONS_HUAWEI_KEY = "subscriptions_huawei"
        private const val DUELS_SETTINGS = "duelsSettings"
        private const val EXPERIMENT_ID_KEY = "experimentId"
        private const val EXPERIMENT_OPTION_ID_KEY = "optionId"


        /**
         * SUBSCRIPTIONS_KEY is the only entry marked as accepting empty values, and the
         * alternative subscriptions key has no entry at all.
         */
        val defaultValues = mapOf(ONBOARD_BACKGROUND_TYPE_KEY to Value(ONBOARD_BACKGROUND_TYPE_KEY, ONBOARD_BACKGROUND_TYPE_IMAGE, false),
                READER_WORDS_MEANINGS_COUNT to Value(READER_WORDS_MEANINGS_COUNT, 5, false),
                SUBSCRIPTIONS_KEY to Value(SUBSCRIPTIONS_KEY, "", true),
                "logPurchaseToFacebook" to Value("logPurchaseToFacebook", true, false),
                ONBOARDING_VERSION to Value(ONBOARDING_VERSION, ONBOARDING_VERSION_WHITE, false),
                "onboardingCanSkipQuestions" to Value("onboardingCanSkipQuestions", false, false),
                "canSelectLanguageToLearn" to Value("canSelectLanguageToLearn", false, false),
                "onboardingRecommendationsEnabled" to Value("onboardingRecommendationsEnabled", false, false),
                "onboardingRecommendationsLanguages" to Value("onboardingRecommendationsLanguages", "", false),
                EXPERIMENT_ID_KEY to Value(EXPERIMENT_ID_KEY,"",false),
                EXPERIMENT_OPTION_ID_KEY to Value(EXPERIMENT_OPTION_ID_KEY,"",false))

        /**
         * These name keys that defaultValues spells out literally, so each string must stay equal
         * to its literal in the table.
         */
        const val ONBOARDING_RECOMMENDATIONS_LAUNGUAGES = "onboardingRecommendationsLanguages"
        const val ONBOARDING_RECOMMENDATIONS_ENABLED = "onboardingRecommendationsEnabled"
        const val ONBOARDING_CAN_SELECT_LANGUAGE_TO_LEARN = "canSelectLanguageToLearn"
        const val ONBOARDING_CAN_SKIP_QUESTIONS = "onboardingCanSkipQuestions"
        const val LOG_PURCHASES_TO_FACEBOOK = "logPurchaseToFacebook"
    }
}
