/*
 * Settings whose fields all default: zero, empty, UNKNOWN level, adult content off and
 * AvatarUndefined, so UserSettings() is valid.
 */
package com.alnetor.ewaapp.domain.model

import com.alnetor.ewaapp.models.SettingsLanguageLevel

data class UserSettings(
    val setCount: Int = 0,
    val name: String = "",
    val languageLevel: SettingsLanguageLevel = SettingsLanguageLevel.UNKNOWN,
    val adultContent: Boolean = false,
    val dailyActivityGoalTime: Long = 0L,
    val avatar: Avatar = AvatarUndefined
)
