/*
 * Turns a flat map of remote-config string values into one RemoteConfig domain object.
 * convertParamsToRemoteConfig parses the map in two ways. The whole map is read by Gson into
 * RemoteConfigResponse, and several keys, whose values are JSON text, are each read into their own
 * response type. A missing or malformed section becomes null and is logged, but a failure on the
 * top-level response is rethrown. convert then maps all responses to domain types, widens
 * comma-separated language-code keys into per-language maps, and fills each absent value from a
 * freshly built default instance. The configType given at construction picks the subscriptions key
 * and the fallback plan ids.
 */
package com.alnetor.ewa_core.remoteconfig

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingVersion
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewa_core.subscription.presentation.MountainButtonTrialParam
import com.alnetor.ewa_core.subscription.presentation.OnboardingColorButtonStyle
import com.alnetor.ewa_core.utils.remoteconfig.data.AdvertisingParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.BannerParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.InterstitialResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.KnockerParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.LeaveEmailResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.MountainButtonTrialResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.NotificationMessageResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.NotificationOnboardNotFinishedParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.NotificationRegularParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.NotificationSaleParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.NotificationTriggerResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.OnboardingColorButtonStyleResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteAllAdvertisingParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteAllBannerParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteAllKnockerParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteAllNotificationSaleParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteAllSubscriptionParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteConfigResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteDuelsSettingsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteInterstitialParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteSubscriptionParamsResponse
import com.alnetor.ewa_core.utils.remoteconfig.data.RemoteSubscriptionStyleResponse
import com.alnetor.ewaapp.utils.remoteconf.domain.AdvertisingParams
import com.alnetor.ewaapp.utils.remoteconf.domain.InterstitialParams
import com.alnetor.ewaapp.utils.remoteconf.domain.KnockerParams
import com.alnetor.ewaapp.utils.remoteconf.domain.LeaveEmailParams
import com.alnetor.ewaapp.utils.remoteconf.domain.NotificationMessage
import com.alnetor.ewaapp.utils.remoteconf.domain.NotificationOnboardNotFinishedParams
import com.alnetor.ewaapp.utils.remoteconf.domain.NotificationRegularParams
import com.alnetor.ewaapp.utils.remoteconf.domain.NotificationSaleParams
import com.alnetor.ewaapp.utils.remoteconf.domain.NotificationTrigger
import com.alnetor.ewaapp.utils.remoteconf.domain.RemoteBannerParams
import com.alnetor.ewaapp.utils.remoteconf.domain.RemoteConfig
import com.alnetor.ewaapp.utils.remoteconf.domain.RemoteDuelParams
import com.alnetor.ewaapp.utils.remoteconf.domain.RemoteExperiment
import com.alnetor.ewaapp.utils.remoteconf.domain.RemoteSubscriptionParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.time.DayOfWeek

import java.net.URI
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

class RemoteConfigConverter(private val configType: ConfigType) {
    /**
     * One Gson instance, reused by every parse method below and by no other state.
     */
    private val gson = Gson()

    /**
     * Computed once per converter, since configType cannot change after construction. EWA gets
     * three plan ids and every other config type gets an empty list. It is only read as the
     * fallback for planIds when a subscription entry has no plans.
     */
    val defaultSubscriptionPlanIds: List<String> by lazy {
        when (configType) {
            ConfigType.EWA -> listOf(
                "com.alnetor.unlimited",
                "subscribe.full_month3",
                "subscribe.full_6month5",
            )

            else -> emptyList()
        }
    }

    /**
     * Fallback for onoardingPlanIds when a subscription entry has no onboardingPlans. It holds one
     * id for EWA and is empty for other types.
     */
    val defaultOnboardSubscriptionPlanIds: List<String> by lazy {
        when (configType) {
            ConfigType.EWA -> listOf(
                "subscribe.full_6month5",
            )

            else -> emptyList()
        }
    }

    /**
     * Entry point. Each section is parsed on its own, so a bad section only loses that section.
     * Only a failure in the top-level RemoteConfigResponse, or an exception thrown inside convert,
     * escapes to the caller.
     */
    fun convertParamsToRemoteConfig(params: Map<String, String>): RemoteConfig {
        // Kotlin assert only checks when JVM assertions are enabled. Otherwise an empty map goes
        // on to parsing, and each section then comes back null because its key is absent.
        assert(params.isNotEmpty()) { "Params to convert to remote config is empty" }
        // All ten parse results are gathered into one FullRemoteConfigResponse before any
        // conversion, so convert sees every section at once.
        return convert(
            FullRemoteConfigResponse(
                remoteConfigResponse = parseRemoteConfigResponse(params),
                remoteAllSubscriptionParamsResponse = parseRemoteAllSubscriptionParamsResponse(
                    params
                ),
                remoteAdvertisingParamsResponse = parseRemoteAdvertisingParamsResponse(params),
                remoteInterstitialParamsResponse = parseRemoteInterstitialParamsResponse(params),
                remoteBannerParamsResponse = parseRemoteBannerParamsResponse(params),
                remoteLeaveEmailResponse = parseLeaveEmailParamsResponse(params),
                remoteKnockerParamsResponse = parseRemoteKnockerParamsResponse(params),
                notificationOnboardNotFinishedParamsResponse = parseNotificationOnboardNotFinishedParamsResponse(
                    params
                ),
                notificationSaleParamsResponse = parseNotificationSalePramsResponse(params),
                notificationRegularParamsResponse = parseNotificationRegularPramsResponse(
                    params
                ),
            )
        )
    }

