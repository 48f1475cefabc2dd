/*
 * Gson models for the user progress answers: daily activity and goals, word counts by state, word
 * counts per period, and words learned per day. Kotlin gives every class whose properties all have
 * defaults a no-argument constructor, so Gson leaves missing keys at those zero or null defaults.
 * UserProgressPeriodResponse turns the domain period into the string the request uses.
 */
package com.alnetor.ewa_core.network.data.models

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.google.gson.annotations.SerializedName

/**
 * Times are in seconds.
 */
data class UserProgressResponse(
    @SerializedName("dailyActivity")
    val dailyActivity: Long = 0,
    @SerializedName("dailyActivityGoal")
    val dailyActivityGoal: Long = 0,
    @SerializedName("goals")
    val goals: List<UserProgressGoalResponse>? = null,
    @SerializedName("wordStat")
    val wordStat: UserWordsStatsResponse? = null
)

/**
 * One day of the goals list. With no defaults there is no no-argument constructor, so Gson leaves
 * a missing key at 0, false or null instead of a Kotlin default.
 */
data class UserProgressGoalResponse(
    @SerializedName("score")
    val score: Int,
    @SerializedName("future")
    val future: Boolean,
    @SerializedName("today")
    val today: Boolean,
    @SerializedName("isoDate")
    val isoDate: String?,
    @SerializedName("dayOfWeek")
    val dayOfWeek: Int,
    @SerializedName("progress")
    val progress: Float
)

/**
 * The path names of the progress periods.
 */
object UserProgressPeriodResponse {
    const val DAY = "day"
    const val WEEK = "week"
    const val MONTH = "month"
    const val ALL_TIME = "all"

    @JvmStatic
    fun fromModelPeriod(period: UserProgressPeriod): String = when (period) {
        UserProgressPeriod.DAY -> DAY
        UserProgressPeriod.WEEK -> WEEK
        // The enum value is MONTHS, but the path name is the singular "month".
        UserProgressPeriod.MONTHS -> MONTH
        UserProgressPeriod.ALL_TIME -> ALL_TIME
    }
}

/**
 * Word counts in each learning state for the progress answer; an absent key reads as 0.
 */
data class UserWordsStatsResponse(
    @SerializedName("learning")
    val learning: Int = 0,
    @SerializedName("learned")
    val learned: Int = 0,
    @SerializedName("known")
    val known: Int = 0,
    @SerializedName("repeat")
    val repeat: Int = 0
)

/**
 * Holds the "words" object with the per-period counts.
 */
data class UserStatisticsResponse(
    @SerializedName("words")
    val words: UserWordsStatisticsResponse
)

/**
 * Word counts for the day, week and month, plus the earliest and latest dates with statistics; the
 * dates stay null when absent.
 */
data class UserWordsStatisticsResponse(
    @SerializedName("dayWords")
    val dayWords: Int = 0,
    @SerializedName("weekWords")
    val weekWords: Int = 0,
    @SerializedName("monthsWords")
    val monthsWords: Int = 0,
    @SerializedName("minAvailablePeriodIsoDate")
    val minAvailablePeriodIsoDate: String? = null,
    @SerializedName("maxAvailablePeriodIsoDate")
    val maxAvailablePeriodIsoDate: String? = null
)

/**
 * Words learned per day; keys are dates in yyyy-MM-dd form.
 */
data class UserWordsStatsByPeriodResponse(
    @SerializedName("data")
    val data: Map<String, UserWordsStatsByPeriodItemResponse>? = null
)

/**
 * One day's entry in UserWordsStatsByPeriodResponse.data; a missing "learned" reads as 0.
 */
data class UserWordsStatsByPeriodItemResponse(
    @SerializedName("learned")
    val learned: Int = 0
)
