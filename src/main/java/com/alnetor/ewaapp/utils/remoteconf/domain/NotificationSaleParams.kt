package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable
import java.net.URI

/**
 * A sale notification: timeAfterRegistration are the offsets (milliseconds) after install,
 * timeOfDay the time (milliseconds after midnight) it is shown.
 */
data class NotificationSaleParams(
    val id: String,
    val timeAfterRegistration: List<Long>,
    val timeOfDay: Long,
    val plan: String,
    val discount: Int,
    val validityDurationMillis: Long,
    val handleDeepLink: URI,
    val messagesByLangCode: Map<String, NotificationMessage>
) : Serializable
