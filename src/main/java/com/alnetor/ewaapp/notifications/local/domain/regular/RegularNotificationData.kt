/*
 * Holds the id and text of one regular notification.
 */
package com.alnetor.ewaapp.notifications.local.domain.regular

data class RegularNotificationData(
    val id: String,
    val title: String,
    val message: String
)