    /**
     * Reads the top-level flags and strings that sit directly in the params map, rather than
     * inside one JSON-valued key.
     */
    private fun parseRemoteConfigResponse(
        params: Map<String, String>
    ): RemoteConfigResponse {
        // The whole map, section keys included, is serialized into one JSON object whose field
        // names are the map keys. RemoteConfigResponse then takes whatever fields Gson can match
        // by name, and the JSON-valued section keys are parsed again separately below.
        val json = gson.toJson(params)
        return try {
            // gson.toJson of a map gives a string here, so the !! assertion holds for any map
            // passed in.
            gson.fromJson(json!!, RemoteConfigResponse::class.java)
        } catch (e: Throwable) {
            // Logged and rethrown rather than replaced with null, because convert needs a non-null
            // RemoteConfigResponse for nearly every field.
            Timber.e(e, """Error parse remote config params params. Json: $json""")
            throw e
        }
    }

    /**
     * Same pattern as every section parser below: look up one key, parse its JSON text, and return
     * null on any failure.
     */
    private fun parseRemoteAllSubscriptionParamsResponse(
        params: Map<String, String>
    ): RemoteAllSubscriptionParamsResponse? {
        // HUAWEI configs read the subscriptions_huawei key. All other config types, EWA included,
        // read subscriptions.
        val key =
            if (configType == ConfigType.HUAWEI) SUBSCRIPTIONS_KEY_HUAWEI else SUBSCRIPTIONS_KEY
        val json = params[key]
        return try {
            // A missing key makes json null, so the !! throws a NullPointerException. That lands
            // in the catch below and ends as a null section, like malformed JSON does.
            gson.fromJson(json!!, RemoteAllSubscriptionParamsResponse::class.java)
        } catch (e: Throwable) {
            val errorMessage = """Error parse remote config subscriptions params. Json: $json"""
            // An absent key is logged only at info level, because the section may simply not be
            // configured. A key that is present but fails to parse is logged as an error.
            if (json == null) Timber.i(e, errorMessage)
            else Timber.e(e, errorMessage)
            null
        }
    }

    /**
     * The value of the advertising key is parsed as a map whose keys are comma-separated language
     * codes, possibly marked default. convert later expands it per language.
     */
    private fun parseRemoteAdvertisingParamsResponse(
        params: Map<String, String>
    ): RemoteAllAdvertisingParamsResponse? {
        val json = params[ADVERTISING_KEY]
        return try {
            gson.fromJson(json!!, RemoteAllAdvertisingParamsResponse::class.java)
        } catch (e: Throwable) {
            val errorMessage = """Error parse remote advertising params. Json: $json"""
            if (json == null) Timber.i(e, errorMessage)
            else Timber.e(e, errorMessage)
            null
        }
    }

    /**
     * The value of the interstitial key is parsed the same way as advertising, into per-language
     * and default interstitial settings.
     */
    private fun parseRemoteInterstitialParamsResponse(
        params: Map<String, String>
    ): RemoteInterstitialParamsResponse? {
        val json = params[INTERSTITIAL_KEY]
        return try {
            gson.fromJson(json!!, RemoteInterstitialParamsResponse::class.java)
        } catch (e: Throwable) {
            val errorMessage = """Error parse remote interstitial params. Json: $json"""
            if (json == null) Timber.i(e, errorMessage)
            else Timber.e(e, errorMessage)
            null
        }
    }

    /**
     * The banner section uses the same language-keyed layout as advertising.
     */
    private fun parseRemoteBannerParamsResponse(
        params: Map<String, String>
    ): RemoteAllBannerParamsResponse? {
        val json = params[BANNER_KEY]
        return try {
            gson.fromJson(json!!, RemoteAllBannerParamsResponse::class.java)
        } catch (e: Throwable) {
            val errorMessage = """Error parse remote banner params. Json: $json"""
            if (json == null) Timber.i(e, errorMessage)
            else Timber.e(e, errorMessage)
            null
        }
    }

    /**
     * A null result here still yields default LeaveEmailParams, because convertLeaveEmailResponse
     * handles null.
     */
    private fun parseLeaveEmailParamsResponse(
        params: Map<String, String>
    ): LeaveEmailResponse? {
        val json = params[LEAVE_EMAIL_KEY]
        return try {
            gson.fromJson(json!!, LeaveEmailResponse::class.java)
        } catch (e: Throwable) {
            val errorMessage = """Error parse remote leaveEmail params. Json: $json"""
            if (json == null) Timber.i(e, errorMessage)
            else Timber.e(e, errorMessage)
            null
        }
    }

    /**
     * Knocker entries are parsed here without regard to their enabled flag. Entries that are
     * disabled or invalid are dropped later, in convert.
     */
    private fun parseRemoteKnockerParamsResponse(
        params: Map<String, String>
    ): RemoteAllKnockerParamsResponse? {
        val json = params[KNOCKER_KEY]
        return try {
            gson.fromJson(json!!, RemoteAllKnockerParamsResponse::class.java)
        } catch (e: Throwable) {
            val errorMessage = """Error parse remote knocker params. Json: $json"""
            if (json == null) Timber.i(e, errorMessage)
            else Timber.e(e, errorMessage)
            null
        }
    }

    /**
     * This section is a single object, not a language-keyed map. Its required fields are only
     * checked later, in convertNotificationOnboardNotFinishedResponse.
     */
    private fun parseNotificationOnboardNotFinishedParamsResponse(
        params: Map<String, String>
    ): NotificationOnboardNotFinishedParamsResponse? {
        val json = params[NOTIFICATION_ONBOARD_NOT_FINISHED_KEY]
        return try {
            gson.fromJson(
                json!!,
                NotificationOnboardNotFinishedParamsResponse::class.java
            )
        } catch (e: Throwable) {
            val errorMessage = """Error parse remote notificationOnboardingNotFinished. Json: $json"""
            if (json == null) Timber.i(e, errorMessage)
            else Timber.e(e, errorMessage)
            null
        }
    }

