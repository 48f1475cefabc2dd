/*
 * Immutable value holding an enabled flag, a first date, a timezone offset and a Long interval.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import java.util.Date

data class ExerciseNotificationSetting(val enable: Boolean,
                                       val firstDate: Date,
                                       val timezoneOffset: Int,
                                       val interval: Long)
