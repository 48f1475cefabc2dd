/*
 * Wraps the sign reply's payload in one non-null result field.
 */
package com.alnetor.ewaapp.prelogin.login.data.model

data class SignResponseModel(val result: SignResponseModelInner)
