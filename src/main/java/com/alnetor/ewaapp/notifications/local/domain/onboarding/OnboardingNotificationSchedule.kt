/*
 * Holds the settings for one scheduled onboarding notification, including its language.
 */
package com.alnetor.ewaapp.notifications.local.domain.onboarding

import java.util.Date

data class OnboardingNotificationSchedule(
    val enable: Boolean,
    val date: Date,
    val title: String,
    val body: String,
    val language: String
)
