package com.alnetor.ewa_core.prelogin.models

/**
 * Data class, which is response of sign requests
 *
 * @property result - inner model with final result (session id and user data)
 */
data class SignResponseModel(
    val result: SignResponseModelInner
)
