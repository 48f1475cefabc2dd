/*
 * Holds app state, language code and the start time for the timeout.
 */
package com.alnetor.ewaapp.notifications.local.domain.onboarding

import com.alnetor.ewaapp.utils.appstate.AppState
import java.util.Date

internal data class NotificationState(
    val appState: AppState,
    val langCode: String,
    val date: Date
)