    /**
     * Each sale entry is checked for required fields only in
     * NotificationSaleParamsResponse.convert, so bad JSON and bad content fail at different
     * stages.
     */
    private fun parseNotificationSalePramsResponse(
        params: Map<String, String>
    ): RemoteAllNotificationSaleParamsResponse? {
        val json = params[NOTIFICATION_SALE_KEY]
        return try {
            gson.fromJson(json!!, RemoteAllNotificationSaleParamsResponse::class.java)
        } catch (e: Throwable) {
            val errorMessage = """Error parse remote notificationSale. Json: $json"""
            if (json == null) Timber.i(e, errorMessage)
            else Timber.e(e, errorMessage)
            null
        }
    }

    /**
     * Unlike the other sections, the value is a JSON array, so the result is a list and not a
     * keyed map.
     */
    private fun parseNotificationRegularPramsResponse(
        params: Map<String, String>
    ): ArrayList<NotificationRegularParamsResponse>? {
        val json = params[NOTIFICATION_REGULAR_KEY]
        return try {
            // A TypeToken is needed because ArrayList<NotificationRegularParamsResponse>::class
            // would lose the element type to erasure, and Gson would then build generic maps
            // instead of response objects.
            val listType = object :
                TypeToken<ArrayList<NotificationRegularParamsResponse>>() {}.type
            gson.fromJson(json!!, listType)
        } catch (e: Throwable) {
            val errorMessage = """Error parse remote notificationRegular. Json: $json"""
            if (json == null) Timber.i(e, errorMessage)
            else Timber.e(e, errorMessage)
            null
        }
    }

