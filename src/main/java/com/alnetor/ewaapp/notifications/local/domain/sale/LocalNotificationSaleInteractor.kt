package com.alnetor.ewaapp.notifications.local.domain.sale

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.domain.entity.User

/**
 * premium is true only for PREMIUM; every other subscription value gives false.
 */
internal fun User.createParams() =
    UserParams(
        userLang = languageCode,
        premium = (subscription == SubscriptionType.PREMIUM)
    )
