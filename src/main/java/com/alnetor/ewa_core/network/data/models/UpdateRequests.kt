/*
 * Request bodies for profile updates. In each one, @SerializedName fixes the JSON key
 * independently of the Kotlin property name.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

/**
 * The daily goal in seconds.
 */
data class UpdateDailyGoalsTimeRequest(
    @SerializedName("dailyActivityGoal")
    val dailyGoalTime: Long
)

/**
 * "adults" or "teens".
 */
data class UpdateUserAgeRatingRequest(
    @SerializedName("contentAgeRating")
    val contentAgeRating: String
)

/**
 * Both fields are non-null, so name and avatar are always sent together.
 */
data class UpdateUserNameAndAvatarRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: String
)

data class UpdateUserWordSetRequest(
    @SerializedName("setCount")
    val setCount: Int
)
