package com.alnetor.ewaapp.notifications.local.domain.model

/**
 * Kind of a local notification; its name travels in intents and parcels.
 */
enum class NotificationType {
    EXERCISE,
    ONBOARDING,
    SALE,
    REGULAR
}
