/*
 * Analytics event for a tapped notification. The type and the local and promo flags are always
 * reported. The remote event id, the remote message id and the deep link are added only when they
 * are non-null.
 */
package com.alnetor.ewaapp.analytics

class NotificationTapped(
    private val type: String,
    private val isLocalNotification: Boolean,
    private val isPromoEvent: Boolean,
    private val remoteEventId: String?,
    private val remoteMessageId: String?,
    private val handleDeepLink: String?
) : AnalyticEvent() {
    override val eventName: String = "Notification_Tapped"
    override val afEventName: String = "notification"
    override val afSubtype: String = "tapped"

    override fun params(): Map<String, Any>? {
        return mutableMapOf<String, Any>().apply {
            put("type", type)
            put("isLocalNotification", isLocalNotification)
            put("isPromoEvent", isPromoEvent)
            // The remote ids go out under the shorter keys eventId and messageId.
            remoteEventId?.let { put("eventId", it) }
            remoteMessageId?.let { put("messageId", it) }
            handleDeepLink?.let { put("handleDeepLink", it) }
        }
    }

}
