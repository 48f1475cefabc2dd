package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Reminder for a user who left the onboarding: timeout (milliseconds) after leaving, and the text
 * per interface language.
 */
data class NotificationOnboardNotFinishedParams(
    val timeout: Long = TimeUnit.DAYS.toMillis(1),
    val messagesByLanCode: Map<String, NotificationMessage> = mapOf()
) : Serializable
