/*
 * Holds everything needed to show one due sale notification in the user's language.
 */
package com.alnetor.ewaapp.notifications.local.domain.sale

import java.net.URI
import java.util.Date

data class SaleNotificationData(
    val date: Date,
    val title: String,
    val message: String,
    val deeplink: URI,
    val plan: String,
    val discount: Int,
    val duration: Long,
    val userLang: String
)
