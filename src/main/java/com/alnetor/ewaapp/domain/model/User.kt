/*
 * Immutable user record in which only id is required; every other field has a default, such as
 * subscription BLOCK and activeProfile "en", so a bare User(id) is valid.
 */
package com.alnetor.ewaapp.domain.model

import com.alnetor.ewaapp.models.SubscriptionType

data class User(
    val id: String,
    val login: String = "",
    val role: String = "",
    val level: LanguageLevel = LanguageLevel(),
    val wordStat: UserWordsStats = UserWordsStats(),
    val languageCode: String = "",
    val settings: UserSettings = UserSettings(),
    val learningMaterialsLimit: Int = 0,
    val registerBySocNet: Boolean = false,
    val subscription: SubscriptionType = SubscriptionType.BLOCK,
    val learnedToday: Int = 0,
    val hasAcceptedAccounts: Boolean = false,
    val activeProfile: String = "en"
)
