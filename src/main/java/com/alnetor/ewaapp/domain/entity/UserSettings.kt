package com.alnetor.ewaapp.domain.entity

import com.alnetor.ewaapp.models.SettingsLanguageLevel

/**
 * dailyActivityGoalTime is in milliseconds.
 */
data class UserSettings(
    val setCount: Int = 0,
    val name: String = "",
    val languageLevel: SettingsLanguageLevel = SettingsLanguageLevel.UNKNOWN,
    val adultContent: Boolean = false,
    val dailyActivityGoalTime: Long = 0L,
    val avatar: Avatar = AvatarUndefined
)
