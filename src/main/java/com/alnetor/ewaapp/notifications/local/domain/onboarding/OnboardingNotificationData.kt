/*
 * Title and message text of the onboarding notification to display.
 */
package com.alnetor.ewaapp.notifications.local.domain.onboarding

data class OnboardingNotificationData(
    val title: String,
    val message: String
)
