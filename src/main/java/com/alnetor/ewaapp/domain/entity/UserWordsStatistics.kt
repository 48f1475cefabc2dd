/*
 * Word counts per day, week and month, with the dates those counts may cover.
 */
package com.alnetor.ewaapp.domain.entity

import java.util.Date

data class UserWordsStatistics(
    val dayWords: Int = 0,
    val weekWords: Int = 0,
    val monthsWords: Int = 0,
    val minAvailablePeriod: Date,
    val maxAvailablePeriod: Date
)
