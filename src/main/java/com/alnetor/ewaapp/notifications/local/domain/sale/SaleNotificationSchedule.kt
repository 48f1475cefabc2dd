/*
 * Holds the stored sale notification schedule. When enable is false, no notification is shown.
 */
package com.alnetor.ewaapp.notifications.local.domain.sale

import java.net.URI
import java.util.Date

data class SaleNotificationSchedule(
    val enable: Boolean,
    val date: Date,
    val title: String,
    val body: String,
    val deeplink: URI,
    val plan: String,
    val discount: Int,
    val duration: Long,
    val language: String
)
