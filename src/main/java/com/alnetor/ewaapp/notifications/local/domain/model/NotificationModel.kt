/*
 * Either disables the local notification or enables it for a given date and type.
 */
package com.alnetor.ewaapp.notifications.local.domain.model

import java.util.Date

sealed class NotificationModel {
    object DisableNotificationModel : NotificationModel()
    data class EnableNotificationModel(
        val date: Date,
        val type: NotificationType
    ) : NotificationModel()
}
