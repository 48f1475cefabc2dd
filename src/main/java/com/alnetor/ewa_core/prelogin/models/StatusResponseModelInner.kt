package com.alnetor.ewa_core.prelogin.models

/**
 * Data class, which contains status result of a request
 *
 * @property status - result status
 */
data class StatusResponseModelInner(
    val status: Boolean
)
