/*
 * Goal entry tying a score and progress to a date; every field is required.
 */
package com.alnetor.ewaapp.domain.model

import java.util.Date

data class UserProgressGoal(
    val score: Int,
    val date: Date,
    val dayOfWeek: Int,
    val progress: Float
)
