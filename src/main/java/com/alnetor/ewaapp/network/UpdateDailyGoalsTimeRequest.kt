/*
 * Serializes dailyGoalTime as a Long under the JSON key dailyActivityGoal.
 */
package com.alnetor.ewaapp.network

import com.google.gson.annotations.SerializedName

data class UpdateDailyGoalsTimeRequest(
    @SerializedName("dailyActivityGoal")
    val dailyGoalTime: Long
)
