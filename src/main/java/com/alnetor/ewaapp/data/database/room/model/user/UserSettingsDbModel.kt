package com.alnetor.ewaapp.data.database.room.model.user

/**
 * languageLevelName and avatarName hold enum and avatar names; dailyActivityGoalTime is in
 * milliseconds.
 */
data class UserSettingsDbModel(
    val setCount: Int?,
    val name: String?,
    val languageLevelName: String?,
    val adultContent: Boolean?,
    val dailyActivityGoalTime: Long?,
    val avatarName: String?
)
