package com.alnetor.ewaapp.settings.presentation

/**
 * Rows are sorted by group in declaration order; the adapter puts separators between groups.
 */
enum class MainSettingsGroup {
    SUBSCRIPTION,
    RATING,
    FEEDBACK,
    SHARE,
    AUTH,
    USER_INFO,
    NOTIFICATIONS,
    USER_SETTINGS,
    POLICY,
    LOGOUT
}