    /**
     * Maps the parsed responses onto domain values. Each missing value comes from a fresh
     * RemoteConfig(). The result is that default copied with the new values, so any RemoteConfig
     * field not named in the copy below keeps its default.
     */
    private fun convert(
        fullRemoteConfigResponse: FullRemoteConfigResponse
    ): RemoteConfig {
        val remoteConfigResponse = fullRemoteConfigResponse.remoteConfigResponse
        val remoteAllSubscriptionParamsResponse =
            fullRemoteConfigResponse.remoteAllSubscriptionParamsResponse
        val remoteAdvertisingParamsResponse =
            fullRemoteConfigResponse.remoteAdvertisingParamsResponse
        val remoteInterstitialParamsResponse =
            fullRemoteConfigResponse.remoteInterstitialParamsResponse
        val remoteBannerParamsResponse =
            fullRemoteConfigResponse.remoteBannerParamsResponse
        val remoteLeaveEmailResponse = fullRemoteConfigResponse.remoteLeaveEmailResponse
        val remoteKnockerParamsResponse =
            fullRemoteConfigResponse.remoteKnockerParamsResponse
        val notificationOnboardNotFinishedParamsResponse =
            fullRemoteConfigResponse.notificationOnboardNotFinishedParamsResponse
        val notificationSaleParamsResponse =
            fullRemoteConfigResponse.notificationSaleParamsResponse
        val notificationRegularParamsResponse =
            fullRemoteConfigResponse.notificationRegularParamsResponse

        // An empty string parses to an empty list, not null, so it replaces the default with an
        // empty list instead of falling back.
        val onboardingRecommendationLangCodes = remoteConfigResponse
            .onboardingRecommendationLangCodes
            ?.let { parseToList(it) }

        // A leading * means all languages, and turns the list into null so the default is used.
        // For example, "*, en" becomes null, while "en, ru" becomes the list en, ru. Only the
        // first element is checked.
        val duelLangCodes = remoteConfigResponse
            .duelLangCodes
            ?.let { parseToList(it) }
            // null or list of language code
            ?.takeIf { it.firstOrNull() != ALL_LANGUAGES }

        // Same wildcard rule as the duel codes: a first element of * gives null, so the
        // RemoteConfig default applies.
        val wordCraftLangCodes = remoteConfigResponse
            .wordCraftLangCodes
            ?.let { parseToList(it) }
            ?.takeIf { it.firstOrNull() != ALL_LANGUAGES }

        // No wildcard check is made here. A * value stays in the list as a literal code.
        val mementoLangCodes = remoteConfigResponse
            .mementoLangCodes
            ?.let { parseToList(it) }

        val mementoProfiles = remoteConfigResponse
            .mementoProfiles
            ?.let { parseToList(it) }

        // An experiment is only built when experimentId is set. Option id and event are passed
        // through as they are, and when there is no id the default experiment is kept.
        val experiment = (remoteConfigResponse
            .experimentId)?.let {
                RemoteExperiment(
                    it,
                    remoteConfigResponse.experimentOptionId,
                    remoteConfigResponse.experimentEvent
                )
            }

        // The result is -1 when the cooldown is absent or not plain digits. For example, "30"
        // gives 30, while "-5" or " 30" gives -1.
        val advertisingCooldown = remoteConfigResponse
            .advertisingCooldown
            .let { convertAdsCooldown(it) }

        // let also runs on a null response, and convertLeaveEmailResponse then returns plain
        // defaults, so leaveEmailParams is never null.
        val leaveEmailParams = remoteLeaveEmailResponse.let { convertLeaveEmailResponse(it) }

        // Each entry key lists the languages that share one set of params. For example, "en, RU,
        // default" maps en and ru to the same converted params, and default is filtered out. If
        // two keys list the same code, the later pair wins, because toMap keeps the last value. A
        // missing section gives an empty map.
        val subscriptionParams = remoteAllSubscriptionParamsResponse
            ?.entries
            ?.flatMap { entry ->
                val langCodes = parseLangCodesByEntry(entry)
                val remoteSubscriptionParams = entry.value.convert()

                langCodes.map { langCode ->
                    langCode to remoteSubscriptionParams
                }
            }
            ?.toMap()
            .orEmpty()
        // The default is the first entry whose key contains "default" anywhere. That same entry
        // can also feed the per-language map above if its key lists codes too. With no match, the
        // RemoteConfig default is used.
        val subscriptionParamsDefault = remoteAllSubscriptionParamsResponse
            ?.entries
            ?.find { (key, _) -> key.contains("default") }
            ?.value
            ?.convert()

        // Advertising uses the same key expansion as subscriptions. Every code listed in a key
        // gets the same converted AdvertisingParams.
        val advertisingParams = remoteAdvertisingParamsResponse
            ?.entries
            ?.flatMap { entry ->
                val langCodes = parseLangCodesByEntry(entry)
                val advertisingParams = entry.value.convert()

                langCodes.map { langCode ->
                    langCode to advertisingParams
                }
            }
            ?.toMap()
            .orEmpty()

        // This is the first advertising entry whose key contains "default". When there is none,
        // the RemoteConfig default is used in the copy below.
        val advertisingDefaultParams = remoteAdvertisingParamsResponse
            ?.entries
            ?.find { (key, _) -> key.contains("default") }
            ?.value
            ?.convert()

        // Interstitial params are widened per language code in the same way, and a missing section
        // gives an empty map.
        val interstitialParams = remoteInterstitialParamsResponse
            ?.entries
            ?.flatMap { entry ->
                val langCodes = parseLangCodesByEntry(entry)
                val interstitialParams = entry.value.convert()

                langCodes.map { langCode ->
                    langCode to interstitialParams
                }
            }
            ?.toMap()
            .orEmpty()

        // This is the interstitial default: the first entry whose key contains "default", or null,
        // which later falls back to the RemoteConfig default.
        val interstitialDefaultParams = remoteInterstitialParamsResponse
            ?.entries
            ?.find { (key, _) -> key.contains("default") }
            ?.value
            ?.convert()

        // Page names from the comma list are mapped to page ids, keeping their order. Unknown
        // names are dropped, so "motivation, foo, email" gives MOTIVATION then LEAVE_EMAIL.
        val onboardingOrderPagesContentPart = remoteConfigResponse
            .onboardingPages
            ?.let { parseToList(it) }
            ?.mapNotNull { page ->
                when (page) {
                    "learningDirection" -> OnboardingPageId.WAY_TO_LEARN
                    "motivation" -> OnboardingPageId.MOTIVATION
                    "languageLevel" -> OnboardingPageId.LANGUAGE_LEVEL
                    "program" -> OnboardingPageId.PERSONAL_PROGRAM_CALCULATING
                    "email" -> OnboardingPageId.LEAVE_EMAIL
                    "programResults" -> OnboardingPageId.PERSONAL_PROGRAM_REPORT
                    "ageRange" -> OnboardingPageId.AGE
                    else -> null
                }
            }

        // This is the banner default entry. When it is null, the copy below uses
        // bannerDefaultParams from RemoteConfig.
        val bannerDefaultParams = remoteBannerParamsResponse
            ?.entries
            ?.find { (key, _) -> key.contains("default") }
            ?.value
            ?.convert()

        // Banner params are widened per language code, like the other language-keyed sections.
        val bannerParams = remoteBannerParamsResponse
            ?.entries
            ?.flatMap { entry ->
                val langCodes = parseLangCodesByEntry(entry)
                val remoteBannerParams = entry.value.convert()

                langCodes.map { langCode ->
                    langCode to remoteBannerParams
                }
            }
            ?.toMap()
            .orEmpty()

        // A disabled or invalid default entry converts to null. Unlike most defaults, it is passed
        // to the copy as it is, with no RemoteConfig fallback.
        val knockerDefaultParams = remoteKnockerParamsResponse
            ?.entries
            ?.find { (key, _) -> key.contains("default") }
            ?.value
            ?.convert()

        // Entries whose params convert to null, because they are disabled or missing required
        // fields, are skipped before their keys are parsed, so their languages get no knocker
        // entry at all.
        val knockerParams = remoteKnockerParamsResponse
            ?.entries
            ?.flatMap { entry ->
                val knockerParams = entry.value.convert()

                if (knockerParams != null) {
                    val langCodes = parseLangCodesByEntry(entry)

                    langCodes.map { langCode ->
                        langCode to knockerParams
                    }
                } else emptyList()
            }
            ?.toMap()
            .orEmpty()

        // Unlike the sale and regular converters, this conversion has no catch. A missing timeout,
        // message map, title or body throws out of convertParamsToRemoteConfig.
        val notificationOnboardingNotFinished = notificationOnboardNotFinishedParamsResponse
            ?.let { convertNotificationOnboardNotFinishedResponse(it) }

        // This is the sale default: the first entry whose key contains "default". An invalid entry
        // gives null, and it is used with no RemoteConfig fallback.
        val notificationSaleDefaultParams = notificationSaleParamsResponse
            ?.entries
            ?.find { (key, _) -> key.contains("default") }
            ?.value
            ?.convert()

        // Sale entries that fail conversion are left out, so only their languages lose the sale
        // notification.
        val notificationSaleParams = notificationSaleParamsResponse
            ?.entries
            ?.flatMap { entry ->
                val saleParams = entry.value.convert()

                if (saleParams != null) {
                    val langCodes = parseLangCodesByEntry(entry)

                    langCodes.map { langCode ->
                        langCode to saleParams
                    }
                } else emptyList()
            }
            ?.toMap()
            .orEmpty()

        // Regular entries that fail conversion are dropped one by one. A missing section gives an
        // empty list, not the RemoteConfig default.
        val notificationRegularParams = notificationRegularParamsResponse
            ?.mapNotNull { it.convert() }
            ?: emptyList()

        // A fresh default instance. It is the source of every fallback below and the base of the
        // returned copy.
        val remoteConfig = RemoteConfig()

        val countMeaningInReader = remoteConfigResponse
            .countMeaningInReader
            ?: remoteConfig.countMeaningInReader

        val purchaseLogsToFacebook = remoteConfigResponse
            .purchaseLogsToFacebook
            ?: remoteConfig.purchaseLogsToFacebook

        // The response is not consulted here: the onboarding version is always ONBOARDING_WHITE.
        val onboardingVersion = OnboardingVersion.ONBOARDING_WHITE

        val onboardingCanSkipQuestions = remoteConfigResponse
            .onboardingCanSkipQuestions
            ?: remoteConfig.onboardingCanSkipQuestions

        val onboardingCanSelectLanguageToLearn = remoteConfigResponse
            .onboardingCanSelectLanguageToLearn
            ?: remoteConfig.onboardingCanSelectLanguageToLearn

        val onboardingRecommendationEnabled = remoteConfigResponse
            .onboardingRecommendationEnabled
            ?: remoteConfig.onboardingRecommendationEnabled

        val vocabularyTestCoverageKey = remoteConfigResponse
            .vocabularyTestCoverageKey
            ?: remoteConfig.vocabularyTestCoverageKey

        val showPaymentAfterReinstall = remoteConfigResponse
            .showPaymentAfterReinstall
            ?: remoteConfig.showPaymentAfterReinstall

        val showSwitchLanguagesOnCourse = remoteConfigResponse
            .showSwitchLanguagesOnCourses
            ?: remoteConfig.showSwitchLanguagesOnCourses

        // If either duel score is missing, convert gives null and the default duel params are
        // used.
        val duelParams = remoteConfigResponse.duelSettings?.convert() ?: remoteConfig.duelParams

        // A page list that is null, or empty because every name was unknown, falls back to the
        // default page order.
        val onboardingOrderPagesContentPartEx =
            if (onboardingOrderPagesContentPart.isNullOrEmpty()) remoteConfig.onboardingOrderPagesContentPart
            else onboardingOrderPagesContentPart

        // Any style other than YELLOW becomes GREEN, and an absent style keeps the default.
        val onboardingButtonStyle = remoteConfigResponse.onboardingColorButtonStyle?.convert()
            ?: remoteConfig.onboardingColorButtonStyle

        val remoteGoogleReviewPopup = remoteConfigResponse.googleReviewPopup
            ?: remoteConfig.googleReviewPopup

        // Fields named here replace the defaults. Language-keyed maps and regular notifications
        // are set even when empty, so they never keep RemoteConfig's own values.
        return remoteConfig.copy(
            countMeaningInReader = countMeaningInReader,
            purchaseLogsToFacebook = purchaseLogsToFacebook,
            onboardingVersion = onboardingVersion,
            onboardingCanSkipQuestions = onboardingCanSkipQuestions,
            onboardingCanSelectLanguageToLearn = onboardingCanSelectLanguageToLearn,
            onboardingRecommendationEnabled = onboardingRecommendationEnabled,
            onboardingRecommendationLangCodes = onboardingRecommendationLangCodes
                ?: remoteConfig.onboardingRecommendationLangCodes,
            onboardingOrderPagesContentPart = onboardingOrderPagesContentPartEx,
            leaveEmailParams = leaveEmailParams,
            vocabularyTestCoverageKey = vocabularyTestCoverageKey,
            showPaymentAfterReinstall = showPaymentAfterReinstall,
            showSwitchLanguagesOnCourses = showSwitchLanguagesOnCourse,
            duelLangCodes = duelLangCodes ?: remoteConfig.duelLangCodes,
            wordCraftLangCodes = wordCraftLangCodes ?: remoteConfig.wordCraftLangCodes,
            mementoLangCodes = mementoLangCodes ?: remoteConfig.mementoLangCodes,
            mementoProfiles = mementoProfiles ?: remoteConfig.mementoProfiles,
            experiment = experiment ?: remoteConfig.experiment,
            subscriptionParamsWithLangCodes = subscriptionParams,
            subscriptionParamsDefault = subscriptionParamsDefault
                ?: remoteConfig.subscriptionParamsDefault,
            duelParams = duelParams,
            onboardingColorButtonStyle = onboardingButtonStyle,
            advertisingDefaultParams = advertisingDefaultParams
                ?: remoteConfig.advertisingDefaultParams,
            advertisingParamsByLangCode = advertisingParams,
            interstitialDefaultParams = interstitialDefaultParams
                ?: remoteConfig.interstitialDefaultParams,
            interstitialParamsByLang = interstitialParams,
            advertisingCooldown = advertisingCooldown,
            bannerDefaultParams = bannerDefaultParams ?: remoteConfig.bannerDefaultParams,
            bannerParamsWithLangCode = bannerParams,
            knockerDefaultPrams = knockerDefaultParams,
            knockerByLandCode = knockerParams,
            notificationOnboardingNotFinished = notificationOnboardingNotFinished
                ?: remoteConfig.notificationOnboardingNotFinished,
            notificationSaleDefaultPrams = notificationSaleDefaultParams,
            notificationSaleByLangCode = notificationSaleParams,
            notificationRegularParams = notificationRegularParams,
            googleReviewPopup = remoteGoogleReviewPopup,
        )
    }

