package com.alnetor.ewaapp.domain.entity

import com.alnetor.ewa_core.models.SubscriptionType

/**
 * The signed-in user's profile. User() with no arguments is the default (not loaded) user.
 */
data class User(
    val id: String = "",
    val login: String = "",
    val role: String = "",
    val wordStat: UserWordsStats = UserWordsStats(),
    val languageCode: String = "",
    val settings: UserSettings = UserSettings(),
    val registerBySocNet: Boolean = false,
    val subscription: SubscriptionType = SubscriptionType.BLOCK,
    val learnedToday: Int = 0,
    val hasAcceptedAccounts: Boolean = false,
    val activeProfile: String = "en"
) {

    /**
     * True for the placeholder user that stands in the cache before a real one is loaded.
     */
    fun isDefault(): Boolean = this == User()
}
