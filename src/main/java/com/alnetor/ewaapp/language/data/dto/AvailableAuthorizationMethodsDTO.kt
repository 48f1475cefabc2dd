/*
 * Gson model of which sign-in methods a language offers; each flag stays null when the JSON omits
 * it.
 */
package com.alnetor.ewaapp.language.data.dto

import com.google.gson.annotations.SerializedName

data class AvailableAuthorizationMethodsDTO(
    @SerializedName("email")
    val email: Boolean? = null,
    @SerializedName("facebook")
    val facebook: Boolean? = null,
    @SerializedName("google")
    val google: Boolean? = null,
    @SerializedName("vkontakte")
    val vkontakte: Boolean? = null
)