    /**
     * Every field missing from the response falls back to a fresh RemoteSubscriptionParams. The
     * exceptions are the two plan-id lists, which fall back to the configType-based lists of this
     * converter.
     */
    private fun RemoteSubscriptionParamsResponse.convert(): RemoteSubscriptionParams {
        val defaultParams = RemoteSubscriptionParams()
        return defaultParams.copy(
            style = style?.convert()
                ?: defaultParams.style,
            onboardingStyle = onboardingStyle?.convert()
                ?: defaultParams.onboardingStyle,
            canSkip = canSkip
                ?: defaultParams.canSkip,
            showNextButton = showNextButton
                ?: defaultParams.showNextButton,
            planIds = plans ?: defaultSubscriptionPlanIds,
            onoardingPlanIds = onboardingPlans ?: defaultOnboardSubscriptionPlanIds,
            mountainPurchaseKey = mountainPurchaseKey?.convert()
                ?: defaultParams.mountainPurchaseKey,
            mountainButtonAppPlans = mountainButtonAppPlans
                ?: defaultParams.mountainButtonAppPlans,
            discounts = discounts
                ?: defaultParams.discounts,
        )
    }

    /**
     * A one-to-one mapping. Because when is used as an expression, adding a constant to the
     * response enum will not compile until a branch is added here.
     */
    private fun RemoteSubscriptionStyleResponse.convert(): SubscriptionStyle = when (this) {
        RemoteSubscriptionStyleResponse.DEFAULT -> SubscriptionStyle.DEFAULT
        RemoteSubscriptionStyleResponse.CLEAN -> SubscriptionStyle.CLEAN
        RemoteSubscriptionStyleResponse.CHINESE -> SubscriptionStyle.CHINESE
        RemoteSubscriptionStyleResponse.CHINESE_CHECKBOX -> SubscriptionStyle.CHINESE_CHECKBOX
        RemoteSubscriptionStyleResponse.MOUNTAIN -> SubscriptionStyle.MOUNTAIN
        RemoteSubscriptionStyleResponse.DEFAULT_WHITE -> SubscriptionStyle.DEFAULT_WHITE
        RemoteSubscriptionStyleResponse.SINGLE1 -> SubscriptionStyle.SINGLE1
        RemoteSubscriptionStyleResponse.SINGLE2 -> SubscriptionStyle.SINGLE2
        RemoteSubscriptionStyleResponse.THREE_TRIALS -> SubscriptionStyle.THREE_TRIALS
    }

