package com.alnetor.ewaapp.data.database.room.model.user

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The cached user, one row with primaryId 0. The word stats and settings are stored in the user
 * row's own columns.
 */
@Entity(tableName = "user")
data class UserDbModel(
    @PrimaryKey val primaryId: Int,
    val id: String?,
    val login: String?,
    val role: String?,
    @Embedded val wordStat: UserWordsStatsDbModel?,
    val languageCode: String?,
    @Embedded val settings: UserSettingsDbModel?,
    val registerBySocNet: Boolean?,
    val subscriptionTypeName: String?,
    val learnedToday: Int?,
    val hasAcceptedAccounts: Boolean?,
    val activeProfile: String?
)
