/*
 * Carries one non-nullable status flag as the payload of a status reply.
 */
package com.alnetor.ewaapp.prelogin.login.data.model

data class StatusResponseModelInner(val status: Boolean)
