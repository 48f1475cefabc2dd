/*
 * Unchecked exception carrying a numeric code, a Double id, an overriding message and an optional
 * ErrorModel.
 */
package com.alnetor.ewaapp.network

import com.alnetor.ewaapp.api.models.ErrorModel

data class ServerException(
    val code: Int,
    val id: Double = 0.0,
    override val message: String = "",
    val errorModel: ErrorModel?
): RuntimeException() {

    /**
     * Lets callers omit the ErrorModel, which is then null.
     */
    constructor(code: Int, id: Double = 0.0, message: String = "") : this(code, id, message, null)

    companion object {
        const val STUB_SIGN_IN_FAILED_ID = 0.403
    }
}
