/*
 * Holds an on/off flag and a single date, as an immutable value.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import java.util.Date

data class ExerciseNotificationSchedule(val enable: Boolean, val date: Date)