    /**
     * Only YELLOW keeps its colour. Every other response value becomes GREEN.
     */
    private fun OnboardingColorButtonStyleResponse.convert(): OnboardingColorButtonStyle =
        when (this) {
            OnboardingColorButtonStyleResponse.YELLOW -> OnboardingColorButtonStyle.YELLOW
            else -> OnboardingColorButtonStyle.GREEN
        }

    /**
     * An exhaustive mapping with no fallback branch, so any new response constant needs a branch
     * here too.
     */
    private fun MountainButtonTrialResponse.convert(): MountainButtonTrialParam = when (this) {
        MountainButtonTrialResponse.MOUNTAIN_TRIAL -> MountainButtonTrialParam.MOUNTAIN_TRIAL
        MountainButtonTrialResponse.MOUNTAIN_TO_NEXT -> MountainButtonTrialParam.MOUNTAIN_TO_NEXT
    }

    /**
     * Both scores are required. A null score throws at the !! assertion, runCatching turns that
     * into null, and convert then uses the default duel params.
     */
    private fun RemoteDuelsSettingsResponse.convert(): RemoteDuelParams? =
        runCatching {
            RemoteDuelParams(correctAnswerScore!!, incorrectAnswerScore!!)
        }.getOrNull()

    /**
     * Each interstitial field missing from the response keeps its value from a fresh
     * InterstitialParams, so a partial entry overrides only the fields it sets.
     */
    private fun InterstitialResponse.convert(): InterstitialParams {
        val defaultParams = InterstitialParams()

        return defaultParams.copy(
            interstitial = interstitial ?: defaultParams.interstitial,
            interstitialLessons = interstitialLessons ?: defaultParams.interstitialLessons,
            interstitialAfterLesson = interstitialAfterLesson
                ?: defaultParams.interstitialAfterLesson,
            interstitialBooks = interstitialBooks
                ?: defaultParams.interstitialBooks,
            interstitialAfterBooks = interstitialAfterBooks
                ?: defaultParams.interstitialAfterBooks,
            interstitialArticles = interstitialArticles
                ?: defaultParams.interstitialArticles,
            interstitialAfterArticles = interstitialAfterArticles
                ?: defaultParams.interstitialAfterArticles,
            interstitialDuelsGames = interstitialDuelsGames
                ?: defaultParams.interstitialDuelsGames,
            interstitialAfterDuelsGames = interstitialAfterDuelsGames
                ?: defaultParams.interstitialAfterDuelsGames,
            interstitialWordcraftGames = interstitialWordcraftGames
                ?: defaultParams.interstitialWordcraftGames,
            interstitialAfterWordcraftGames = interstitialAfterWordcraftGames
                ?: defaultParams.interstitialAfterWordcraftGames,
            intersititalWords = intersititalWords
                ?: defaultParams.intersititalWords,
            interstitialAfterWordsLearned = interstitialAfterWordsLearned
                ?: defaultParams.interstitialAfterWordsLearned,
            interstitialDaysAfterRegistration = interstitialDaysAfterRegistration
                ?: defaultParams.interstitialDaysAfterRegistration,
        )
    }

