package com.alnetor.ewa_core.prelogin.models

/**
 * Data class, which is response with a status result
 *
 * @property result - inner model with final result (status)
 */
data class StatusResponseModel(
    val result: StatusResponseModelInner?
)
