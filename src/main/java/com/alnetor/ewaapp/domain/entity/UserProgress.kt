package com.alnetor.ewaapp.domain.entity

/**
 * Times are in milliseconds.
 */
data class UserProgress(
    val dailyActivityTime: Long = 0,
    val dailyActivityGoalTime: Long = 0,
    val goals: List<UserProgressGoal> = emptyList(),
    val wordStat: UserWordsStats = UserWordsStats()
)