    /**
     * Works like the interstitial conversion: every null advertising field keeps its
     * AdvertisingParams default.
     */
    private fun AdvertisingParamsResponse.convert(): AdvertisingParams {
        val defaultParams = AdvertisingParams()
        return defaultParams.copy(
            advertising = advertising ?: defaultParams.advertising,
            advertisingLessons = advertisingLessons ?: defaultParams.advertisingLessons,
            advertisingAfterLesson = advertisingAfterLesson ?: defaultParams.advertisingAfterLesson,
            advertisingBooks = advertisingBooks ?: defaultParams.advertisingBooks,
            advertisingArticles = advertisingArticles ?: defaultParams.advertisingArticles,
            advertisingAfterArticles = advertisingAfterArticles
                ?: defaultParams.advertisingAfterArticles,
            advertisingDuelsGames = advertisingDuelsGames ?: defaultParams.advertisingDuelsGames,
            advertisingAfterDuelsGames = advertisingAfterDuelsGames
                ?: defaultParams.advertisingAfterDuelsGames,
            advertisingWordcraftGames = advertisingWordcraftGames
                ?: defaultParams.advertisingWordcraftGames,
            advertisingAfterWordcraftGames = advertisingAfterWordcraftGames
                ?: defaultParams.advertisingAfterWordcraftGames,
        )
    }

    /**
     * Only the two banner fields are read. A null field keeps its RemoteBannerParams default.
     */
    private fun BannerParamsResponse.convert(): RemoteBannerParams {
        val defaultParams = RemoteBannerParams()
        return defaultParams.copy(
            banner = banner ?: defaultParams.banner,
            bannerBooks = bannerBooks ?: defaultParams.bannerBooks,
        )
    }

    private fun KnockerParamsResponse.convert(): KnockerParams? =
        if (enabled != true) {
            // Reached when enabled is null or false: the knocker must be switched on explicitly
            // with true.
            null
        } else {
            try {
                // validityDurationSeconds, plans and discount are required. A missing one throws
                // at its !! assertion and the entry becomes null. Days become milliseconds, so 3
                // gives 259,200,000. An absent closeButton or showPresentPopup counts as true.
                KnockerParams(
                    daysAfterRegistration = daysAfterRegistration
                        ?.map { TimeUnit.DAYS.toMillis(it) },
                    validityDurationMillis = TimeUnit.SECONDS.toMillis(validityDurationSeconds!!),
                    plans = plans!!,
                    discount = discount!!,
                    showGiftIcon = closeButton ?: true,
                    showPopup = showPresentPopup ?: true,
                    showAfterLesson = showAfterLesson,
                    showAfterGame = showAfterGame,
                    showAfterReader = showAfterReader,
                )
            } catch (throwable: Throwable) {
                // The whole response is logged, so the missing field can be seen in the log.
                Timber.e(throwable, """Error parse KnockerParams. Response: $this""")
                null
            }
        }

    /**
     * A null response, or null fields within it, give the LeaveEmailParams defaults for each show
     * flag.
     */
    private fun convertLeaveEmailResponse(
        remoteConfigResponse: LeaveEmailResponse?,
    ): LeaveEmailParams {
        val defaultParams = LeaveEmailParams()
        return remoteConfigResponse?.let { response ->
            defaultParams.copy(
                showAfterLesson = response.showAfterLesson ?: defaultParams.showAfterLesson,
                showAfterReader = response.showAfterReader ?: defaultParams.showAfterReader,
                showAfterGame = response.showAfterGame ?: defaultParams.showAfterGame,
            )
        } ?: defaultParams
    }

    /**
     * The timeout is multiplied by 1000, so 30 becomes 30000. A null timeout or message map
     * throws, and so does a message without title or body.
     */
    private fun convertNotificationOnboardNotFinishedResponse(
        notificationOnboardNotFinishedParamsResponse: NotificationOnboardNotFinishedParamsResponse,
    ): NotificationOnboardNotFinishedParams =
        NotificationOnboardNotFinishedParams(
            timeout = notificationOnboardNotFinishedParamsResponse.timeout!! * 1000L,
            messagesByLanCode = notificationOnboardNotFinishedParamsResponse.messageByLangCode!!
                .convert(),
        )

    /**
     * Every field is required. Any missing one, a bad time string or an invalid deep-link URI
     * throws, and the catch turns it into null so that entry is skipped.
     */
    private fun NotificationSaleParamsResponse.convert(): NotificationSaleParams? {
        return try {
            // Days become milliseconds, so 1 gives 86,400,000. validityDurationSeconds 3600 gives
            // 3,600,000. timeOfDay "10:00" gives 36,000,000 ms after midnight.
            NotificationSaleParams(
                id = id!!,
                timeAfterRegistration = daysAfterRegistration!!.map { TimeUnit.DAYS.toMillis(it) },
                timeOfDay = timeOfDay!!.convertTimeOfDay(),
                plan = plan!!,
                discount = discount!!,
                validityDurationMillis = TimeUnit.SECONDS.toMillis(validityDurationSeconds!!),
                handleDeepLink = URI.create(handleDeepLink!!),
                messagesByLangCode = messageByLangCode!!.convert(),
            )
        } catch (e: Throwable) {
            // The response is logged as a whole and the entry is skipped. The other sale entries
            // still convert.
            Timber.e(e, """Error parse NotificationSaleParams. Response: $this""")
            null
        }
    }

