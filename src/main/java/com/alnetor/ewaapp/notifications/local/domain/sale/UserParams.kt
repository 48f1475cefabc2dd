/*
 * Holds the two user fields that sale scheduling depends on.
 */
package com.alnetor.ewaapp.notifications.local.domain.sale

internal data class UserParams(
    val userLang: String = "",
    val premium: Boolean = false
)
