/*
 * Holds one goal entry: its score, date, weekday and progress fraction.
 */
package com.alnetor.ewaapp.domain.entity

import java.util.Date

data class UserProgressGoal(
    val score: Int,
    val date: Date,
    val dayOfWeek: Int,
    val progress: Float
)
