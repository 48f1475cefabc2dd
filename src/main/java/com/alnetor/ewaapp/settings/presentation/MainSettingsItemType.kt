package com.alnetor.ewaapp.settings.presentation

/**
 * Selects the row layout in MainSettingsAdapter.
 */
enum class MainSettingsItemType {
    JUST_ITEM,
    AUTH,
    RATING,
    SUBSCRIPTION_BUTTON
}
