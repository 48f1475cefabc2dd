/*
 * Base type for analytics events: a subclass must supply eventName and may override the secondary
 * name, subtype and parameter maps, while the companion holds the string keys and values that
 * subclasses put into those maps. Most events in this package pair a Category_Action eventName
 * with a lowercase afEventName and afSubtype, e.g. Ads_DidShowContent with ads and didShowContent.
 * The events carry no mutable state; each params() call builds a fresh map from constructor
 * values.
 */
package com.alnetor.ewaapp.analytics

abstract class AnalyticEvent {

    /**
     * Holds the parameter keys, such as SOURCE_PAGE, ADS_TYPE and the ERROR_* keys, next to the
     * fixed values sent under them, such as the SOURCE_* pages and the ad formats.
     */
    companion object {

        const val SOURCE_PAGE = "sourcePage"
        const val SOURCE_ARTICLE_DETAILS = "articleDetails"
        const val SOURCE_BOOKREADER = "BookReader"
        const val SOURCE_COURCES = "Courses"
        const val SOURCE_ONBOARDING = "Onboarding"
        const val SOURCE_SETTINGS = "Settings"
        const val SOURCE_BOOKS = "Books"
        const val SOURCE_BOOK_DETAILS = "bookDetails"
        const val SOURCE_GAME_DUEL_RESULT = "duelResults"
        const val SOURCE_LEARN_WORDS = "learnWords"
        const val SOURCE_DEEPLINK = "DeepLink"
        const val SOURCE_GAMES = "games"
        const val SOURCE_REINSTALL = "reinstall"
        const val SOURCE_GAME_WORDCRAFT_RESULT = "wordcraftResults"

        /**
         * Key for the ad format, whose values are INTERSTITIAL_ADS and REWARDED_ADS.
         */
        const val ADS_TYPE = "ads_type"
        const val INTERSTITIAL_ADS = "interstitialAd"
        const val REWARDED_ADS = "rewardedAd"

        const val NOTIFICATION_TYPE_CHAT = "chat"
        const val NOTIFICATION_TYPE_REMOTE = "remote"
        const val NOTIFICATION_TYPE_SALE = "notificationSale"
        const val NOTIFICATION_TYPE_ONBOARD_FINISH = "notificationOnboardingNotFinished"
        const val NOTIFICATION_TYPE_REGULAR = "notificationRegular"

        const val REMOTE_CONFIG_SOURCE_CODE = "code"
        const val REMOTE_CONFIG_SOURCE_FIREBASE = "firebase"
        const val REMOTE_CONFIG_SOURCE_ADMIN = "admin"

        const val SOCIAL_FACEBOOK = "facebook"
        const val SOCIAL_VK = "vkontakte"
        const val SOCIAL_GOOGLE = "google"
        const val SOCIAL_HUAWEI = "huawei"

        const val EXPERIMENT_ID = "fireBaseExperimentId"
        const val EXPERIMENT_OPTION_ID = "fireBaseOptionId"
        const val EXPERIMENT_EVENT = "fireBaseExperimentEvent"

        const val DEEPLINK_LINK = "link"
        const val DEEPLINK_PID = "pid"
        const val GAME_ID = "game_id"

        const val GAME_DUEL_REASON = "reason"

        const val GAME_DUEL_BOT = "is_bot_game"

        const val GAME_USER_LEVEL = "user_level"

        /**
         * Key for a duel's outcome; the three GAME_DUEL_RESULT_*_PARAM constants below are its
         * values.
         */
        const val GAME_DUEL_RESULT = "result"

        const val GAME_DUEL_RESULT_WIN_PARAM = "win"

        const val GAME_DUEL_RESULT_LOOSE_PARAM = "loose"

        const val GAME_DUEL_RESULT_DRAW_PARAM = "draw"

        const val SUBSCRIPTION_PRODUCT_ID = "product_identifier"

        /**
         * Key for the subscription screen style; the SUBSCRIPTION_STYLE_* constants below are its
         * values.
         */
        const val SUBSCRIPTION_STYLE = "style"
        const val SUBSCRIPTION_STYLE_DEFAULT = "default"
        const val SUBSCRIPTION_STYLE_MOUNTAIN = "mountain"
        const val SUBSCRIPTION_STYLE_CHINESE = "chinese"
        const val SUBSCRIPTION_STYLE_SINGLE1 = "single1"
        const val SUBSCRIPTION_STYLE_SINGLE2 = "single2"
        const val SUBSCRIPTION_STYLE_CLEAN = "clean"
        const val SUBSCRIPTION_STYLE_THREE_TRIALS = "threeTrials"
        const val SUBSCRIPTION_STYLE_DEFAULT_WHITE = "defaultWhite"

        /**
         * Key for the payment system; the three SUBSCRIPTION_PAYMENT_SYSTEM_* constants below are
         * its values.
         */
        const val SUBSCRIPTION_PAYMENT_SYSTEM = "payment_system"
        const val SUBSCRIPTION_PAYMENT_SYSTEM_GOOGLE = "google_play"
        const val SUBSCRIPTION_PAYMENT_SYSTEM_HUAWEI = "huawei_pay"
        const val SUBSCRIPTION_PAYMENT_SYSTEM_STRIPE_ALIPAY = "stripe_alipay"

        const val SUBSCRIPTION_CONFIG_SOURCE = "configSource"

        const val SUBSCRIPTION_TRIAL_DAYS = "trial_days"

        const val SUBSCRIPTION_NATIVE_LANGUAGE = "nativeLanguage"

        const val ERROR_DOMAIN = "error_domain"
        const val ERROR_TEXT = "error_text"
        const val ERROR_CODE = "error_code"
    }

    /**
     * Primary event name that every subclass must set; AppInstallEventWithTraffic builds its own
     * from a constructor argument.
     */
    abstract val eventName : String
    /**
     * Secondary event name, empty unless overridden, as AppInstallEventWithTraffic leaves it.
     */
    open val afEventName : String = ""
    /**
     * Declared nullable, yet the default and every override here are non-null strings,
     * AppInstallEvent using an empty one.
     */
    open val afSubtype : String? = ""

    /**
     * Category of the events that predate the AppsFlyer names; no logger sends it.
     */
    open val eventCategory : String = ""

    /**
     * Empty by default; subclasses may narrow the return to Map<String, Any> because Kotlin return
     * types are covariant, as the Ads events and AppInstallEvent do.
     */
    open fun params(): Map<String, Any?>? = emptyMap<String, Any>()

    /**
     * Extra parameters beside params(), empty unless a subclass overrides it.
     */
    open fun afAdditionalParams() = emptyMap<String, Any>()
}
