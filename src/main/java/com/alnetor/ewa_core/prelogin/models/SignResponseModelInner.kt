package com.alnetor.ewa_core.prelogin.models

import com.alnetor.ewa_core.api.models.UserModel

/**
 * Data class, which contains result of sign requests
 *
 * @property sessionId - current session id
 * @property user - info about current user
 */
data class SignResponseModelInner(
    var sessionId: String? = null,
    var user: UserModel? = null
)
