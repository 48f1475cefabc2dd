package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable
import java.time.DayOfWeek

/**
 * Fires on each of the given weekdays at timeOfDayMillis after midnight.
 */
data class NotificationTrigger(
    val dayOfWeek: List<DayOfWeek>,
    val timeOfDayMillis: Long
) : Serializable
