/*
 * Identifies each settings row, and the adapter finds rows for rebinding by these ids.
 */
package com.alnetor.ewaapp.settings.presentation

enum class MainSettingsItemId {
    SUBS_BUTTON,
    /**
     * After this row the adapter drops the separator space that would directly follow it.
     */
    RATING,
    WRITE_EWA,
    FACEBOOK,
    INSTAGRAM,
    YOUTUBE,
    WEIBO,
    AUTH,
    NAME,
    EMAIL,
    PASSWORD,
    NOTIFICATION_SWITCH,
    NOTIFICATION_TIME_PICKER,
    WORD_SET,
    ADULT_CONTENT,
    LANGUAGE,
    LANGUAGE_TO_LEARN,
    VOCABULARY_TEST,
    TERMS,
    PRIVACY_POLICY,
    LOGOUT
}
