/*
 * Gson model of the server's user object. JSON _id maps to id, and lang, settings and subscription
 * map to the fields of the same name.
 */
package com.alnetor.ewaapp.data.network.model

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.network.data.models.UserWordsStatsResponse
import com.google.gson.annotations.SerializedName

/**
 * If registerBySocNet, learnedToday or hasAcceptedAccounts is missing from the JSON, it reads as
 * false, 0 or false. Every other field can be null.
 */
data class UserResponse(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("login")
    val login: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("wordStat")
    val wordStat: UserWordsStatsResponse?,
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("settings")
    val settings: UserSettingsResponse?,
    @SerializedName("registerBySocNet")
    val registerBySocNet: Boolean = false,
    @SerializedName("subscription")
    val subscription: SubscriptionType?,
    @SerializedName("learnedToday")
    val learnedToday: Int = 0,
    @SerializedName("hasAcceptedAccounts")
    val hasAcceptedAccounts: Boolean = false,
    @SerializedName("activeProfile")
    val activeProfile: String? = null
)
