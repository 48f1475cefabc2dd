/*
 * Wraps a status payload under result, which may itself be null.
 */
package com.alnetor.ewaapp.prelogin.login.data.model

data class StatusResponseModel(val result: StatusResponseModelInner?)
