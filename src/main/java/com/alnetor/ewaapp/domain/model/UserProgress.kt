/*
 * Activity time and its goal, goal entries and word stats; every field defaults to zero or empty.
 */
package com.alnetor.ewaapp.domain.model

data class UserProgress(
    val dailyActivityTime: Long = 0,
    val dailyActivityGoalTime: Long = 0,
    val goals: List<UserProgressGoal> = emptyList(),
    val wordStat: UserWordsStats = UserWordsStats()
)
