package com.alnetor.ewaapp.data.network.model

import com.alnetor.ewaapp.models.SettingsLanguageLevel
import com.google.gson.annotations.SerializedName

/**
 * dailyActivityGoal is in seconds; contentAgeRating is "adults" or "teens".
 */
data class UserSettingsResponse(
    @SerializedName("setCount")
    val setCount: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("languageLevel")
    val languageLevel: SettingsLanguageLevel = SettingsLanguageLevel.UNKNOWN,
    @SerializedName("contentAgeRating")
    val contentAgeRating: String? = null,
    @SerializedName("dailyActivityGoal")
    val dailyActivityGoal: Long = 0,
    @SerializedName("avatar")
    val avatar: String? = null
)
