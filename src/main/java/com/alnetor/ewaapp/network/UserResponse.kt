/*
 * Gson response model for a user account that maps the JSON key _id to id. It nests level, word
 * statistics, settings and subscription models declared in other classes. Most object and string
 * fields are nullable, while the counters, flags and material list carry Kotlin defaults.
 */
package com.alnetor.ewaapp.network

import com.alnetor.ewa_core.network.data.models.UserWordsStatsResponse
import com.alnetor.ewaapp.data.network.model.UserSettingsResponse
import com.alnetor.ewaapp.models.LearningMaterial
import com.alnetor.ewaapp.models.SubscriptionType
import com.google.gson.annotations.SerializedName

/**
 * Only learningMaterials, hasAcceptedAccounts and activeProfile are var, so code holding this
 * object can reassign them after parsing; every other property stays fixed once constructed.
 */
data class UserResponse(
    @SerializedName("_id")
    val id: String?,

    @SerializedName("login")
    val login: String?,

    @SerializedName("role")
    val role: String?,

    @SerializedName("level")
    val level: LanguageLevelResponse?,

    @SerializedName("wordStat")
    val wordStat: UserWordsStatsResponse?,

    @SerializedName("lang")
    val lang: String?,

    @SerializedName("settings")
    val settings: UserSettingsResponse?,

    @SerializedName("learningMaterialsLimit")
    val learningMaterialsLimit: Int = 0,

    @SerializedName("registerBySocNet")
    val registerBySocNet: Boolean = false,

    @SerializedName("subscription")
    val subscription: SubscriptionType?,

    @SerializedName("learningMaterials")
    var learningMaterials: List<LearningMaterial> = listOf(),

    @SerializedName("learnedToday")
    val learnedToday: Int = 0,

    @SerializedName("hasAcceptedAccounts")
    var hasAcceptedAccounts: Boolean = false,

    @SerializedName("activeProfile")
    var activeProfile: String? = null
)
