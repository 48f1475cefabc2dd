/*
 * Holds a session id and a user, both nullable, mutable and defaulting to null.
 */
package com.alnetor.ewaapp.prelogin.login.data.model

import com.alnetor.ewaapp.api.models.UserModel

data class SignResponseModelInner(
    var sessionId: String? = null,
    var user: UserModel? = null
)
