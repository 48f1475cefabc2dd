/*
 * Holds daily, weekly and monthly word counts plus the available date range.
 */
package com.alnetor.ewaapp.domain.model

import java.util.Date

data class UserWordsStatistics(
    val dayWords: Int = 0,
    val weekWords: Int = 0,
    val monthsWords: Int = 0,
    val minAvailablePeriod: Date,
    val maxAvailablePeriod: Date)