    /**
     * Each key lists languages that share one message. For example, "en, de" maps both en and de
     * to the same message. Codes are trimmed but not lowercased, and a duplicate code keeps the
     * last value.
     */
    private fun Map<String, NotificationMessageResponse>.convert(): Map<String, NotificationMessage> =
        flatMap { (langCodes, response) ->
            val notificationMessage = NotificationMessage(
                title = response.title!!,
                body = response.body!!,
            )

            // Split on commas and trim, with no blank filter. A trailing comma therefore adds an
            // empty-string code.
            val langCodesList = langCodes.split(',').map { it.trim() }

            langCodesList.map { langCode ->
                langCode to notificationMessage
            }
        }.toMap()

    /**
     * The id, the triggers and the messages are all required. Any failure drops the whole entry.
     */
    private fun NotificationRegularParamsResponse.convert(): NotificationRegularParams? {
        return try {
            // A single trigger that fails conversion throws at its !! assertion, so one bad
            // trigger drops the whole regular notification and not just that trigger.
            NotificationRegularParams(
                id = id!!,
                triggers = triggers!!.map { it.convert()!! },
                messagesByLangCode = messageByLangCode!!.convert(),
            )
        } catch (e: Throwable) {
            Timber.e(
                e,
                """Error when parse NotificationRegularParamsResponse. $this"""
            )
            null
        }
    }

    /**
     * Tokens are matched exactly, without trimming or case folding. For example, "mon,fri" gives
     * MONDAY and FRIDAY. An unknown token such as "Mon" or " tue" is dropped, so the result can be
     * empty.
     */
    private fun String.convertDayOfWeek(): List<DayOfWeek> {
        return runCatching {
            split(',').mapNotNull {
                when (it) {
                    "mon" -> DayOfWeek.MONDAY
                    "tue" -> DayOfWeek.TUESDAY
                    "wed" -> DayOfWeek.WEDNESDAY
                    "thu" -> DayOfWeek.THURSDAY
                    "fri" -> DayOfWeek.FRIDAY
                    "sat" -> DayOfWeek.SATURDAY
                    "sun" -> DayOfWeek.SUNDAY
                    else -> null
                }
            }
        }.onFailure { Timber.e(it, """Error parse weekday. Weekday: $this""") }
            .getOrDefault(emptyList())
    }

    /**
     * weekday and timeOfDay are required. A missing value or a malformed time makes the trigger
     * null, which in turn drops the regular notification that contains it.
     */
    private fun NotificationTriggerResponse.convert(): NotificationTrigger? {
        return try {
            NotificationTrigger(
                dayOfWeek = weekday!!.convertDayOfWeek(),
                timeOfDayMillis = timeOfDay!!.convertTimeOfDay(),
            )
        } catch (e: Throwable) {
            // Only the response text is logged here. The exception itself is not passed to Timber.
            Timber.e("""Error parse NotificationTriggerResponse. $this""")
            null
        }
    }

    /**
     * The string is read as hours:minutes and turned into milliseconds after midnight.
     */
    private fun String.convertTimeOfDay(): Long {
        // Destructuring needs at least two parts. "9" throws IndexOutOfBoundsException, and in
        // "09:30:15" the seconds are ignored.
        val (hours, minutes) = split(':')
        // For example, "09:30" gives 9 × 3,600,000 + 30 × 60,000 = 34,200,000. Non-numeric parts
        // throw NumberFormatException, and the hours are not range-checked.
        return TimeUnit.HOURS.toMillis(hours.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong())
    }

    /**
     * Splits on commas, trims each part and drops blanks. For example, " en, ,ru " gives en and
     * ru, and an empty string gives an empty list.
     */
    private fun parseToList(string: String): List<String> =
        string.split(",")
            .map { it.trim() }
            .filter { it.isNotBlank() }

    /**
     * The result is -1 when the value is absent or not all digits.
     */
    private fun convertAdsCooldown(advertisingCooldown: String?): Long {
        return if (advertisingCooldown == null) {
            // default value
            -1
        } else if (advertisingCooldown.isNumeric()) {
            // The value reaches this point only after isNumeric, so it has no sign or spaces.
            advertisingCooldown.toLong()
        } else {
            // invalid format
            -1
        }
    }

    /**
     * An empty string is not numeric, and neither is a leading minus sign, so "" and "-1" both
     * fail.
     */
    private fun String.isNumeric(): Boolean = isNotEmpty() && all { char -> char.isDigit() }

    // Language codes listed in the entry key, without the "default" marker
    private fun parseLangCodesByEntry(entry: Map.Entry<String, *>): List<String> =
        parseToList(entry.key)
            .filter { it != "default" }
            .distinct()
            .map { it.lowercase(Locale.getDefault()) }

    /**
     * The keys read from the params map, one per JSON-valued section, plus the language wildcard.
     */
    companion object {
        private const val SUBSCRIPTIONS_KEY = "subscriptions"
        /**
         * This key is read instead of subscriptions only when configType is HUAWEI.
         */
        private const val SUBSCRIPTIONS_KEY_HUAWEI = "subscriptions_huawei"
        private const val ADVERTISING_KEY = "advertising"
        private const val INTERSTITIAL_KEY = "interstitial"
        private const val BANNER_KEY = "banner"
        private const val LEAVE_EMAIL_KEY = "leaveEmail"
        private const val KNOCKER_KEY = "knocker"
        private const val NOTIFICATION_ONBOARD_NOT_FINISHED_KEY = "notificationOnboardingNotFinished"
        private const val NOTIFICATION_SALE_KEY = "notificationSale"
        private const val NOTIFICATION_REGULAR_KEY = "notificationRegular"

        /**
         * It is checked only as the first element of the duel and word-craft code lists, where it
         * means use the default list.
         */
        private const val ALL_LANGUAGES = "*"
    }
}
